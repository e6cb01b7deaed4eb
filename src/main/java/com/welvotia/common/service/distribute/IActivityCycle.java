/*
 * Activity callbacks a channel receives from the host; the tests show onActivityResult forwarded
 * to the SDK with the activity that init was given.
 */
package com.welvotia.common.service.distribute;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityCycle {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onStart(Activity aty);

    void onResume(Activity aty);

    void onPause(Activity aty);

    void onStop(Activity aty);

    void onRestart(Activity aty);

    void onDestroy(Activity aty);
}

/*
 * Application hooks: one while the base context attaches, one in onCreate.
 */
package com.welvotia.common.service.distribute;

import android.app.Application;
import android.content.Context;

public interface IApplication {
    void attachBaseContext(Application application, Context context);

    void applicationOnCreate(Application application);
}

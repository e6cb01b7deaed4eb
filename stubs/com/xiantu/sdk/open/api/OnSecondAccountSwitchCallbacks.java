// Stand-in for the xiantu channel SDK: not rebuilt here.
package com.xiantu.sdk.open.api;

import com.xiantu.sdk.open.data.AuthResult;

public interface OnSecondAccountSwitchCallbacks {
    /** The result's code is 2 when the switch logged out, -2 when it failed. */
    void onResult(AuthResult authResult);
}

// Stand-in for the xiantu channel SDK: not rebuilt here.
package com.xiantu.sdk.open.api;

public interface OnLogoutCallbacks {
    /** 1 when logged out, -1 when the logout failed. */
    void onResult(int code);
}

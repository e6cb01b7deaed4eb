// Stand-in for the xiantu channel SDK: not rebuilt here.
package com.xiantu.sdk.open.api;

public interface OnRechargeResultCallbacks {
    void onResult(int code);
}

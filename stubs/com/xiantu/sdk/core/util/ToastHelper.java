// Stand-in for the xiantu channel SDK: not rebuilt here.
package com.xiantu.sdk.core.util;

import android.widget.Toast;

import com.xiantu.sdk.open.XTSDKApi;

public class ToastHelper {

    /** A short toast on the context that register kept. */
    public static void show(String msg) {
        Toast.makeText(XTSDKApi.with().context, msg, Toast.LENGTH_SHORT).show();
    }
}

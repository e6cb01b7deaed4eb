/*
 * What a channel plug-in provides to the aggregator: setup, login and logout, payment, an exit
 * view and platform facts. Init gets the game's listener for init and logout news, and the
 * aggregator's IPlatformCallback, which the tests show receiving login results; initBeforeSDK
 * answers through a Callback1.
 */
package com.welvotia.common.service.distribute;

import android.app.Activity;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.httpdns.HttpsRequest;

public interface IChannel {
    void initBeforeSDK(Activity context, Callback1 callback1);

    void init(Activity context, JHInitParams info, JHSDK.onSDKListener callBack, IPlatformCallback implCallback);

    void login(Activity context);

    void logout(Activity context);

    String getUserId();

    void pay(Activity context, JHOrder ChargeInfo);

    boolean hasExitView();

    boolean showExitView(Activity context);

    boolean isNeedChargeSign();

    void setDebug(boolean debug);

    String getPlatformName();

    String getPlatformVersion();

    void getOrderId(JHOrder info, Activity context, HttpsRequest.ResultInfoCallBack resultInfoCallBack);
}

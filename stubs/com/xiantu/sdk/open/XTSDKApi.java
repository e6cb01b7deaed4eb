// Stand-in for the xiantu channel SDK: not rebuilt here.
package com.xiantu.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnSecondAccountSwitchCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.Option;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

/**
 * Keeps what it is handed in plain fields. With no login screen, the user's answer comes from a
 * call to the kept authCallbacks; a switch in the SDK's window, from the kept switchCallbacks.
 */
public class XTSDKApi {
    private static final XTSDKApi INSTANCE = new XTSDKApi();

    public Context context;
    public Option option;
    public OnAuthCallbacks authCallbacks;
    public OnLogoutCallbacks logoutCallbacks;
    public OnSecondAccountSwitchCallbacks switchCallbacks;
    public boolean afterSwitchAccountAutoLogin;
    public boolean floatWindowShown;
    public OrderBody order;
    public RoleBody role;
    public Activity resultActivity;
    public int requestCode;
    public int resultCode;
    public Intent resultData;

    public static XTSDKApi with() {
        return INSTANCE;
    }

    public void register(Activity activity, Option option, OnInitCallbacks callbacks) {
        this.context = activity;
        this.option = option;
        callbacks.onInitSuccess();
    }

    public void setAfterSwitchAccountAutoLogin(boolean autoLogin) {
        afterSwitchAccountAutoLogin = autoLogin;
    }

    public void setOnSecondAccountSwitchCallbacks(OnSecondAccountSwitchCallbacks callbacks) {
        switchCallbacks = callbacks;
    }

    public void setOnLogoutCallbacks(OnLogoutCallbacks callbacks) {
        logoutCallbacks = callbacks;
    }

    public void login(OnAuthCallbacks callbacks) {
        authCallbacks = callbacks;
    }

    /** Ends the session and answers the kept logout callback with 1 (logged out). */
    public void logout() {
        logoutCallbacks.onResult(1);
    }

    public void recharge(OrderBody orderBody, OnRechargeResultCallbacks callbacks) {
        order = orderBody;
        callbacks.onResult(0); // unpaid: no payment is taken
    }

    public void setUserPlayerCharacters(RoleBody roleBody, OnUserPlayerCharactersCallbacks callbacks) {
        role = roleBody;
        callbacks.onSuccess();
    }

    public void showFloatWindow(boolean show) {
        floatWindowShown = show;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        this.resultActivity = activity;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = data;
    }
}

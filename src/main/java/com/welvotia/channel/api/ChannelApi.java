/*
 * Connects the shared channel, application, activity-cycle and role-data interfaces to XTSDKApi.
 * init reads the app id and key from config, registers the SDK, and installs switch-account and
 * logout listeners. login polls through mHandler until the init-success callback sets inited, then
 * reports the auth result through implCallback. After a logout callback, xiaohaologin makes the
 * next successful login arrive through a delayed handler message instead of directly.
 * submitGameData caches the latest role data, and pay then prefers it over the order's own server
 * and role fields.
 */
package com.welvotia.channel.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.welvotia.common.service.distribute.IActivityCycle;
import com.welvotia.common.service.distribute.IApplication;
import com.welvotia.common.service.distribute.IChannel;
import com.welvotia.common.service.distribute.IPlatformCallback;
import com.welvotia.common.service.distribute.IRoleDataAnaly;
import com.welvotia.utils.ConfigJsonCatchUtil;
import com.welvotia.utils.callback.Callback1;
import com.welvotia.utils.device.PhoneInfoManager;
import com.welvotia.utils.futils.LoggerUtil;
import com.welvotia.utils.httpdns.HttpsRequest;
import com.xiantu.sdk.core.util.ToastHelper;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.Option;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many lifecycle and role hooks are empty; only init, login, logout, pay, the exit view, activity
 * results and game-data submission call into the SDK.
 */
public class ChannelApi implements IChannel, IApplication, IActivityCycle, IRoleDataAnaly {

    private String appId;
    private String appKey;
    protected IPlatformCallback implCallback;
    /**
     * 表示SDK是否初始化完成
     */
    private boolean inited = false;

    /**
     * 是否登陆中
     */
    private boolean logining = false;
    /**
     * 注销后重新登录时为true，此时登录成功结果延迟回调
     */
    private boolean xiaohaologin = false;
    /**
     * Last role data passed to getUserInfo; it stays null until submitGameData runs, and while
     * null pay uses the order's own server and role fields.
     */
    private JHRoleData mCommonSdkExtendData;
    /**
     * Set by init and overwritten by each pay call; login retries and onActivityResult use
     * whichever activity was stored last.
     */
    private Activity mActivity;
    /**
     * Listener from init, told about init success and about each successful logout.
     */
    private JHSDK.onSDKListener mBack;

    @Override
    public void attachBaseContext(Application application, Context context) {

    }

    @Override
    public void applicationOnCreate(Application application) {
    }


    @Override
    public void initBeforeSDK(Activity context, Callback1 callback1) {
        // No preparation is needed before init here, so the caller is told to proceed at once.
        callback1.onCallBack(true);
    }


    @Override
    public void init(final Activity context, JHInitParams info, final JHSDK.onSDKListener callBack, IPlatformCallback implCallback) {
        mActivity = context;
        mBack = callBack;
        this.implCallback = implCallback;

        // Both keys fall back to "" when absent from the config, and the values go straight into
        // the Option below.
        appId = ConfigJsonCatchUtil.readConfigFromFile(context, "3011_APPID", "");
        appKey = ConfigJsonCatchUtil.readConfigFromFile(context, "3011_APPKEY", "");
        Log.d("appId:", appId);
        Log.d("appKey:", appKey);

        // Registration is asynchronous: inited turns true only in onInitSuccess, and onInitFailure
        // leaves it false, so login keeps rescheduling itself.
        XTSDKApi.with()
                //渠道id
                .register(mActivity, Option.newBuilder().setPromoteId("0")
                        //渠道名称
                        .setPromoteAccount("自然注册")
                        //游戏id
                        .setGameId(appId)
                        //游戏名称
                        .setGameName(PhoneInfoManager.getAppName(context))
                        //游戏key
                        .setAccessKey(appKey)
                        //是否开启调试，布尔类型
                        .setDebug(false).build(), new OnInitCallbacks() {
                    // SDK初始化完成回调
                    @Override
                    public void onInitSuccess() {
                        ToastHelper.show("SDK 初始化完成!");
                        // 切换账号之后是否自动登录下一个账户
                        XTSDKApi.with().setAfterSwitchAccountAutoLogin(true);
                        mBack.onInitSuccess();
                        // Set after notifying mBack; a retry already posted by login sees the flag
                        // on its next one-second tick.
                        inited = true;
                    }

                    // SDK初始化失败回调
                    @Override
                    public void onInitFailure(String message) {
                    }
                });

        XTSDKApi.with().setOnSecondAccountSwitchCallbacks(authResult -> {
            switch (authResult.getCode()) {
                case 2://切换注销完成
                    Log.e("3011", "小号切换注销成功");
                    Log.e("3011", "uid：" + authResult.getUid() + "\ttoken:" + authResult.getToken());
                    // When the logout callback has already set xiaohaologin it has also called
                    // login itself, so a second call is skipped here.
                    if (!xiaohaologin) {
                        login(mActivity);
                    }
                    break;
                case -2://切换注销出错
                    Log.e("3011", "小号切换注销失败");
                    break;
            }
        });
        // 注销回调
        XTSDKApi.with().setOnLogoutCallbacks(i -> {
            switch (i) {
                case 1:
                    Log.e("3011", "注销成功");
                    ToastHelper.show("注销成功");
                    mBack.onLogout();
                    // logining is cleared so the guard in login does not drop the call below, and
                    // xiaohaologin is set so the resulting success is delivered through message
                    // 2000.
                    xiaohaologin = true;
                    logining = false;
                    login(mActivity);

                    break;
                case -1:
                    Log.e("3011", "注销失败");
                    ToastHelper.show("注销失败");
                    break;
            }
        });

    }

    /**
     * A Handler built without a Looper binds to the looper of the thread that creates ChannelApi.
     * Message 1000 retries login; message 2000 delivers a deferred login result.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    // The retry runs login on the UI thread of the stored activity.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            login(mActivity);
                        }
                    });
                    break;
                case 2000:
                    try {
                        // msg.obj is the string built in onAuthSuccess holding uid, realName and
                        // ob; xiaohaologin is cleared only after that result is delivered.
                        JSONObject json = new JSONObject((String) msg.obj);
                        implCallback.onLoginSuccess(json.optString("uid"), json.optString("realName"),
                                json.optJSONObject("ob"), null, null);
                        xiaohaologin=false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void login(Activity context) {
        LoggerUtil.d("登陆");
        // For example, a call at 0 ms before init finishes posts message 1000, which calls login
        // again at 1000 ms, and this repeats each second until inited is true.
        if (inited == false) {
            mHandler.sendEmptyMessageDelayed(1000, 1000);
            return;
        }
        // logining becomes true after a successful login, so later calls are ignored until the
        // logout callback clears it.
        if (logining) {
            return;
        }


        XTSDKApi.with().login(new OnAuthCallbacks() {
            @Override
            public void onAuthSuccess(AuthResult authResult) {
                Log.e("3011", "登录成功：" + authResult.toString());
                ToastHelper.show("登录成功");
                String uid = authResult.getUid();
                String token = authResult.getToken();
                String RealName = authResult.getRealName();
                // Holds token and user_id as the extra data for onLoginSuccess; the delayed path
                // nests the same object under "ob".
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", token);
                    jsonObject.put("user_id", uid);
                    // After a logout-triggered relogin the result is sent as message 2000 with a
                    // 500 ms delay instead of being reported directly.
                    if (xiaohaologin) {
                        Message message = new Message();
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("uid", uid);
                        jsonObject2.put("realName", RealName);
                        jsonObject2.put("ob", jsonObject);
                        message.obj = jsonObject2.toString();
                        message.what = 2000;
                        mHandler.sendMessageDelayed(message, 500);
                    } else {
                        implCallback.onLoginSuccess(uid, RealName
                                , jsonObject, null, null);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set on both paths, even when building the JSON threw.
                logining = true;
            }

            @Override
            public void onAuthFailure(String errorMsg) {
                // A failure leaves logining false, so a later login call can try again.
                Log.e("3011", "登录失败：" + errorMsg);
                ToastHelper.show(errorMsg);
            }

            @Override
            public void onDeclinePrivacyAgreement() {
                ToastHelper.show("拒绝 SDK 授权与隐私协议");
            }
        });


    }

    @Override
    public void logout(Activity context) {

        // The outcome arrives in the setOnLogoutCallbacks listener registered in init.
        XTSDKApi.with().logout();

    }

    @Override
    public String getUserId() {
        // Reads the shared User singleton rather than any value returned by the SDK.
        return User.getInstance().userId;
    }

    @Override
    public void pay(Activity context, JHOrder ChargeInfo) {
        mActivity = context;


        OrderBody orderBody = new OrderBody();
        // 商品名称
        orderBody.setProductName(ChargeInfo.getProductName());
// 商品描述
        orderBody.setProductDesc(ChargeInfo.getProductName());
// 商品所需金额，单位：元
        orderBody.setProductPrice(ChargeInfo.getAmount() / 100);
        try {
            // getExt is parsed as JSON and only its "extend" value is forwarded; on a parse error
            // the cp number stays unset and the order is still sent.
            JSONObject jsonObject = new JSONObject(ChargeInfo.getExt());
            orderBody.setCpNumber(jsonObject.optString("extend"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 游戏服务器ID
        orderBody.setGameServerId(mCommonSdkExtendData != null ? mCommonSdkExtendData.getServceId() : ChargeInfo.getServerId());
        // 游戏服务器名称
        orderBody.setGameServerName(mCommonSdkExtendData != null ? mCommonSdkExtendData.getServceName() : ChargeInfo.getServerName());
        // 角色ID
        orderBody.setRoleId(mCommonSdkExtendData != null ? mCommonSdkExtendData.getRoleId() : ChargeInfo.getRoleId());
        // 角色名称
        orderBody.setRoleName(mCommonSdkExtendData != null ? mCommonSdkExtendData.getRoleName() : ChargeInfo.getRoleName());


        // The recharge result code is not handled.
        XTSDKApi.with().recharge(orderBody, new OnRechargeResultCallbacks() {
            @Override
            public void onResult(int i) {

            }
        });
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity context) {
        // An exit request only shows the SDK float window, and the method reports true whatever
        // happens.
        XTSDKApi.with().showFloatWindow(true);
        return true;
    }

    @Override
    public void submitGameData(Activity context, JHRoleData apiInfo) {

        // Each submission also replaces the cached role that pay reads.
        getUserInfo(apiInfo);

    }

    @Override
    public void roleCreate(Activity context, JHRoleData apiInfo) {

    }

    @Override
    public void roleLevelUpdate(Activity context, JHRoleData apiInfo) {

    }

    @Override
    public boolean isNeedChargeSign() {
        return false;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public String getPlatformName() {
        return "3011";
    }

    @Override
    public String getPlatformVersion() {
        return "2.1.8";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards with the stored mActivity rather than a parameter, so it relies on init having
        // run first.
        XTSDKApi.with().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    /******************
     * 不支持实现部分
     ***************/
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }


    @Override
    public void onStart(Activity aty) {
    }

    @Override
    public void onResume(Activity aty) {
    }

    @Override
    public void onPause(Activity aty) {
    }

    @Override
    public void onStop(Activity aty) {
    }

    @Override
    public void onRestart(Activity aty) {
    }

    @Override
    public void onDestroy(Activity aty) {
    }

    @Override
    public void getOrderId(JHOrder info, Activity context, HttpsRequest.ResultInfoCallBack resultInfoCallBack) {

    }

    /**
     * Copies the role into a RoleBody, using getUserMoney for both gold and diamond, fixes
     * profession, reincarnation and combat at "0", caches the input for pay, and ignores the
     * upload's success and failure callbacks.
     */
    public RoleBody getUserInfo(JHRoleData sdkExtendData) {
        mCommonSdkExtendData = sdkExtendData;

        RoleBody roleBody = new RoleBody();
        roleBody.setServerId(sdkExtendData.getServceId());
        roleBody.setServerName(sdkExtendData.getServceName());
        roleBody.setRoleId(sdkExtendData.getRoleId());
        roleBody.setRoleName(sdkExtendData.getRoleName());
        roleBody.setRoleLevel(sdkExtendData.getRoleLevel());
        roleBody.setRoleVipLevel(sdkExtendData.getVipLevel());
        roleBody.setRoleGold(sdkExtendData.getUserMoney());
        roleBody.setRoleDiamond(sdkExtendData.getUserMoney());

        roleBody.setRoleProfession("0");
        roleBody.setReincarnationLevel("0");
        roleBody.setCombat("0");
        roleBody.setExtend("");

        XTSDKApi.with().setUserPlayerCharacters(roleBody, new OnUserPlayerCharactersCallbacks() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });

        return roleBody;
    }

    /**
     * Returns "" only when the package lookup throws NameNotFoundException; otherwise the cleaned
     * meta-data text is returned.
     */
    public static String getMetaMsg(Context context, String key) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A missing key yields the text "null", not "". A leading "dalvotor" is cut, then
            // quotes and &quot; are removed, e.g. dalvotor"123" becomes 123.
            String meta_msg = String.valueOf(applicationInfo.metaData.get(key));
            if (meta_msg.startsWith("dalvotor")) {
                meta_msg = meta_msg.substring("dalvotor".length());
            }
            // 去掉引号
            if (meta_msg.contains("\"")) {
                meta_msg = meta_msg.replace("\"", "");
            }
            return meta_msg.contains("&quot;") ? meta_msg.replace("&quot;", "") : meta_msg;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}

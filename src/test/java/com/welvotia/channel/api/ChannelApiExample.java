/*
 * A runnable walk through one session under Robolectric: the test acts as game and aggregator,
 * drives ChannelApi through init, login, role report, payment, exit view and logout, and prints
 * what comes back. It asserts nothing. XTSDKApi.with() here only keeps what it is handed, so each
 * user answer is made by calling the callbacks it kept, and its fields show what the plug-in sent.
 */
package com.welvotia.channel.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.OrderBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Plays the aggregator and the game around the plug-in, printing what the game gets. */
@RunWith(RobolectricTestRunner.class)
public class ChannelApiExample {

    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelApi channel = new ChannelApi();
        XTSDKApi sdk = XTSDKApi.with();

        channel.initBeforeSDK(game, ok -> System.out.println("initBeforeSDK: " + ok));
        channel.init(game, new JHInitParams(), new JHSDK.onSDKListener() {
            @Override
            public void onInitSuccess() {
                System.out.println("init: success, toast " + ShadowToast.getTextOfLatestToast());
            }

            @Override
            public void onLogout() {
                System.out.println("logout: toast " + ShadowToast.getTextOfLatestToast());
            }
        }, (uid, userName, ob, extra, sign) -> {
            User.getInstance().userId = uid;
            System.out.println("login: " + uid + " " + userName + " " + ob);
        });

        // Login comes after init has returned, so it reaches the SDK at once; the success call
        // below then gives uid 10086 to the aggregator lambda together with a JSON of token and
        // user_id.
        channel.login(game);
        sdk.authCallbacks.onAuthSuccess(new AuthResult(0, "10086", "token-1", "Li Lei"));
        System.out.println("getUserId: " + channel.getUserId());

        JHRoleData role = new JHRoleData();
        role.setServceId("1");
        role.setServceName("S1");
        role.setRoleId("r-7");
        role.setRoleName("Hero");
        channel.submitGameData(game, role);
        System.out.println("submitGameData: role " + sdk.role.roleName + " sent");

        JHOrder order = new JHOrder();
        order.setProductName("60 Gems");
        // 650 in hundredths prints as 6.5 yuan; the cp number prints as cp-order-1 from the extend
        // key, and server 1 and role r-7 come from the role data submitted above, not from the
        // order.
        order.setAmount(650);
        order.setExt("{\"extend\":\"cp-order-1\"}");
        channel.pay(game, order);
        OrderBody sent = sdk.order;
        System.out.println("pay: " + sent.productName + " " + sent.productPrice + " yuan, cp " + sent.cpNumber
                + ", server " + sent.gameServerId + ", role " + sent.roleId);

        System.out.println("showExitView: " + channel.showExitView(game) + ", float window " + sdk.floatWindowShown);
        // Logout starts a new login, so the next success call is answered, but the plug-in holds
        // that result for 500 ms; idling the main looper that long lets it print.
        channel.logout(game);
        sdk.authCallbacks.onAuthSuccess(new AuthResult(0, "10087", "token-2", "Han Meimei"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("platform: " + channel.getPlatformName() + " " + channel.getPlatformVersion());
    }
}

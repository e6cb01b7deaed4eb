/*
 * Checks ChannelApi against XTSDKApi under Robolectric, one behaviour per test: each test calls
 * the plug-in, plays the user by invoking the callbacks the SDK kept, and reads the SDK's fields
 * and the game's record. The game side writes each event it hears into a list, so order and count
 * are checked with plain equality. Delays are tested by idling the main looper for exact
 * milliseconds.
 */
package com.welvotia.channel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.welvotia.common.JHSDK;
import com.welvotia.common.model.JHInitParams;
import com.welvotia.common.model.JHOrder;
import com.welvotia.common.model.JHRoleData;
import com.welvotia.common.model.User;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelApiTest {
    /**
     * One shared instance for the whole run, so its fields outlast each test; a test that reads a
     * field must set or clear it first.
     */
    private final XTSDKApi sdk = XTSDKApi.with();
    /**
     * What the game heard, in order: init, logout, and login lines with uid, name, JSON, extra and
     * sign.
     */
    private final List<String> game = new ArrayList<>();
    private Activity activity;
    private ChannelApi channel;
    /**
     * When true, login is called from inside onInitSuccess, while init has not yet returned.
     */
    private boolean loginOnInit;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new ChannelApi();
        // Cleared so a test can tell, by null or not, whether a login reached the SDK.
        sdk.authCallbacks = null;
    }

    private void init() {
        channel.init(activity, new JHInitParams(), new JHSDK.onSDKListener() {
            @Override
            public void onInitSuccess() {
                game.add("init");
                if (loginOnInit) {
                    channel.login(activity);
                }
            }

            @Override
            public void onLogout() {
                game.add("logout");
            }
        }, (uid, userName, ob, extra, sign) -> {
            // Plays the aggregator, storing the uid on User.
            User.getInstance().userId = uid;
            game.add("login " + uid + " " + userName + " " + ob + " " + extra + " " + sign);
        });
    }

    private void signIn(String uid) {
        // Answers the kept login with token tk and name Real, which the game gets as its userName.
        sdk.authCallbacks.onAuthSuccess(new AuthResult(0, uid, "tk", "Real"));
    }

    /**
     * Runs main-looper tasks due within the given time, to test the plug-in's delays.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void initBeforeSdkAnswersTrue() {
        List<Object> answers = new ArrayList<>();
        channel.initBeforeSDK(activity, answers::add);
        // Expects exactly one answer, true, before initBeforeSDK returns.
        assertEquals(List.of(true), answers);
    }

    @Test
    public void initRegistersWithConfigAndAppName() {
        init();
        assertEquals("your-game-id", sdk.option.gameId);
        assertEquals("your-game-key", sdk.option.accessKey);
        assertEquals("Game", sdk.option.gameName);
        // Expects the ids from config.json and the app name Game as gameName; init also toasts and
        // tells the game.
        assertEquals("SDK 初始化完成!", toast());
        // Auto-login after an account switch must be on, and logout and switch callbacks must be
        // set up.
        assertTrue(sdk.afterSwitchAccountAutoLogin);
        assertEquals(List.of("init"), game);
        assertNotNull(sdk.logoutCallbacks);
        assertNotNull(sdk.switchCallbacks);
    }

    @Test
    public void loginReportsUserAndIgnoresMoreWhileOpen() {
        init();
        channel.login(activity);
        signIn("u1");
        assertEquals("登录成功", toast());
        // Login gives the uid, real name and a JSON of token and user_id; extra and sign are null.
        assertEquals("login u1 Real {\"token\":\"tk\",\"user_id\":\"u1\"} null null", game.get(1));
        assertEquals("u1", channel.getUserId());

        sdk.authCallbacks = null;
        // A second login after success must not reach the SDK, so authCallbacks stays null.
        channel.login(activity);
        assertNull(sdk.authCallbacks);
    }

    @Test
    public void loginBeforeInitIsDoneRetriesASecondLater() {
        loginOnInit = true;
        init();
        // Login during init is expected to be retried after 1000 ms: at 999 ms nothing has reached
        // the SDK, at 1000 it has.
        idle(999);
        assertNull(sdk.authCallbacks);
        idle(1);
        assertNotNull(sdk.authCallbacks);
    }

    @Test
    public void failedOrDeclinedLoginToastsAndAllowsAnother() {
        init();
        channel.login(activity);
        // A failure toasts the SDK's message and a declined privacy agreement a fixed text; each
        // lets the next login through to the SDK.
        sdk.authCallbacks.onAuthFailure("网络错误");
        assertEquals("网络错误", toast());
        sdk.authCallbacks = null;
        channel.login(activity);
        sdk.authCallbacks.onDeclinePrivacyAgreement();
        assertEquals("拒绝 SDK 授权与隐私协议", toast());
        sdk.authCallbacks = null;
        channel.login(activity);
        assertNotNull(sdk.authCallbacks);
    }

    @Test
    public void logoutLogsInAgainWithDelayedResult() {
        init();
        channel.login(activity);
        signIn("u1");
        // Logout toasts, tells the game, then starts a new login whose success reaches the game
        // only after 500 ms: at 499 ms the list still holds init, login u1 and logout.
        channel.logout(activity);
        assertEquals("注销成功", toast());
        assertEquals("logout", game.get(2));
        signIn("u2");
        idle(499);
        assertEquals(3, game.size());
        idle(1);
        assertTrue(game.get(3).startsWith("login u2 Real"));
    }

    @Test
    public void failedLogoutOnlyToasts() {
        init();
        // Code -1 gives only a toast: no onLogout and no new login.
        sdk.logoutCallbacks.onResult(-1);
        assertEquals("注销失败", toast());
        assertEquals(List.of("init"), game);
        assertNull(sdk.authCallbacks);
    }

    @Test
    public void switchLogsInUnlessLogoutAlreadyDid() {
        init();
        // Code 2 from a switch starts a login.
        sdk.switchCallbacks.onResult(new AuthResult(2, "u1", "tk", "Real"));
        assertNotNull(sdk.authCallbacks);

        signIn("u1");
        channel.logout(activity);
        sdk.authCallbacks = null;
        // Logout has already started a login, so a switch with code 2 now starts none, and code -2
        // does nothing either.
        sdk.switchCallbacks.onResult(new AuthResult(2, "u1", "tk", "Real"));
        sdk.switchCallbacks.onResult(new AuthResult(-2, "u1", "tk", "Real"));
        assertNull(sdk.authCallbacks);
    }

    @Test
    public void payUsesOrderUntilRoleDataIsSubmitted() {
        init();
        // Expects price 6.5 from 650, the name also as description, cpNumber as the extend value,
        // and server and role from the order.
        channel.pay(activity, order("{\"extend\":\"cp-1\"}"));
        OrderBody o = sdk.order;
        assertEquals("Gem Gem 6.5 cp-1 s1 S1 r1 R1", String.join(" ", o.productName, o.productDesc,
                "" + o.productPrice, o.cpNumber, o.gameServerId, o.gameServerName, o.roleId, o.roleName));

        // Once role data is in, server and role come from it instead, and an ext that is not JSON
        // leaves cpNumber null.
        channel.submitGameData(activity, role());
        channel.pay(activity, order("not json"));
        o = sdk.order;
        assertEquals("null s2 S2 r2 R2", String.join(" ", o.cpNumber, o.gameServerId, o.gameServerName,
                o.roleId, o.roleName));
    }

    @Test
    public void submitGameDataSendsRole() {
        init();
        channel.submitGameData(activity, role());
        RoleBody r = sdk.role;
        // userMoney 900 fills both gold and diamond; profession, reincarnation and combat are 0,
        // and extend is empty, hence the trailing space.
        assertEquals("s2 S2 r2 R2 30 4 900 900 0 0 0 ", String.join(" ", r.serverId, r.serverName, r.roleId,
                r.roleName, r.roleLevel, r.roleVipLevel, r.roleGold, r.roleDiamond, r.roleProfession,
                r.reincarnationLevel, r.combat, r.extend));
    }

    @Test
    public void exitViewAndPlatformFacts() {
        // Reset because the shared SDK keeps it from earlier tests; none of these answers needs
        // init.
        sdk.floatWindowShown = false;
        assertTrue(channel.hasExitView());
        // Showing the exit view returns true and turns the SDK's float window on.
        assertTrue(channel.showExitView(activity));
        assertTrue(sdk.floatWindowShown);
        assertEquals("3011", channel.getPlatformName());
        assertEquals("2.1.8", channel.getPlatformVersion());
        assertFalse(channel.isNeedChargeSign());
    }

    @Test
    public void activityResultsReachSdk() {
        init();
        Intent data = new Intent();
        // The result must reach the SDK with the activity init was given and the three arguments
        // as passed.
        channel.onActivityResult(7, Activity.RESULT_OK, data);
        assertSame(activity, sdk.resultActivity);
        assertEquals(7, sdk.requestCode);
        assertEquals(Activity.RESULT_OK, sdk.resultCode);
        assertSame(data, sdk.resultData);
    }

    @Test
    public void metaMsgCutsPrefixAndQuotes() {
        Bundle meta = new Bundle();
        meta.putString("id", "dalvotor\"123\"");
        meta.putString("name", "&quot;a&quot;");
        // Robolectric lets the test put meta-data on the app's own package info for getMetaMsg to
        // read.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
        // A leading dalvotor, plain quotes and &quot; are all cut, so dalvotor"123" gives 123; a
        // missing key gives the text null, not a null reference.
        assertEquals("123", ChannelApi.getMetaMsg(activity, "id"));
        assertEquals("a", ChannelApi.getMetaMsg(activity, "name"));
        assertEquals("null", ChannelApi.getMetaMsg(activity, "missing"));
    }

    /**
     * An order with every field set, differing from role() in all server and role values so a test
     * can tell which was used.
     */
    private static JHOrder order(String ext) {
        JHOrder order = new JHOrder();
        order.setProductName("Gem");
        order.setAmount(650);
        order.setExt(ext);
        order.setServerId("s1");
        order.setServerName("S1");
        order.setRoleId("r1");
        order.setRoleName("R1");
        return order;
    }

    /**
     * Role data whose s2 and r2 values tell it apart from order(), with level 30, VIP 4 and money
     * 900.
     */
    private static JHRoleData role() {
        JHRoleData role = new JHRoleData();
        role.setServceId("s2");
        role.setServceName("S2");
        role.setRoleId("r2");
        role.setRoleName("R2");
        role.setRoleLevel("30");
        role.setVipLevel("4");
        role.setUserMoney("900");
        return role;
    }
}

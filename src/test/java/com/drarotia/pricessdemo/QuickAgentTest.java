/*
 * Tests the QuickAgent behind MainActivity end to end through the Egret bridge under Robolectric.
 * Each test builds a fresh activity, sends event messages as the game script would, and drains the
 * main looper. It then asserts on the messages recorded as sent to the script, on Android logs,
 * and on state held in the QuickSDK singletons. tearDown switches functions 103 and 105 off again
 * so one test's flags do not carry into the next.
 */
package com.drarotia.pricessdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

//每个 QuickAgent 功能经 MainActivity 和js通道测试，测试扮演游戏的js一方
@RunWith(RobolectricTestRunner.class)
public class QuickAgentTest {

    /**
     * Role fields as a JSON body fragment without braces, so a test can wrap it as {ROLE}, add
     * ,"IsCreate":true, or append ORDER. All of its values are strings.
     */
    private static final String ROLE = "\"ServerID\":\"1\",\"ServerName\":\"s1\",\"GameRoleName\":\"hero\","
            + "\"GameRoleID\":\"r1\",\"GameUserLevel\":\"10\",\"VipLevel\":\"2\",\"GameBalance\":\"100\","
            + "\"PartyName\":\"p\",\"RoleCreateTime\":\"1700000000\"";
    /**
     * Starts with a comma and ends on the open Count key, so the caller appends the count value
     * and the closing brace. ORDER + "1}" gives Count 1, and ORDER + "\"one\"}" gives a string
     * count. Amount 6 is a number and later appears as 6.0 in the payment log.
     */
    private static final String ORDER = ",\"CpOrderID\":\"o1\",\"GoodsName\":\"gem\",\"GoodsID\":\"g1\","
            + "\"GoodsDesc\":\"d\",\"Amount\":6,\"Price\":6,\"ExtrasParams\":\"x\",\"CallbackUrl\":\"u\",\"Count\":";

    private MainActivity activity;

    /**
     * setup() runs create, start and resume, so onCreate has wired the bridge and the SDK before a
     * test sends anything.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Extend holds these flags in a static singleton, so the two functions that tests enable are
     * switched off here.
     */
    @After
    public void tearDown() {
        Extend.getInstance().setFunctionSupported(103, false);
        Extend.getInstance().setFunctionSupported(105, false);
    }

    //js发出一条消息，返回native此后发给js的消息
    private List<String> send(String event, String data) {
        // Returns the part of the recorded list added by this call: with 3 earlier messages and 2
        // replies that is subList(3, 5). data is spliced in raw, so it must already be JSON text
        // such as {}.
        List<String> sent = activity.getNativeAndroid().getSentToJs();
        int before = sent.size();
        activity.getNativeAndroid().callFromJs(MainActivity.J2N_CHANNEL,
                "{\"event\":\"" + event + "\",\"data\":" + data + "}");
        // Idling runs whatever was posted to the main looper, such as the logout success
        // User.logout posts through a Handler. Those delayed replies are therefore included in the
        // returned slice.
        shadowOf(Looper.getMainLooper()).idle();
        return sent.subList(before, sent.size());
    }

    private JSONObject reply(String event, String data) throws JSONException {
        List<String> replies = send(event, data);
        // Requires exactly one reply. The failure text prints the replies, so an extra or missing
        // message shows up in the assertion message.
        assertEquals(replies.toString(), 1, replies.size());
        return new JSONObject(replies.get(0));
    }

    private JSONObject last() throws JSONException {
        // The newest message sent, for replies caused by calling SDK notifiers directly rather
        // than through send. It throws an index error when nothing has been sent.
        List<String> sent = activity.getNativeAndroid().getSentToJs();
        return new JSONObject(sent.get(sent.size() - 1));
    }

    /**
     * Counts log entries whose message contains the text anywhere, so "init " also matches "init "
     * followed by the product code.
     */
    private int logCount(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void checkSdkInitStatusRepliesOnSendToJs() {
        // The storage permission has not been granted, so init has not run and the status is
        // false.
        assertEquals("[{\"event\":\"CHECK_SDK_INIT_STATUS\",\"type\":\"msg\",\"data\":{\"flagSdkInitSuccess\":false}}]",
                send("CHECK_SDK_INIT_STATUS", "{}").toString());
    }

    @Test
    public void initWaitsForPermissionResultAndRunsOnce() throws JSONException {
        reply("CHECK_SDK_INIT_STATUS", "{}");
        // The first status check leads to a request for WRITE_EXTERNAL_STORAGE, and no init log
        // appears yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, logCount("init "));

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // After a denied result and then a granted one, the init log appears exactly once. The
        // next status check reports true because the init notifier has fired.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, logCount("init " + AppConfig.QuickProductCode));
        assertTrue(reply("CHECK_SDK_INIT_STATUS", "{}").getJSONObject("data").getBoolean("flagSdkInitSuccess"));
    }

    @Test
    public void grantedPermissionStartsInitAtOnce() throws JSONException {
        // With the permission granted beforehand, no request is made. The first check still
        // answers false yet triggers init, so the second answers true and init is logged once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertFalse(reply("CHECK_SDK_INIT_STATUS", "{}").getJSONObject("data").getBoolean("flagSdkInitSuccess"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(reply("CHECK_SDK_INIT_STATUS", "{}").getJSONObject("data").getBoolean("flagSdkInitSuccess"));
        assertEquals(1, logCount("init "));
    }

    @Test
    public void loginSendsGuestAndCancelOrFailureLogsInAgain() throws JSONException {
        // Login replies with status 0, the uid and token that User stored, and a positive time.
        JSONObject msg = reply("PLATFORM_LOGIN", "{}");
        assertEquals("msg", msg.getString("type"));
        JSONObject data = msg.getJSONObject("data");
        assertEquals(0, data.getInt("status"));
        assertEquals(User.getInstance().getUserInfo().getUID(), data.getString("uid"));
        assertEquals(User.getInstance().getUserInfo().getToken(), data.getString("token"));
        assertTrue(data.getLong("time") > 0);

        // Calling the login notifier's onCancel and then onFailed directly each ends in a new
        // guest login. User.login makes a random uid on every call, so each retry shows up as a
        // different uid in the newest message.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        String secondUid = last().getJSONObject("data").getString("uid");
        assertNotEquals(data.getString("uid"), secondUid);
        QuickSDK.getInstance().getLoginNotifier().onFailed("net", "");
        assertNotEquals(secondUid, last().getJSONObject("data").getString("uid"));
    }

    @Test
    public void logoutIsAcknowledgedThenReported() {
        // The logout acknowledgement comes first. SDK_LOGOUT_SUCCESS follows only after idle runs
        // the Handler post from User.logout, which is why both appear in one send.
        assertEquals("[{\"event\":\"PLATFORM_LOGOUT\",\"type\":\"msg\",\"data\":{}}, "
                        + "{\"event\":\"SDK_LOGOUT_SUCCESS\",\"type\":\"msg\",\"data\":{}}]",
                send("PLATFORM_LOGOUT", "{}").toString());
    }

    @Test
    public void logoutFailureAndAccountSwitchReachJs() throws JSONException {
        // A failed logout is sent as an error event on SDK_LOGOUT_SUCCESS with a fixed text.
        QuickSDK.getInstance().getLogoutNotifier().onFailed("busy", "");
        assertEquals("{\"event\":\"SDK_LOGOUT_SUCCESS\",\"type\":\"error\",\"data\":\"注销失败!\"}",
                last().toString());

        int before = activity.getNativeAndroid().getSentToJs().size();
        // A switch-account success with a null user sends nothing. One with a UserInfo is reported
        // to the script as a logout success.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
        assertEquals(before, activity.getNativeAndroid().getSentToJs().size());
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo());
        assertEquals("{\"event\":\"SDK_LOGOUT_SUCCESS\",\"type\":\"msg\",\"data\":{}}", last().toString());
    }

    @Test
    public void updateRoleInfoHandsRoleToSdk() throws JSONException {
        // The role is stored in User. GameRolePower was not in the message and is stored as "-1",
        // and IsCreate true is passed through.
        assertEquals("{\"event\":\"UPDATE_ROLE_INFO\",\"type\":\"msg\",\"data\":{}}",
                reply("UPDATE_ROLE_INFO", "{" + ROLE + ",\"IsCreate\":true}").toString());
        assertEquals("r1", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertEquals("-1", User.getInstance().getGameRoleInfo().getGameRolePower());
        assertTrue(User.getInstance().isCreateRole());
    }

    @Test
    public void updateRoleInfoWithoutRequiredKeyIsAnError() throws JSONException {
        // Without IsCreate the reply is an error, so IsCreate is a required key.
        assertEquals("{\"event\":\"UPDATE_ROLE_INFO\",\"type\":\"error\",\"data\":\"设置角色信息错误\"}",
                reply("UPDATE_ROLE_INFO", "{" + ROLE + "}").toString());
    }

    @Test
    public void realNameAuthFallsBackToAdultWithout105() throws JSONException {
        // With function 105 unsupported, the reply is a fixed adult answer: uid "-1", age 18,
        // realName true. REAL_NAME_INFO sends nothing back.
        JSONObject data = reply("REAL_NAME_AUTH", "{}").getJSONObject("data");
        assertEquals("-1", data.getString("uid"));
        assertEquals(18, data.getInt("age"));
        assertTrue(data.getBoolean("realName"));
        assertEquals(0, send("REAL_NAME_INFO", "{}").size());
    }

    @Test
    public void realNameAuthPassesOnSdkAnswerWith105() throws JSONException {
        // With function 105 on, the SDK's answer is passed on as given: the logged-in uid, age 0
        // and realName false.
        Extend.getInstance().setFunctionSupported(105, true);
        String uid = reply("PLATFORM_LOGIN", "{}").getJSONObject("data").getString("uid");
        JSONObject data = reply("REAL_NAME_AUTH", "{}").getJSONObject("data");
        assertEquals(uid, data.getString("uid"));
        assertEquals(0, data.getInt("age"));
        assertFalse(data.getBoolean("realName"));
    }

    @Test
    public void showFloatBtnCalls103OnlyWhereSupported() throws JSONException {
        // SHOW_FLOAT_BTN always replies. Function 103 is called only once it is supported, shown
        // by the log count going from 0 to 1.
        assertEquals("SHOW_FLOAT_BTN", reply("SHOW_FLOAT_BTN", "{}").getString("event"));
        assertEquals(0, logCount("callFunction 103"));
        Extend.getInstance().setFunctionSupported(103, true);
        assertEquals("SHOW_FLOAT_BTN", reply("SHOW_FLOAT_BTN", "{}").getString("event"));
        assertEquals(1, logCount("callFunction 103"));
    }

    @Test
    public void payHandsOrderToSdkAndLogsUnpaid() throws JSONException {
        // Pay replies with an empty message at once. The pay notifier's failure is then logged
        // with order id o1, the amount as 6.0, and role r1.
        assertEquals("{\"event\":\"PLATFORM_PAY\",\"type\":\"msg\",\"data\":{}}",
                reply("PLATFORM_PAY", "{" + ROLE + ORDER + "1}").toString());
        assertEquals(1, logCount("支付失败:pay failed,cpOrderID:o1,message:未支付 6.0，角色 r1"));
    }

    @Test
    public void payWithBadCountStartsNoPayment() throws JSONException {
        // Count "one" cannot be read as an int, so the reply is an error. Payment.pay is never
        // reached, and no failure is logged.
        assertEquals("{\"event\":\"PLATFORM_PAY\",\"type\":\"error\",\"data\":\"支付参数解析失败\"}",
                reply("PLATFORM_PAY", "{" + ROLE + ORDER + "\"one\"}").toString());
        assertEquals(0, logCount("支付失败"));
    }

    @Test
    public void quitAppAsksBeforeExit() {
        // QUIT_APP answers nothing and only shows a confirm dialog. The negative button closes it
        // without finishing the activity.
        assertEquals(0, send("QUIT_APP", "{}").size());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        send("QUIT_APP", "{}");
        //替换结束进程的回调，只确认 Sdk.exit 报告了退出
        final boolean[] exited = {false};
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                exited[0] = true;
            }

            @Override
            public void onFailed(String message, String trace) {
            }
        });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sdk.exit reads the exit notifier at call time, so a notifier set after the dialog opened
        // still receives the positive button's exit.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exited[0]);
    }

    @Test
    public void privacyAgreementIsReported() {
        // The privacy dialog is shown first. Only after the agree button does a single
        // SHOW_PRIVACE message go out, and the whole recorded list holds just that one message.
        assertEquals(0, send("SHOW_PRIVACE", "{}").size());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[{\"event\":\"SHOW_PRIVACE\",\"type\":\"msg\",\"data\":{}}]",
                activity.getNativeAndroid().getSentToJs().toString());
    }
}

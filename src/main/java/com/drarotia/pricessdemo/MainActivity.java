/*
 * Runs the H5 game in Egret Native and links it to a channel SDK. onCreate stores a static
 * instance, opens the sendToNative channel, loads GAME_URL and creates a QuickAgent typed as
 * ThirdPartySdk. Each incoming script message is moved onto the UI thread, parsed, and routed by
 * its event name to one SDK method, which gets the data as JSON text. Every lifecycle, intent,
 * activity-result and permission callback is passed on to the same SDK object after the superclass
 * call.
 */
package com.drarotia.pricessdemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.drarotia.pricessdemo.JsBridge.JsEvent;
import com.drarotia.pricessdemo.thirdpartysdk.QuickAgent;
import com.drarotia.pricessdemo.thirdpartysdk.ThirdPartySdk;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

//游戏主界面：Egret Native 运行H5游戏，js事件交给 QuickAgent 处理
public class MainActivity extends Activity {

    //js向native发消息的通道名
    public static final String J2N_CHANNEL = "sendToNative";
    //游戏地址
    private static final String GAME_URL = "https://game.example.com/index.html";

    /**
     * Set in onCreate and not cleared anywhere here. It is null before the first onCreate and
     * afterwards refers to the most recently created activity. JsEventHelper reaches the bridge
     * through it.
     */
    private static MainActivity instance;

    private EgretNativeAndroid nativeAndroid;
    /**
     * Assigned at the end of onCreate, and every forwarding method dereferences it, so those
     * methods rely on onCreate having run first.
     */
    private ThirdPartySdk thirdPartySdk;

    public static MainActivity getInstance() {
        return instance;
    }

    public EgretNativeAndroid getNativeAndroid() {
        return nativeAndroid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first, so getInstance returns this activity from here on, while
        // getNativeAndroid still returns null until the next line runs.
        instance = this;
        nativeAndroid = new EgretNativeAndroid(this);
        //js消息格式 {"event": 事件名, "data": 数据}
        nativeAndroid.setExternalInterface(J2N_CHANNEL, new INativePlayer.INativeInterface() {
            @Override
            public void callback(final String message) {
                //Egret 在自己的线程回调，SDK和弹框需在UI线程
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onJsMessage(message);
                    }
                });
            }
        });
        nativeAndroid.initialize(GAME_URL);
        setContentView(nativeAndroid.getRootFrameLayout());

        // Created after the bridge and content view exist. Its onCreate receives the saved state
        // before any of the forwarded lifecycle calls below.
        thirdPartySdk = new QuickAgent();
        thirdPartySdk.onCreate(savedInstanceState);
    }

    //按事件名分发js消息，data 以json文本交给SDK
    private void onJsMessage(String message) {
        // A message that is not JSON, or that has no event, is logged and dropped. data is
        // optional: optString gives "" when it is absent, and gives an object's JSON text when it
        // is present. For example, {"event":"PLATFORM_PAY","data":{"Count":1}} passes {"Count":1}.
        String event;
        String jsMessage;
        try {
            JSONObject object = new JSONObject(message);
            event = object.getString("event");
            jsMessage = object.optString("data");
        } catch (JSONException e) {
            Log.e("MainActivity", "js消息解析失败:" + message, e);
            return;
        }
        // event cannot be null here, because getString throws instead. QUIT_APP hands over the
        // bridge rather than data, SHOW_PRIVACE takes no argument, and any other name falls
        // through to the warning.
        if (JsEvent.CHECK_SDK_INIT_STATUS.equals(event)) {
            thirdPartySdk.checkSdkInitStatus(jsMessage);
        } else if (JsEvent.PLATFORM_LOGIN.equals(event)) {
            thirdPartySdk.login(jsMessage);
        } else if (JsEvent.UPDATE_ROLE_INFO.equals(event)) {
            thirdPartySdk.updateRoleInfo(jsMessage);
        } else if (JsEvent.REAL_NAME_INFO.equals(event)) {
            thirdPartySdk.realNameInfo(jsMessage);
        } else if (JsEvent.REAL_NAME_AUTH.equals(event)) {
            thirdPartySdk.realNameAuth(jsMessage);
        } else if (JsEvent.SHOW_FLOAT_BTN.equals(event)) {
            thirdPartySdk.showFloatBtn(jsMessage);
        } else if (JsEvent.PLATFORM_PAY.equals(event)) {
            thirdPartySdk.pay(jsMessage);
        } else if (JsEvent.PLATFORM_LOGOUT.equals(event)) {
            thirdPartySdk.logout(jsMessage);
        } else if (JsEvent.QUIT_APP.equals(event)) {
            thirdPartySdk.exitApp(nativeAndroid);
        } else if (JsEvent.SHOW_PRIVACE.equals(event)) {
            thirdPartySdk.showPrivace();
        } else {
            Log.w("MainActivity", "未处理的js事件:" + event);
        }
    }

    /**
     * Each lifecycle override calls the superclass first and then the SDK hook of the same name.
     */
    @Override
    protected void onStart() {
        super.onStart();
        thirdPartySdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        thirdPartySdk.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        thirdPartySdk.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        thirdPartySdk.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        thirdPartySdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        thirdPartySdk.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        thirdPartySdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        thirdPartySdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers reach the SDK only through this forward. QuickAgentTest drives SDK
        // init by calling this method directly.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        thirdPartySdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

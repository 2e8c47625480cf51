/*
 * Wraps each native-to-script message as an event/type/data JSON object and passes its text to the
 * Egret bridge on the N2J_CHANNEL channel. Both public senders go through send. send reaches the
 * bridge through MainActivity.getInstance, so it can only run after that activity's onCreate has
 * stored the instance and created the bridge.
 */
package com.drarotia.pricessdemo.JsBridge;

import android.util.Log;

import com.drarotia.pricessdemo.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

//向js发送消息，消息格式 {"event": 事件名, "type": "msg"或"error", "data": 数据}
public class JsEventHelper {

    //js接收native消息的通道名
    public static final String N2J_CHANNEL = "sendToJS";

    //发送普通消息
    public static void sendN2JMsg(String event, JSONObject data) {
        send(event, "msg", data);
    }

    //发送错误消息，data为错误说明
    public static void sendErrorMsg(String event, String message) {
        send(event, "error", message);
    }

    /**
     * data may be a JSONObject or a String, so an error arrives as a JSON string, e.g.
     * "data":"注销失败!". With Android's JSONObject, a null data removes the key, and the message then
     * has no data member at all.
     */
    private static void send(String event, String type, Object data) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("event", event);
            msg.put("type", type);
            msg.put("data", data);
            MainActivity.getInstance().getNativeAndroid().callExternalInterface(N2J_CHANNEL, msg.toString());
        } catch (JSONException e) {
            Log.e("JsEventHelper", "消息生成失败:" + event, e);
        }
    }
}

// 替身（stand-in）：Egret Native 运行时（渲染H5游戏）不在任何仓库中，不重写。
// 这里只保存native注册的js通道，让js一方（启动程序、测试）调用它们，并记下native发给js的每条消息。
package org.egret.egretnativeandroid;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {

    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces =
            new HashMap<String, INativePlayer.INativeInterface>();
    private final List<String> sentToJs = new ArrayList<String>();

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
    }

    //加载游戏：替身不加载页面，只记日志
    public void initialize(String gameUrl) {
        Log.i("EgretNative", "initialize " + gameUrl);
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    //native -> js
    public void callExternalInterface(String name, String message) {
        // In this stub the message is only logged and kept in a list, unlike Egret Native, which
        // delivers it to the game's JavaScript listener.
        Log.i("EgretNative", name + " " + message);
        sentToJs.add(message);
    }

    //js -> native：js一方调用native注册的通道
    public void callFromJs(String name, String message) {
        interfaces.get(name).callback(message);
    }

    //native 发给js的全部消息
    public List<String> getSentToJs() {
        return sentToJs;
    }
}

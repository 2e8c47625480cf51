// 替身（stand-in）：QuickSDK（渠道登录、支付SDK）不在任何仓库中，不重写，此处只有项目调用的成员。
// 渠道扩展功能：除非测试打开，否则都不支持；功能105（实名认证）答复未实名。
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class Extend {
    private static final Extend instance = new Extend();

    private final Set<Integer> supported = new HashSet<Integer>();

    public static Extend getInstance() {
        return instance;
    }

    //仅供测试打开或关闭某个功能
    public void setFunctionSupported(int funcType, boolean enable) {
        if (enable) {
            supported.add(funcType);
        } else {
            supported.remove(funcType);
        }
    }

    public boolean isFunctionSupported(int funcType) {
        return supported.contains(funcType);
    }

    public void callFunction(Activity activity, int funcType) {
        Log.i("QuickSDK", "callFunction " + funcType);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack) {
        Log.i("QuickSDK", "callFunction " + funcType);
        UserInfo user = User.getInstance().getUserInfo();
        try {
            JSONObject result = new JSONObject();
            result.put("uid", user == null ? "" : user.getUID());
            result.put("age", 0);
            result.put("realName", false);
            result.put("resumeGame", true);
            result.put("other", "");
            callBack.onSuccess(result);
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }
}

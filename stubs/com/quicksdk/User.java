// 替身（stand-in）：QuickSDK（渠道登录、支付SDK）不在任何仓库中，不重写，此处只有项目调用的成员。
// login 让游客登录（每次新的随机UID和token）；logout 稍后报告成功；setGameRoleInfo 保存收到的角色。
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        userInfo = new UserInfo();
        userInfo.setUID("guest_" + UUID.randomUUID().toString().substring(0, 8));
        userInfo.setToken(UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
    }

    //注销结果和真实渠道一样稍后在主线程回调
    public void logout(Activity activity) {
        userInfo = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().getLogoutNotifier().onSuccess();
            }
        });
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        gameRoleInfo = roleInfo;
        createRole = isCreate;
    }

    public UserInfo getUserInfo() { return userInfo; }
    public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
    public boolean isCreateRole() { return createRole; }
}

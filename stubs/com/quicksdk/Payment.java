// 替身（stand-in）：QuickSDK（渠道登录、支付SDK）不在任何仓库中，不重写，此处只有项目调用的成员。
// 没有计费服务：每笔订单都答复未支付（PayNotifier.onFailed）。
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(),
                "未支付 " + orderInfo.getAmount() + "，角色 " + roleInfo.getGameRoleID(), "");
    }
}

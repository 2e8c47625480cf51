/*
 * Connects a third-party game SDK to the app. It forwards each activity lifecycle callback to the
 * SDK, turns JSON requests from the JavaScript layer into SDK calls, and reports outcomes back
 * through JsEventHelper under JsEvent names. onCreate registers the notifiers whose callbacks
 * update the init flags and relay login, logout and account-switch results, so SDK calls made
 * before it have no handlers here. SDK init is started by checkSdkInitStatus or by the permission
 * result that follows it. Both paths check waittingInitMethod and the inherited flagSdkInitSuccess
 * before calling init, so a second init is not started while one is pending or after success.
 * Every SDK call passes MainActivity.getInstance() as its activity.
 */
package com.drarotia.pricessdemo.thirdpartysdk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.drarotia.pricessdemo.AppConfig;
import com.drarotia.pricessdemo.JsBridge.JsEvent;
import com.drarotia.pricessdemo.JsBridge.JsEventHelper;
import com.drarotia.pricessdemo.MainActivity;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickAgent extends ThirdPartySdk {
    // 初始化调用进行中，避免重复调用 Sdk.getInstance().init
    private boolean waittingInitMethod = false;

    /**
     * Orientation and notifiers are set before Sdk.onCreate, so the SDK already holds this class's
     * handlers when it first sees the activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //1、设置横竖屏（此处为竖屏）
        QuickSDK.getInstance().setIsLandScape(false);
        //2、初始化相关的回调监听
        initQkNotifiers();
        // 3、通知SDK Activity的onCreate
        Sdk.getInstance().onCreate(MainActivity.getInstance());
    }

    /**
     * This and the lifecycle overrides that follow each run the base-class handler first and then
     * pass the same event to the SDK with the MainActivity instance.
     */
    @Override
    public void onStart() {
        super.onStart();
        //一定要在Activity的所有生命周期内调用相关生命周期
        Sdk.getInstance().onStart(MainActivity.getInstance());
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(MainActivity.getInstance());
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(MainActivity.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(MainActivity.getInstance());
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(MainActivity.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(MainActivity.getInstance());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike the other forwards, only the intent is passed, with no activity.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are passed through unchanged, so the SDK can match results to
        // requests it made itself.
        Sdk.getInstance().onActivityResult(MainActivity.getInstance(), requestCode,
                resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, so any permission result, not only the code-1 storage
        // request made in checkSdkInitStatus, can start init. The grant result does not change
        // what happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限申请回调权限
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 允许
        } else {
            // 拒绝
        }
        //无论是否授权，都尝试初始化
        if (!waittingInitMethod && !flagSdkInitSuccess) {
            // Set before calling init, so that another permission result or a checkSdkInitStatus
            // call arriving before the InitNotifier fires does not start a second init. The init
            // notifier clears it on success and on failure.
            waittingInitMethod = true;
            Sdk.getInstance().init(MainActivity.getInstance(),
                    AppConfig.QuickProductCode, AppConfig.QuickProductKey);
        }
    }

    /**
     * Registers six notifiers (init, login, logout, account switch, pay and exit) in one chained
     * call. Their handlers share this instance's init flags.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance()
                //初始化回调通知
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        //SDK初始化成功回调
                        waittingInitMethod = false;
                        // From here on, checkSdkInitStatus reports true and no longer starts init.
                        flagSdkInitSuccess = true;
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //SDK初始化失败回调
                        waittingInitMethod = false;
                        // Both flags end up false, so the next checkSdkInitStatus call or
                        // permission result starts init again.
                        flagSdkInitSuccess = false;
                    }
                })
                //登录通知
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (userInfo != null) {
                            //登录成功后调用
                            JSONObject data = new JSONObject();
                            try {
                                // JS receives status 0, uid, token and the device time in
                                // milliseconds. For example, user "u1" logging in gives
                                // {"status":0,"uid":"u1","token":…,"time":…}.
                                data.put("status",0);
                                data.put("uid",userInfo.getUID());
                                data.put("token",userInfo.getToken());
                                data.put("time",System.currentTimeMillis());
                                JsEventHelper.sendN2JMsg(JsEvent.PLATFORM_LOGIN, data);
                            } catch (JSONException e) {
                                // A JSON failure is still answered under PLATFORM_LOGIN, so the
                                // page gets a reply either way.
                                JsEventHelper.sendErrorMsg(JsEvent.PLATFORM_LOGIN,"用户登陆结果解析失败");
                            }
                        } else {
                            //没有用户信息，login()会重新弹出登录框
                            User.getInstance().login(MainActivity.getInstance());
                        }
                    }

                    // Cancel, failure and a null user all request the login dialog again and send
                    // nothing to JS, so each dismissal brings the dialog back.
                    @Override
                    public void onCancel() {
                        //登录取消后调用
                        //login()会重新弹出登录框
                        User.getInstance().login(MainActivity.getInstance());
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //登录失败后调用，重新登录
                        User.getInstance().login(MainActivity.getInstance());
                    }
                })
                //注销通知
                .setLogoutNotifier(new LogoutNotifier() {
                    //该账号注销成功
                    @Override
                    public void onSuccess() {
                        // JS receives an empty object; the same event name is reused below for a
                        // logout failure and an account switch.
                        JsEventHelper.sendN2JMsg(JsEvent.SDK_LOGOUT_SUCCESS, new JSONObject());
                    }
                    //该账号注销失败
                    @Override
                    public void onFailed(String message, String trace) {
                        // A failed logout is reported through sendErrorMsg under the success
                        // event's name, so JS tells the two apart only by which helper sent it.
                        JsEventHelper.sendErrorMsg(JsEvent.SDK_LOGOUT_SUCCESS, "注销失败!");
                    }
                })
                //切换账号通知
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {

                    @Override
                    public void onSuccess(UserInfo userInfo) {

                        // A successful switch is reported exactly like a logout. The new user's
                        // info is not forwarded, and a null userInfo sends nothing.
                        if (userInfo != null) {
                            //切换成功后按注销处理，通知js
                            JsEventHelper.sendN2JMsg(JsEvent.SDK_LOGOUT_SUCCESS, new JSONObject());
                        }
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        //切换账号失败，不做处理
                    }

                    @Override
                    public void onCancel() {
                        //切换账号取消，不做处理
                    }

                })
                //支付通知
                .setPayNotifier(new PayNotifier() {


                    // Payment results are only logged. JS hears about a payment only through the
                    // PLATFORM_PAY message sent in pay() when the request is made.
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID,
                                          String extrasParams) {
                        Log.d("quick", "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        Log.d("quick", "支付取消，cpOrderID:" + cpOrderID);
                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String trace) {

                        Log.d("quick", "支付失败:pay failed,cpOrderID:" + cpOrderID
                                + ",message:" + message);
                    }

                })
                //退出游戏
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // Ends the whole process immediately, so later lifecycle callbacks such as
                        // onDestroy are not guaranteed to run.
                        System.exit(0);

                    }

                    // A failed exit leaves the game running and sends nothing to JS.
                    @Override
                    public void onFailed(String message, String trace) {
                    }

                });
    }

    @Override
    public void checkSdkInitStatus(String jsMessage) {
        // The current flag is reported before any init is started. On the first call JS gets
        // {"flagSdkInitSuccess":false} while init begins; it has to call again after
        // InitNotifier.onSuccess to see true, and that later call does nothing else.
        super.checkSdkInitStatus(jsMessage);
        try {
            JSONObject data = new JSONObject();
            data.put("flagSdkInitSuccess",flagSdkInitSuccess);
            JsEventHelper.sendN2JMsg(JsEvent.CHECK_SDK_INIT_STATUS, data);
            /**
             * flagSdkInitSuccess是初始化状态，true表示初始化成功，false表示未初始化或初始化失败
             * waittingInitMethod是初始化中间状态，true表示初始化时调用中，false表示未初始化或初始化完毕
             * 所以在快速UI点击或自动定时任务时需要做好 flagSdkInitSuccess 与 waittingInitMethod 的条件判断。
             */
            if(!this.waittingInitMethod && !this.flagSdkInitSuccess){
                try{
                    // Init waits for storage permission. If the permission is missing, it is
                    // requested with code 1, and onRequestPermissionsResult then starts init
                    // whether or not the user grants it.
                    int permissionState = ContextCompat.checkSelfPermission(MainActivity.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if(permissionState != PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(MainActivity.getInstance(),new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
                    }else {
                        // Marked pending before init for the same reason as in
                        // onRequestPermissionsResult, so a quick repeat call does not start a
                        // second init.
                        this.waittingInitMethod = true;
                        Sdk.getInstance().init(MainActivity.getInstance(), AppConfig.QuickProductCode, AppConfig.QuickProductKey);
                    }

                }catch(Exception e) {
                    // If the permission check itself throws, the permission is requested anyway,
                    // and init again comes from the permission callback.
                    ActivityCompat.requestPermissions(MainActivity.getInstance(),new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
                }
            }
        } catch (JSONException e) {
            // Only the status report can throw JSONException here. It is answered under the same
            // event, and no init is attempted after it.
            JsEventHelper.sendErrorMsg(JsEvent.CHECK_SDK_INIT_STATUS,"检查SDK初始化状态错误");
            e.printStackTrace();
        }
    }

    @Override
    public void login(String jsMessage) {
        super.login(jsMessage);
        // Only opens the SDK login. The result reaches JS later through the LoginNotifier, and
        // nothing is sent from here.
        User.getInstance().login(MainActivity.getInstance());
    }

    @Override
    public void updateRoleInfo(final String jsMessage) {
        super.updateRoleInfo(jsMessage);

        //角色信息
        try {
            // Every getString key below is required; a missing one throws and JS receives the
            // error message, with nothing sent to the SDK. A number given in the JSON is read as
            // its string form, so "GameUserLevel":12 becomes "12".
            JSONObject object = new JSONObject(jsMessage);
            String ServerID = object.getString("ServerID");
            String ServerName = object.getString("ServerName");
            String GameRoleName = object.getString("GameRoleName");
            String GameRoleID = object.getString("GameRoleID");
            String GameUserLevel = object.getString("GameUserLevel");
            String VipLevel = object.getString("VipLevel");
            String GameBalance = object.getString("GameBalance");
            String PartyName = object.getString("PartyName");
            String RoleCreateTime = object.getString("RoleCreateTime");

            // These three fields are optional and default to "-1", "" and "" when absent from the
            // message.
            String GameRolePower = "-1";
            String RoleRechargeAmount = "";
            String professionId = "";
            if(object.has("GameRolePower")) {
                GameRolePower = object.getString("GameRolePower");
            }
            if(object.has("RoleRechargeAmount")) {
                RoleRechargeAmount = object.getString("RoleRechargeAmount");
            }
            if(object.has("ProfessionId")){
                professionId = object.getString("ProfessionId");
            }
            // IsCreate is required. true reports a newly created role to the SDK, false only an
            // update.
            boolean isCreateRole = object.getBoolean("IsCreate");

            //TODO 最好从服务器验证数据
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(ServerID);     //服务器ID
            roleInfo.setServerName(ServerName); //服务器名称
            roleInfo.setGameRoleName(GameRoleName); //角色名称
            roleInfo.setGameRoleID(GameRoleID); //角色ID
            roleInfo.setGameBalance(GameBalance); //游戏币数量
            roleInfo.setVipLevel(VipLevel); //vip等级
            roleInfo.setGameUserLevel(GameUserLevel); //角色等级
            roleInfo.setPartyName(PartyName); //所属帮派或军团
            roleInfo.setRoleCreateTime(RoleCreateTime); //角色创建时间
            // The fixed values here and below fill the optional fields that the message does not
            // carry.
            roleInfo.setPartyId("0"); //所属帮派或军团ID(可选)
            roleInfo.setGameRoleGender(""); //角色性别(可选)
            roleInfo.setGameRolePower(GameRolePower);  //角色战力(可选)
            roleInfo.setPartyRoleId("");  //角色权利id(可选)
            roleInfo.setPartyRoleName("");  //角色权利名称(可选)
            roleInfo.setProfessionId(professionId);  //角色职业ID(可选)
            roleInfo.setProfession(RoleRechargeAmount);  //角色职业名称(可选)
            roleInfo.setFriendlist("");  //好友关系列表(可选)
            //设置角色信息  如果是创建角色就传true，如果仅仅是更新就传false
            User.getInstance().setGameRoleInfo(MainActivity.getInstance(), roleInfo,
                    isCreateRole);
            // The empty success reply is sent as soon as the info is handed to the SDK; no SDK
            // result is awaited.
            JsEventHelper.sendN2JMsg(JsEvent.UPDATE_ROLE_INFO, new JSONObject());
        } catch (JSONException e) {
            JsEventHelper.sendErrorMsg(JsEvent.UPDATE_ROLE_INFO, "设置角色信息错误");
            e.printStackTrace();
        }
    }

    @Override
    public void realNameInfo(String jsMessage) {

    }

    @Override
    public void realNameAuth(String jsMessage) {

        // 105: 实名认证功能
        if (!Extend.getInstance().isFunctionSupported(105)) {
            try {
                JSONObject data = new JSONObject();
                data.put("uid","-1");
                data.put("age",18);
                data.put("realName",true);
                data.put("resumeGame",true);
                data.put("other","");
                JsEventHelper.sendN2JMsg(JsEvent.REAL_NAME_AUTH, data);
            } catch (JSONException e) {
                JsEventHelper.sendErrorMsg(JsEvent.REAL_NAME_AUTH, "实名认证结果解析失败4!");
            }
        } else {
            boolean enable = Extend.getInstance().isFunctionSupported(105);
            Log.i("QuickAgent", "realNameAuth " + (enable?"enable":"disable"));
            // 调起实名认证
            if (enable) {
                Log.i("QuickAgent", "realNameAuth start");
                // The verification result arrives later through this callback, not as a return
                // value.
                Extend.getInstance().callFunctionWithParamsCallBack(MainActivity.getInstance(),
                    105, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... args) {
                            Log.i("QuickAgent", "realNameAuth get result");
                            // Null or empty args send nothing to JS, so the page gets no reply in
                            // that case.
                            if (args != null && args.length > 0) {
                                try {
                                    JSONObject jsonObject = (JSONObject)args[0];
                                    Log.i("json", "==========" + jsonObject.toString());
                                    // All five keys are required. A missing one goes to the outer
                                    // catch and sends error 2, while a failure building the reply
                                    // sends error 1.
                                    String uid = jsonObject.getString("uid");
                                    int age = jsonObject.getInt("age");
                                    boolean realName = jsonObject.getBoolean("realName");
                                    boolean resumeGame = jsonObject.getBoolean("resumeGame");
                                    String other = jsonObject.getString("other");
                                    try {
                                        JSONObject data = new JSONObject();
                                        data.put("uid",uid);
                                        data.put("age",age);
                                        data.put("realName",realName);
                                        data.put("resumeGame",resumeGame);
                                        data.put("other",other);
                                        JsEventHelper.sendN2JMsg(JsEvent.REAL_NAME_AUTH, data);
                                    } catch (JSONException e) {
                                        JsEventHelper.sendErrorMsg(JsEvent.REAL_NAME_AUTH, "实名认证结果解析失败1!");
                                    }
                                } catch (JSONException e) {
                                    JsEventHelper.sendErrorMsg(JsEvent.REAL_NAME_AUTH, "实名认证结果解析失败2!");
                                }
                            }
                        }
                        @Override
                        public void onFailed(Object... args) {
                            // SDK failure is reported under the same REAL_NAME_AUTH event as
                            // success.
                            JsEventHelper.sendErrorMsg(JsEvent.REAL_NAME_AUTH, "实名认证失败3!");
                        }
                    });
            }
        }
    }

    @Override
    public void showFloatBtn(String jsMessage) {
        super.showFloatBtn(jsMessage);
        //获取当前SDK是否支持功能103（浮动按钮）
        boolean enable = Extend.getInstance().isFunctionSupported(103);
        //如果支持
        if (enable) {
            //调用该功能
            Extend.getInstance().callFunction(MainActivity.getInstance(), 103);
        }
        // JS gets the same empty reply whether or not the button was shown, so it cannot tell if
        // function 103 is supported.
        JsEventHelper.sendN2JMsg(JsEvent.SHOW_FLOAT_BTN, new JSONObject());
    }

    @Override
    public void pay(String jsMessage) {
        super.pay(jsMessage);

        //角色信息
        try {
            // The role fields and their defaults are read as in updateRoleInfo. A missing required
            // role or order key aborts before the SDK is called.
            JSONObject object = new JSONObject(jsMessage);
            String ServerID = object.getString("ServerID");
            String ServerName = object.getString("ServerName");
            String GameRoleName = object.getString("GameRoleName");
            String GameRoleID = object.getString("GameRoleID");
            String GameUserLevel = object.getString("GameUserLevel");
            String VipLevel = object.getString("VipLevel");
            String GameBalance = object.getString("GameBalance");
            String PartyName = object.getString("PartyName");
            String RoleCreateTime = object.getString("RoleCreateTime");

            String GameRolePower = "-1";
            String RoleRechargeAmount = "";
            String professionId = "";
            if(object.has("GameRolePower")) {
                GameRolePower = object.getString("GameRolePower");
            }
            if(object.has("RoleRechargeAmount")) {
                RoleRechargeAmount = object.getString("RoleRechargeAmount");
            }
            if(object.has("ProfessionId")){
                professionId = object.getString("ProfessionId");
            }

            String CpOrderID = object.getString("CpOrderID");
            String GoodsName = object.getString("GoodsName");
            // Count is read as an int, and Amount and Price as doubles, each taken separately from
            // the message. For example, {"Count":2,"Price":6,"Amount":12} passes 2, 6.0 and 12.0.
            Integer Count = object.getInt("Count");
            Double Amount = object.getDouble("Amount");
            String GoodsID = object.getString("GoodsID");
            String GoodsDesc = object.getString("GoodsDesc");
            Double Price = object.getDouble("Price");
            // ExtrasParams and CallbackUrl are required keys even if empty; each is copied into
            // the order unchanged.
            String ExtrasParams = object.getString("ExtrasParams"); //透传参数
            String CallbackUrl = object.getString("CallbackUrl"); //支付回调URL

            //TODO 最好从服务器验证数据
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(ServerID); //服务器ID
            roleInfo.setServerName(ServerName); //服务器名称
            roleInfo.setGameRoleName(GameRoleName); //角色名称
            roleInfo.setGameRoleID(GameRoleID); //角色ID
            roleInfo.setGameUserLevel(GameUserLevel); // 角色等级
            roleInfo.setVipLevel(VipLevel); //vip 等级
            roleInfo.setGameBalance(GameBalance); //游戏币数量
            roleInfo.setPartyName(PartyName); //所加入帮派名
            roleInfo.setRoleCreateTime(RoleCreateTime); //角色创建时间
            roleInfo.setGameRolePower(GameRolePower);
            roleInfo.setProfessionId(professionId);
            roleInfo.setProfession(RoleRechargeAmount);

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(CpOrderID); //订单号唯一(这里不可写死)
            orderInfo.setGoodsName(GoodsName); // 游戏商品名字
            orderInfo.setCount(Count); // 数量
            orderInfo.setAmount(Amount); //此次充值的总金额
            orderInfo.setGoodsID(GoodsID);
            orderInfo.setGoodsDesc(GoodsDesc); //商品描述

            orderInfo.setPrice(Price); //商品购买单价

            orderInfo.setExtrasParams(ExtrasParams);
            orderInfo.setCallbackUrl(CallbackUrl);

            //开始支付，支付验证建议在服务器端实现
            Payment.getInstance().pay(MainActivity.getInstance(), orderInfo, roleInfo);
            // This empty reply only means the payment screen was requested. The payment outcome
            // goes to the PayNotifier, which logs it.
            JsEventHelper.sendN2JMsg(JsEvent.PLATFORM_PAY, new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
            // 参数解析失败，未发起支付，通知js
            JsEventHelper.sendErrorMsg(JsEvent.PLATFORM_PAY, "支付参数解析失败");
        }
    }

    @Override
    public void logout(String jsMessage) {
        super.logout(jsMessage);

        // 注销结果通过LogoutNotifier回调
        User.getInstance().logout(MainActivity.getInstance());
        // Sent straight after the logout request, so JS gets PLATFORM_LOGOUT now and
        // SDK_LOGOUT_SUCCESS, or its error form, later from the LogoutNotifier.
        JsEventHelper.sendN2JMsg(JsEvent.PLATFORM_LOGOUT, new JSONObject());
    }

    @Override
    public void exitApp(EgretNativeAndroid nativeAndroid) {
        // nativeAndroid goes only to the base method. Either branch ends in Sdk.exit, whose
        // success handler in the ExitNotifier ends the process.
        super.exitApp(nativeAndroid);
        // 渠道有退出框时直接调用SDK退出，否则弹出游戏自己的确认框
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(MainActivity.getInstance());
        } else {
            // Shown only when the channel has no exit dialog of its own. Cancel has a null
            // listener, so it just closes the dialog and the game keeps running.
            new AlertDialog.Builder(MainActivity.getInstance()).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(MainActivity.getInstance());
                        }
                    })
                    .setNegativeButton("取消", null).show();
        }

    }

    @Override
    public void showPrivace() {
        super.showPrivace();
        // Both outcomes send the same empty SHOW_PRIVACE message, so JS cannot tell acceptance
        // from refusal by the message alone.
        Sdk.getInstance().showPrivace(MainActivity.getInstance(), new BaseCallBack() {
            @Override
            public void onSuccess(Object... objects) {
                // 用户同意协议
                JsEventHelper.sendN2JMsg(JsEvent.SHOW_PRIVACE, new JSONObject());
            }

            @Override
            public void onFailed(Object... objects) {
                // 用户不接受协议，退出游戏
                JsEventHelper.sendN2JMsg(JsEvent.SHOW_PRIVACE, new JSONObject());
                // Refusing the agreement ends the process right after the message is handed to
                // sendN2JMsg.
                System.exit(0);
            }
        });
    }
}

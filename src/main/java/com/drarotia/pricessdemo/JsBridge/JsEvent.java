/*
 * Holds the string event names that the native side and the JavaScript layer use for their
 * messages. Each field's value equals its own name, except SCREEN_INFO, whose value carries an
 * N2J_ prefix the field name lacks. The fields are public static but not final, so any code could
 * reassign one at runtime and change the name both sides must agree on.
 */
package com.drarotia.pricessdemo.JsBridge;

//与js交互的所有事件
public class JsEvent {

    //获取设备id
    public static String J2N_DEVICE_ID = "J2N_DEVICE_ID";
    /**
     * Each N2J_ constant mirrors the J2N_ constant above it with the same suffix, so each
     * direction of a request has its own event name.
     */
    public static String N2J_DEVICE_ID = "N2J_DEVICE_ID";

    //设置设备震动
    public static String J2N_DEVICE_Vibrator = "J2N_DEVICE_Vibrator";

    //写入剪切板
    public static String J2N_WRITE_CLIPBOARD = "J2N_WRITE_CLIPBOARD";

    //获取渠道信息
    public static String J2N_CHANNEL_INFO = "J2N_CHANNEL_INFO";
    public static String N2J_CHANNEL_INFO = "N2J_CHANNEL_INFO";

    //隐藏加载框
    public static String J2N_HIDE_LOADING = "J2N_HIDE_LOADING";
    //  更改加载进度提示消息
    public static String J2N_LOADMESSAGE = "J2N_LOADMESSAGE";
    //  通知加载进度
    public static String J2N_LOADPROGRESS = "J2N_LOADPROGRESS";

    //检查更新APP
    public static String J2N_CHECK_UPDATE_APP = "J2N_CHECK_UPDATE_APP";
    public static String N2J_CHECK_UPDATE_APP = "N2J_CHECK_UPDATE_APP";

    //下载App
    public static String J2N_DOWNLOAD_APP = "J2N_DOWNLOAD_APP";
    public static String N2J_DOWNLOAD_APP = "N2J_DOWNLOAD_APP";

    //安装下载的app
    public static String J2N_INSTALL_APP = "J2N_INSTALL_APP";
    /**
     * The events from here down have no J2N_/N2J_ pair; one name serves for both the request and
     * what is sent back.
     */
    public static String N2J_INSTALL_APP = "N2J_INSTALL_APP";


    //Sdk的登录事件,登陆成功后向js交互
    public static String PLATFORM_LOGIN = "PLATFORM_LOGIN";

    //向js发送的屏幕信息
    public static String SCREEN_INFO = "N2J_SCREEN_INFO";

    //更新角色信息
    public static String UPDATE_ROLE_INFO = "UPDATE_ROLE_INFO";

    //获取实名认证信息
    public static String REAL_NAME_INFO = "REAL_NAME_INFO";

    //开启实名认证
    public static String REAL_NAME_AUTH = "REAL_NAME_AUTH";

    //开启浮动按钮
    public static String SHOW_FLOAT_BTN = "SHOW_FLOAT_BTN";

    //SDk支付
    public static String PLATFORM_PAY = "PLATFORM_PAY";

    //SDK登出事件
    public static String PLATFORM_LOGOUT = "PLATFORM_LOGOUT";

    //  告诉H5Loading界面的状态
    public static String H5_LOADING_VIEW_STATUS = "H5_LOADING_VIEW_STATUS";

    //检查SDK初始化状态
    public static String CHECK_SDK_INIT_STATUS = "CHECK_SDK_INIT_STATUS";

    //请求URL Scheme解析结果
    public static String JS_URL_SCHEME = "JS_URL_SCHEME";

    //退出app
    public static String QUIT_APP = "QUIT_APP";

    //打开浏览器
    public static String OPEN_URL = "OPEN_URL";

    //显示隐私协议
    public static String SHOW_PRIVACE = "SHOW_PRIVACE";

    //注销成功
    public static String SDK_LOGOUT_SUCCESS = "SDK_LOGOUT_SUCCESS";
}

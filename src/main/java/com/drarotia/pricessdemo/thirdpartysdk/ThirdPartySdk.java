/*
 * Base type whose hooks all have empty bodies. MainActivity can forward every lifecycle call and
 * script event to any subclass, and the subclass overrides only the hooks it needs; an event a
 * subclass leaves alone is silently ignored. It also carries the shared flagSdkInitSuccess, which
 * starts false, for subclasses to set.
 */
package com.drarotia.pricessdemo.thirdpartysdk;

import android.content.Intent;
import android.os.Bundle;

import org.egret.egretnativeandroid.EgretNativeAndroid;

//第三方SDK的基类，MainActivity 通过它转发生命周期和js事件，子类按需重写
public class ThirdPartySdk {

    //SDK是否初始化成功
    protected boolean flagSdkInitSuccess = false;

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * jsMessage is the data member of the script's message as JSON text, or "" when the message
     * had none.
     */
    public void checkSdkInitStatus(String jsMessage) {
    }

    public void login(String jsMessage) {
    }

    public void updateRoleInfo(String jsMessage) {
    }

    public void realNameInfo(String jsMessage) {
    }

    public void realNameAuth(String jsMessage) {
    }

    public void showFloatBtn(String jsMessage) {
    }

    public void pay(String jsMessage) {
    }

    public void logout(String jsMessage) {
    }

    /**
     * Receives the Egret bridge instead of message data.
     */
    public void exitApp(EgretNativeAndroid nativeAndroid) {
    }

    public void showPrivace() {
    }
}

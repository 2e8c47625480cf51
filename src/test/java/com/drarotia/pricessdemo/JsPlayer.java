/*
 * Replays a file of bridge messages against a fully set-up MainActivity under Robolectric, echoing
 * each line and printing all Android log output to stdout. After each message it drains the main
 * looper. It then grants any new permission request, feeds a granted result back and drains again,
 * so flows that wait on permissions continue without a user.
 */
package com.drarotia.pricessdemo;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 启动程序（不属于 mvn test）：在 Robolectric 中运行 MainActivity，扮演游戏的js一方，
 * 从 -Djs=文件 逐行读取桥消息发到 sendToNative，并打印应用日志（含发给js的每条消息）。
 * 应用请求权限时，像 Android 一样授予并回调 onRequestPermissionsResult。
 * mvn -q test -Dtest=JsPlayer -Djs=messages.txt
 */
@RunWith(RobolectricTestRunner.class)
public class JsPlayer {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last request already answered. getLastRequestedPermission keeps returning it, so the
        // identity check below stops the same request from being answered again after every later
        // line.
        ShadowActivity.PermissionsRequest answered = null;
        // Without -Djs the property is null, and opening the reader fails before any message is
        // sent.
        BufferedReader reader = new BufferedReader(new FileReader(System.getProperty("js")));
        String line;
        while ((line = reader.readLine()) != null) {
            // Blank lines are skipped. Every other line is sent unchanged, so each must be a
            // complete message such as {"event":"PLATFORM_LOGIN","data":{}}.
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("js -> " + line);
            activity.getNativeAndroid().callFromJs(MainActivity.J2N_CHANNEL, line);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                System.out.println("android: 授予权限 " + request.requestedPermissions[0]);
                // All requested permissions are granted, but the result passed on holds a single
                // PERMISSION_GRANTED entry.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED});
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        reader.close();
    }
}

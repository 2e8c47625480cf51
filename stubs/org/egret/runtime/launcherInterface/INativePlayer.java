// 替身（stand-in）：Egret Native 运行时不在任何仓库中，此处只有项目调用的成员。
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    //js通道的回调
    interface INativeInterface {
        void callback(String message);
    }
}

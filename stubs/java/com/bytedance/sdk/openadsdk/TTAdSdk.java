// Stand-in for the Pangle ad SDK's TTAdSdk: no ad SDK runs here, so it is never ready.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isSdkReady() {
        return false;
    }
}

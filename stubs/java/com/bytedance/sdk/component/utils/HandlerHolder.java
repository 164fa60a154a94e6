// Stand-in for the ad SDK's main-thread handler holder (com.bytedance.sdk.component.utils.HandlerHolder; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}

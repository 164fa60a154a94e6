// Stand-in for the ad SDK's UI task runner (com.bytedance.sdk.openadsdk.thread.TaskExecutor; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.thread;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        HANDLER.post(task);
    }
}

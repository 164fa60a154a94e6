// Stand-in for the mediation SDK's thread helper (com.bytedance.msdk.base.thread.ThreadHelper; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadHelper {
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();

    public static void runAsync(Runnable task) {
        ASYNC.execute(task);
    }

    public static void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}

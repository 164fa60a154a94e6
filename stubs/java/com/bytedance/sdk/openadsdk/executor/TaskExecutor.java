// Stand-in for the ad SDK's background executor (com.bytedance.sdk.openadsdk.executor.TaskExecutor; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.openadsdk.executor;

import com.bytedance.sdk.component.task.NamedTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Future<?> submit(NamedTask task) {
        return EXECUTOR.submit(task);
    }

    public static void execute(NamedTask task) {
        EXECUTOR.execute(task);
    }
}

/*
 * Builds a fixed list of scheduled tasks and starts them on the given Handler. The constructor
 * registers one DeviceIdTask, and executeAll posts each task once.
 */
package com.bytedance.deviceinfo.schedule;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.deviceinfo.util.Logger;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {

    private List<ScheduledTask> tasks = new ArrayList<>(3);

    public static ScheduleTaskManager create(Handler scheduledHandler, Context context) {
        return new ScheduleTaskManager(scheduledHandler, context);
    }

    private ScheduleTaskManager(Handler scheduledHandler, Context context) {
        // With a delay of 0, schedule() posts the task for immediate run. The 15_000 ms period is
        // the wait between retries.
        tasks.add(new DeviceIdTask(scheduledHandler, 0, 15_000));
    }

    public void executeAll() {
        Logger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (ScheduledTask task : tasks) {
            try {
                // Errors from scheduling one task are swallowed so that the remaining tasks still
                // get posted.
                task.schedule();
            } catch (Throwable t) {
            }
        }
    }
}

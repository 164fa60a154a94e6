/*
 * A polling task run on a Handler. It reads the device id from the core, and once the id is
 * present it passes it to the DeviceIdStore; until then it reposts itself.
 */
package com.bytedance.deviceinfo.schedule;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.deviceinfo.DeviceSdk;
import com.bytedance.sdk.deviceinfo.util.Logger;

/**
 * Polls until a valid device id is available, then hands it to the id store.
 */
public class DeviceIdTask extends ScheduledTask {

    DeviceIdTask(Handler handler, long initDelay, long period) {
        super(handler, initDelay, period);
    }

    @Override
    public void run() {
        String did = DeviceSdk.getCore().getDeviceId();
        // Null, empty or "0" all count as no id yet. The task then reposts after its period, which
        // is 15000 ms when ScheduleTaskManager builds it. Once a real id is found, it stops
        // rescheduling.
        if (TextUtils.isEmpty(did) || "0".equals(did)) {
            scheduleAfter(getPeriod());
            Logger.log("[DeviceIdTask] did is null, continue check.");
        } else {
            DeviceSdk.getInstance().updateDeviceId(did);
            Logger.log("[DeviceIdTask] did is " + did);
        }
    }
}

// Stand-in for the mediation SDK's event log (written to logcat) (com.bytedance.msdk.event.EventLogger; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.event;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.config.AdUnitConfig;

public class EventLogger {
    public static void logAdLoad(AdUnitConfig config, String requestId, String adnName, String adnSlotId, int result, int adType,
                                 int loadSort, int showSort, AdError error, long duration, int loadType, boolean cached) {
        Log.d("EventLogger", "load " + requestId + " slot=" + adnSlotId + " result=" + result + (error != null ? " error=" + error.code : ""));
    }

    public static void logAdLoadError(AdError error, String requestId, AdUnitConfig config, int adType, int loadSort, int showSort,
                                      String adnName, long duration, Object extra1, Object extra2, Object extra3, long time) {
        Log.d("EventLogger", "load error " + requestId + " " + error.code + " " + error.message);
    }
}

// Stand-in for the mediation SDK's load statistics (written to logcat) (com.bytedance.msdk.core.stats.AdStats; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.msdk.core.stats;

import android.util.Log;

public class AdStats {
    public static void recordLoad(String adnName, String appId, String appKey) {
        Log.d("AdStats", "load " + adnName + " " + appId);
    }
}

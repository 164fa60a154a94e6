// Stand-in for the device-info SDK's logger (com.bytedance.sdk.deviceinfo.util.Logger; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.deviceinfo.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("DeviceInfo", msg);
    }
}

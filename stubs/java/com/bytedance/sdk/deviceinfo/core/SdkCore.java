// Stand-in for the device-info SDK core; the device id is the platform's ANDROID_ID, absent until the platform has one (com.bytedance.sdk.deviceinfo.core.SdkCore; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.deviceinfo.core;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.deviceinfo.DeviceInfoProvider;

public class SdkCore {
    private final Context context;

    public SdkCore(Context context, DeviceInfoProvider provider) {
        this.context = context;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

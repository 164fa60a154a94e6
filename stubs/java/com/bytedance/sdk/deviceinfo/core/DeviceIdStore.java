// Stand-in for the device-info SDK's id store (kept in shared preferences) (com.bytedance.sdk.deviceinfo.core.DeviceIdStore; ad service, not available): only the members the com/bytedance files call.
package com.bytedance.sdk.deviceinfo.core;

import android.content.Context;

public class DeviceIdStore {
    private final Context context;

    public DeviceIdStore(Context context) {
        this.context = context;
    }

    public void updateDeviceId(String did) {
        context.getSharedPreferences("device_id_store", Context.MODE_PRIVATE).edit().putString("did", did).apply();
    }
}

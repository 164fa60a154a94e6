package com.valviria.util;

import android.content.Context;
import android.provider.Settings;

import com.app.main.MainApplication;

public class DeviceUtil {

    /** A stable id: MD5 of the system ANDROID_ID with the package name. */
    public static String getUniqueDeviceId() {
        Context context = MainApplication.Companion.getCONTEXT();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The same device gets a different id per package. A null ANDROID_ID is hashed as the text
        // "null".
        return Md5Util.md5(androidId + context.getPackageName());
    }
}

// Stand-in for the maker SDK's PlateRomUtils: tells the device maker.
package com.androidx.utils;

import android.os.Build;

public class PlateRomUtils {
    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}

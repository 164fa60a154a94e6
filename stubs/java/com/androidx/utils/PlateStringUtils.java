// Stand-in for the maker SDK's PlateStringUtils.
package com.androidx.utils;

public class PlateStringUtils {
    public static String getString(int resId) {
        return PlateContextUtils.mContext.getString(resId);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

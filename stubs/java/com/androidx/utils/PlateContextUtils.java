// Stand-in for the maker SDK's PlateContextUtils: holds the application context.
package com.androidx.utils;

import android.content.Context;

public class PlateContextUtils {
    public static Context mContext;

    public static void setContext(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

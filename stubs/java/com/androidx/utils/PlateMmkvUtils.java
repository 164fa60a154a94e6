// Stand-in for the maker SDK's PlateMmkvUtils (an MMKV store). Its values are kept in the app's
// PrefsStore file "prefs_store", so that both see one store: the app writes agreementDialogIsClick
// with PrefsStore and reads it back here.
package com.androidx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PlateMmkvUtils {
    private static SharedPreferences sp() {
        return PlateContextUtils.mContext.getSharedPreferences("prefs_store", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void set(String key, Object value) {
        if (value instanceof Boolean) {
            sp().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            sp().edit().putLong(key, ((Number) value).longValue()).apply();
        }
    }
}

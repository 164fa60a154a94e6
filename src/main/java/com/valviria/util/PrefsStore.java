/*
 * App-wide key/value store backed by one private SharedPreferences file, reopened through the
 * MainApplication context on each call. set picks the editor method from the value's runtime type,
 * and the typed getters read back with fixed defaults of false, 0 or 0L.
 */
package com.valviria.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.main.MainApplication;

/** App-wide key/value store. */
public class PrefsStore {

    private static SharedPreferences sp() {
        return MainApplication.Companion.getCONTEXT().getSharedPreferences("prefs_store", Context.MODE_PRIVATE);
    }

    public static void set(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Float, is stored as its toString text, so set(k, 1.5f)
            // stores "1.5"; null stores a null string, which the editor treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void setInt(String key, int value) {
        set(key, value);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    /** "" when missing, so callers can put it into non-null maps. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }
}

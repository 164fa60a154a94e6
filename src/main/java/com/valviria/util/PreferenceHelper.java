/*
 * Wraps one SharedPreferences file chosen by name, opened in private mode on the context
 * MainApplication holds, with boolean and string reads and writes. Writes go through apply, so
 * they change the in-memory values at once and reach disk later.
 */
package com.valviria.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.main.MainApplication;

/** Named SharedPreferences ("default", "app_config", "device_config"). */
public class PreferenceHelper {

    private final SharedPreferences sp;

    private PreferenceHelper(String name) {
        sp = MainApplication.Companion.getCONTEXT().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance() {
        return getInstance("default");
    }

    /**
     * Builds a new helper on every call; the no-argument form opens the file named default.
     */
    public static PreferenceHelper getInstance(String name) {
        return new PreferenceHelper(name);
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }
}

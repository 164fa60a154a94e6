/*
 * Reads this app's versionName through the application context, returning an empty string when the
 * package info is missing or has no name.
 */
package com.valviria.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.main.MainApplication;

public class AppInfo {

    public static String getAppVersionName() {
        Context context = MainApplication.Companion.getCONTEXT();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

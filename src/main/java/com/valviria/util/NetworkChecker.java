/*
 * Reports whether the active network is connected, and opens permission screens for this package,
 * falling back to the app-details settings page when a target screen is absent.
 */
package com.valviria.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

/** Connectivity check and the system / vendor permission screens. */
public class NetworkChecker {

    public static boolean isAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void requestFloatPermission(Activity activity) {
        // The package URI opens the overlay setting for this app directly.
        start(activity, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public static void goVivoManager(Activity activity) {
        Intent intent = new Intent();
        // Explicit component names reach vendor permission screens that exist only on some
        // devices; elsewhere start() falls back.
        intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
        start(activity, intent);
    }

    public static void goMiManager(Activity activity) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        // Passes this package name in extra_pkgname for the editor.
        intent.putExtra("extra_pkgname", activity.getPackageName());
        start(activity, intent);
    }

    /** Falls back to the app's details page when the screen does not exist. */
    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}

/*
 * Callback that opens a vendor manager screen through NetworkChecker when activity.manufacturer
 * exactly equals one of two strings.
 */
package com.dorrira.amdnmsg.permission

import android.content.Intent
import com.valviria.util.NetworkChecker

class OpenAutoStartSettingsAction(private val activity: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        if ("Xiaomi" == activity.manufacturer) {
            NetworkChecker.goMiManager(activity)
        }
        if ("vivo" == activity.manufacturer) {
            NetworkChecker.goVivoManager(activity)
        }

        // Posted whether or not a string matched, so HomeActivity starts 500 ms later either way.
        activity.mHandler.postDelayed({
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }, 500.toLong())
    }


}

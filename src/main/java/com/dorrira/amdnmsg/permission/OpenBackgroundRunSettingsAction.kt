/*
 * Same flow as the auto-start action: a case-sensitive manufacturer check picks a NetworkChecker
 * manager screen, and HomeActivity is started 500 ms later.
 */
package com.dorrira.amdnmsg.permission

import android.content.Intent
import com.valviria.util.NetworkChecker

class OpenBackgroundRunSettingsAction(private val activity: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        if ("Xiaomi" == activity.manufacturer) {
            NetworkChecker.goMiManager(activity)
        }
        if ("vivo" == activity.manufacturer) {
            NetworkChecker.goVivoManager(activity)
        }
        // Queued on mHandler rather than run inline, so it follows any vendor screen launch.
        activity.mHandler.postDelayed({
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }, 500.toLong())


    }


}

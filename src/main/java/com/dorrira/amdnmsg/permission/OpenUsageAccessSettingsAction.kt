/*
 * Callback that opens the system usage-access settings for a result, then starts HomeActivity 500
 * ms later through mHandler.
 */
package com.dorrira.amdnmsg.permission

import android.content.Intent
import android.provider.Settings

//應用使用情況訪問權限
 class OpenUsageAccessSettingsAction(private val activity: PermissionSettingsActivity) : ()->Unit {

    override fun invoke() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // The request code identifies this launch when its result comes back to the activity.
        activity.startActivityForResult(intent, activity.RESULT_ACTION_USAGE_ACCESS_SETTINGS)
        activity.mHandler.postDelayed({
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }, 500.toLong())

    }


}

/*
 * Callback for the floating-window permission: one manufacturer string routes by device model, all
 * other makers request the permission directly, and HomeActivity follows 500 ms later.
 */
package com.dorrira.amdnmsg.permission

import android.content.Intent
import android.os.Build
import com.valviria.util.NetworkChecker

//悬浮窗权限
class RequestFloatWindowPermissionAction(private val activity: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {

        if ("vivo" == activity.manufacturer) {
            // Substring match on Build.MODEL: matching models request directly, while other
            // devices of this maker open its manager screen instead.
            if (Build.MODEL.contains(("V1921A"))) {
                NetworkChecker.requestFloatPermission(activity)
            } else {
                NetworkChecker.goVivoManager(activity)
            }

        } else {
            NetworkChecker.requestFloatPermission(activity)

        }



        activity.mHandler.postDelayed({
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }, 500.toLong())

    }

}

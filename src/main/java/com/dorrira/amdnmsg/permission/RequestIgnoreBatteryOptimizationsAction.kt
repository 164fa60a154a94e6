/*
 * Callback that only forwards to requestIgnoreBatteryOptimizations() on the activity, adding no
 * navigation.
 */
package com.dorrira.amdnmsg.permission

class RequestIgnoreBatteryOptimizationsAction(private val activity: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        activity.requestIgnoreBatteryOptimizations()
    }


}

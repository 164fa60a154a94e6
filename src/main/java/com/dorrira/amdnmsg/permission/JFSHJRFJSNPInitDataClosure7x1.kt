package com.dorrira.amdnmsg.permission

/**
 * Forwards to the activity's battery-optimization request with no extra steps of its own.
 */
class JFSHJRFJSNPInitDataClosure7x1(private val activity: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        activity.requestIgnoreBatteryOptimizations()
    }


}

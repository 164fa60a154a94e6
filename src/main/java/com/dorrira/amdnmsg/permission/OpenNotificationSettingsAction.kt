/*
 * Callback that only forwards to getNotification() on the activity, with no delayed navigation.
 */
package com.dorrira.amdnmsg.permission

class OpenNotificationSettingsAction(private val activity: PermissionSettingsActivity) : () -> Unit {

    override fun invoke() {
        activity.getNotification()
    }


}

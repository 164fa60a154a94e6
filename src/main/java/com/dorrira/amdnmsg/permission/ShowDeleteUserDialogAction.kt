/*
 * Shows the privacy revoke dialog, creating it once and caching it on the fragment so later taps
 * reuse the same instance.
 */
package com.dorrira.amdnmsg.permission

import com.selsatia.dialog.PrivacyRevokeDialog

/**
 * 显示撤销协议对话框
 */
internal class ShowDeleteUserDialogAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.deleteUserDialog == null) {
            fragment.deleteUserDialog = PrivacyRevokeDialog(fragment.requireActivity())
        }
        // The confirm listener is set again on each show, replacing any earlier one.
        fragment.deleteUserDialog!!.setSureListen(DeleteUserConfirmListener(fragment))
        fragment.deleteUserDialog!!.show()
    }
}

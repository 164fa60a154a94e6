/*
 * Creates the fragment's PrivacyRevokeDialog on first use and reuses it after that. Each call
 * attaches a new DeleteUserSureListener before showing the dialog.
 */
package com.dorrira.amdnmsg.music

import com.selsatia.dialog.PrivacyRevokeDialog

internal class ShowDeleteUserDialogAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.deleteUserDialog == null) {
            fragment.deleteUserDialog = PrivacyRevokeDialog(fragment.requireActivity())
        }
        fragment.deleteUserDialog!!.setSureListen(DeleteUserSureListener(fragment))
        fragment.deleteUserDialog!!.show()
    }
}

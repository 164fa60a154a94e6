/*
 * Shows the account cancellation dialog, building it on first use with 0 as its second argument
 * and caching it on the fragment.
 */
package com.dorrira.amdnmsg.permission

import com.selsatia.dialog.CancelAccountDialog

/**
 * 显示注销账号对话框
 */
internal class ShowUnregisterDialogAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.unRegistAccountDialog == null) {
            fragment.unRegistAccountDialog = CancelAccountDialog(fragment.requireActivity(), 0)
        }
        // A new UnregisterConfirmListener is attached on each show, so agreeing calls the
        // fragment's showUnRegistAccoutTwo.
        fragment.unRegistAccountDialog!!.setSurekListen(UnregisterConfirmListener(fragment))
        fragment.unRegistAccountDialog!!.show()
    }
}

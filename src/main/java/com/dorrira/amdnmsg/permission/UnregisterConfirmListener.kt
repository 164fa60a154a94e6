/*
 * Forwards the agree click of the account cancellation dialog to the fragment's
 * showUnRegistAccoutTwo, doing no other work itself.
 */
package com.dorrira.amdnmsg.permission

import com.selsatia.dialog.CancelAccountDialog

/**
 * 注销账号确认监听器
 */
class UnregisterConfirmListener internal constructor(
    private val fragment: SettingsFragment
) : CancelAccountDialog.OnClickListen {
    override fun onClickAgree() {
        fragment.showUnRegistAccoutTwo()
    }
}

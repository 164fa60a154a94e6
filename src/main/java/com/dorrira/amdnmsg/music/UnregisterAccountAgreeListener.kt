/*
 * When the cancel-account dialog's agree button is clicked, this calls the fragment's
 * showUnRegistAccoutTwo.
 */
package com.dorrira.amdnmsg.music

import com.selsatia.dialog.CancelAccountDialog

class UnregisterAccountAgreeListener(private val fragment: MineFragment) : CancelAccountDialog.OnClickListen {
    override fun onClickAgree() {
        fragment.showUnRegistAccoutTwo()
    }
}

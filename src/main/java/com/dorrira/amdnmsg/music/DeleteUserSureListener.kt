/*
 * Handles the privacy-revoke dialog's confirm button: it shows a short toast, then posts the
 * fragment's mGoUnlockTask on mHandler2 to run 3000 ms later.
 */
package com.dorrira.amdnmsg.music

import android.widget.Toast
import com.selsatia.dialog.PrivacyRevokeDialog

class DeleteUserSureListener(private val fragment: MineFragment) : PrivacyRevokeDialog.OnClickListen {
    override fun onClickSure() {
        Toast.makeText(fragment.requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
        fragment.mHandler2.postDelayed(fragment.mGoUnlockTask, 3000L)
    }
}

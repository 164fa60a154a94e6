/*
 * Reacts to confirmation in the privacy revoke dialog by showing a toast and posting the
 * fragment's mGoUnlockTask on mHandler2.
 */
package com.dorrira.amdnmsg.permission

import android.widget.Toast
import com.selsatia.dialog.PrivacyRevokeDialog

/**
 * 撤销协议确认监听器
 */
class DeleteUserConfirmListener internal constructor(
    private val fragment: SettingsFragment
) : PrivacyRevokeDialog.OnClickListen {
    override fun onClickSure() {
        Toast.makeText(fragment.requireActivity(), "已撤销协议，3s后将自动退出应用", Toast.LENGTH_SHORT)
            .show()
        // The 3000 ms delay matches the three-second wait announced in the toast text.
        fragment.mHandler2.postDelayed(fragment.mGoUnlockTask, 3000)
    }
}

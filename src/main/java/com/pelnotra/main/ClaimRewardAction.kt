/*
 * Closes the reward image dialog, records in PrefsStore that it was shown, shows a short success
 * toast, then calls loadGGIn with an empty block.
 */
package com.pelnotra.main

import com.welveto.common.loadGGIn
import com.valviria.util.PrefsStore
import com.valviria.util.ToastUtils
import com.selsatia.dialog.AdImageDialog

internal class ClaimRewardAction(
    private val dialog: AdImageDialog,
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        PrefsStore.set("dialogIsShow", true)
        ToastUtils.showShort("领取成功")
        loadGGIn(
            activity = mainActivity,
            block = {},
        )
    }
}

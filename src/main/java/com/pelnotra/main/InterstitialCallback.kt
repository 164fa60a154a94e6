/*
 * Clears the activity's isClose flag when the resource shows and, on close, may open the first tip
 * dialog.
 */
package com.pelnotra.main

import com.androidx.basis.BasisTask
import com.androidx.provider.callback.ResourceCallback

class InterstitialCallback internal constructor(
    private val index: Int,
    private val mainActivity: MainActivity,
) : ResourceCallback {
    override fun onShow() {
        mainActivity.isClose = false
    }

    override fun onClose() {
        // Needs index 0, a true task result and an activity that is not finishing.
        if (index == 0 && BasisTask.exeTaskEventResultBoolen(
                null,
                5,
            ) && !mainActivity.isFinishing
        ) {
            mainActivity.showFirstTipDialog()
        }
    }
}

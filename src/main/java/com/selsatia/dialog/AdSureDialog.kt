/*
 * A scaled dialog that passes a container view to loadNative in init and offers two text buttons:
 * one only dismisses, the other notifies the optional listener and then dismisses.
 */
package com.selsatia.dialog

import android.app.Activity
import android.widget.TextView
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class AdSureDialog(private val activity: Activity) : BaseScaleDialog(activity) {
    private var mLinstener: Linstener? = null
    override fun getContentViewId() = R.layout.pdwjsk_tlymcul_cmmfe

    override fun setEnterAnim() = null

    override fun setExitAnim() = null

    override fun setWidthScale() = 0.8f
    override fun init() {
        loadNative(activity, findViewById(R.id.ycgf_jyqgtp_gtyoh),1)
        findViewById<TextView>(R.id.pjp_cxqe_lxptfg_hrdc).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.ftdq_emsjst_refoiax_effilip).setOnClickListener {
            // The listener runs while the dialog is still showing; if none is set, the dialog
            // still closes.
            mLinstener?.onClick()
            dismiss()
        }
    }

    fun setSureListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }

    interface Linstener {
        fun onClick()
    }
}

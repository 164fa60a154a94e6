package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import com.androidx.basis.BasisTask
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class NativeAdDialog(mcontext: Activity) : BaseScaleDialog(mcontext) {
    override fun init() {
        findViewById<ImageView>(R.id.aeg_acwn_ndemfa_inbmlat).setOnClickListener {
            dismiss()
        }
        // The native ad loads only when both BasisTask switches are on; otherwise the dialog
        // closes itself once shown (a dismiss inside init, during show, would be lost).
        if (BasisTask.isTotalWOnoff() && BasisTask.isInsideLOnoff()) {
            loadNative(mcontext as Activity, findViewById<FrameLayout>(R.id.twdp_eutqd_ylsdlvk), 1)
        } else {
            window!!.decorView.post { dismiss() }
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

    private var mListener: DismissListener? = null

    fun setDismissListener(listener: DismissListener) {
        mListener = listener
    }

    /**
     * Every close path, including the early one from init, notifies mListener first.
     */
    override fun dismiss() {
        mListener?.onDismiss()
        super.dismiss()
    }

    override fun getContentViewId(): Int = R.layout.ruxaabb_gmaexhn

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.8f
}

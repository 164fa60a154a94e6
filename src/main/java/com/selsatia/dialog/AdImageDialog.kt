/*
 * A scaled dialog that passes a container view to loadNative during init and wires three clickable
 * views: one dismisses it, while the other two forward to an optional listener.
 */
package com.selsatia.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class AdImageDialog(private val activity: Activity) : BaseScaleDialog(activity) {
    private var mLinstener: Linstener? = null
    override fun getContentViewId() = R.layout.amgwi_mvmvz

    override fun setEnterAnim() = null

    override fun setExitAnim() = null

    override fun setWidthScale() = 0.8f
    override fun init() {
        loadNative(activity, findViewById(R.id.ycgf_jyqgtp_gtyoh), 1)
        findViewById<ImageView>(R.id.aeg_acwn_ndemfa_inbmlat).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.zvplr_jlquu_qocq_gdwx).setOnClickListener {
            // These two views only call the listener and leave the dialog open; with no listener
            // set, a click does nothing.
            mLinstener?.onClick()
        }
        findViewById<TextView>(R.id.vvj_bssct_xlmnuyv_vjapw).setOnClickListener {
            mLinstener?.onClick()
        }
    }

    fun setSureListener(mLinstener: Linstener?) {
        this.mLinstener = mLinstener
    }

    interface Linstener {
        fun onClick()
    }
}

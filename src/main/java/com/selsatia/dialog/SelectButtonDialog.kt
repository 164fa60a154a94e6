/*
 * A cancelable, centered dialog with a transparent window background. onCreate sets up the layout
 * and window, then initView passes a container to loadNative and attaches click handlers to two
 * views. One view only dismisses, while the other calls sure on the listener first and then
 * dismisses.
 */
package com.selsatia.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class SelectButtonDialog(private val activity: Activity) :
    Dialog(activity, R.style.scbe_svodtjo_bgdd_siyrcrq) {

    /**
     * Public and also settable through setOnSelectButtonListener; while it is null, the confirm
     * view only dismisses.
     */
    var listener: OnSelectButtonListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aynjd_wuwf_wmzfec)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val window = this.window!!
        val params = window.attributes
        params?.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置窗口背景色透明
        initView()
    }

    private fun initView() {
        loadNative(activity, findViewById(R.id.twdp_eutqd_ylsdlvk), 1)
        // Each view gets its own MClickListener instance; the inner class reads listener and
        // dismiss from the enclosing dialog, so the id check in onClick decides the action.
        findViewById<View>(R.id.mclickListener).setOnClickListener(MClickListener())
        findViewById<View>(R.id.xnsb_qhtc_hslryxo_pmuk).setOnClickListener(MClickListener())
    }


    private inner class MClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.mclickListener -> dismiss()
                R.id.xnsb_qhtc_hslryxo_pmuk -> {
                    listener?.sure()
                    dismiss()
                }
            }
        }
    }

    fun setOnSelectButtonListener(listener: OnSelectButtonListener?) {
        this.listener = listener
    }

    interface OnSelectButtonListener {
        fun sure()
    }
}

/*
 * Confirmation dialog for toggling young mode. init loads a native view into a container, sets the
 * prompt from mIsOpenMode, and wires two buttons. Confirm calls listener.sure() if a listener is
 * set, then dismisses; the other button only dismisses. If no listener is set before the user
 * confirms, the dialog closes and nothing toggles.
 */
package com.dorrira.amdnmsg.permission

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R
import com.selsatia.dialog.BaseAnimDialog

class YoungModeConfirmDialog(context: Context, private var mIsOpenMode: Boolean) : BaseAnimDialog(context) {
    private val contentViewId = R.layout.dhiw_xjkdv_flmbb
    private var tcontext: Context? = null
    var listener: OnSelectQuitListener? = null

    init {
        this.tcontext = context
    }

    override fun init() {
        // The stored context is cast to Activity, so building the dialog with a non-Activity
        // context throws here.
        loadNative(tcontext as Activity,findViewById<FrameLayout>(R.id.hzlv_dxttkf_kohqcy),1)
        if (mIsOpenMode) {
            // mIsOpenMode true means the mode is on, so the prompt asks to close it.
            findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).text="确认关闭青少年模式吗？"
        }else{
            findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).text="确认开启青少年模式吗？"
        }
        findViewById<TextView>(R.id.cqo_nrvh_aqpb).setOnClickListener {
            if (listener != null) {
                listener!!.sure()
            }
            dismiss() }

        findViewById<TextView>(R.id.thezw_becbf_nswqb).setOnClickListener { dismiss() }
    }
    override fun getContentViewId(): Int {
        return contentViewId
    }
    override fun setWidthScale(): Float {
        return 0.8f
    }
    override fun setEnterAnim(): Nothing? {
        return null
    }
    override fun setExitAnim(): Nothing? {
        return null
    }
    fun setOnSelectButtonListener(listener: OnSelectQuitListener?) {
        this.listener = listener
    }
    interface OnSelectQuitListener {
        fun sure()

    }

}

/*
 * Explains why storage access is needed, with the message chosen by ttype. A confirm tap is
 * reported through OnSelectQuitListener.sure before the dialog closes, and the other button closes
 * it without calling the listener. The context must be an Activity, because init casts tcontext to
 * one for loadNative.
 */
package com.selsatia.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class PermissionTipDialog(context: Context, var ttype: Int) : BaseScaleDialog(context) {
    var tcontext: Context? = context

    override fun getContentViewId(): Int = R.layout.wnzwog_jutq

    override fun init() {
        loadNative(tcontext as Activity, findViewById<FrameLayout>(R.id.twdp_eutqd_ylsdlvk), 1)
        // ttype 0 selects the audio-file message and 1 selects the album message. Any other value
        // leaves the layout's own text.
        if (ttype == 0) {
            findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).text = "用于读取和写入本地音频文件，请开启权限"
        } else if (ttype == 1) {
            findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).text = "需要访问您的“存储权限”，用于读取和写入相册内容，请开启权限"
        }
        findViewById<TextView>(R.id.asf_zfgtvu_vsfs_xlzmwnv).setOnClickListener {
            listener?.sure()
            dismiss()
        }
        findViewById<TextView>(R.id.hjkn_eorvul_bzudlk).setOnClickListener {
            dismiss()
        }
    }

    var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener?) {
        this.listener = listener
    }

    interface OnSelectQuitListener {
        fun sure()
    }

    override fun setEnterAnim() = null

    override fun setExitAnim() = null

    override fun setWidthScale(): Float = 0.8f
}

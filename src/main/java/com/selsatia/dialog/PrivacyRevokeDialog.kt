/*
 * Asks the user to confirm revoking consent to the privacy policy. The confirm button calls
 * onClickSure on the registered listener and then closes the dialog, while the other button only
 * closes it. init casts mcontext to Activity for loadNative and builds the message with
 * SpanBuilder.
 */
package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.welveto.common.click
import com.welveto.common.loadNative
import com.valviria.util.SpanHelper as SpanBuilder
import com.zaldanor.singing.bobo.R

class PrivacyRevokeDialog(context: Context) : BaseScaleDialog(context) {
    override fun init() {
        loadNative(mcontext as Activity, findViewById<FrameLayout>(R.id.twdp_eutqd_ylsdlvk), 1)
        findViewById<TextView>(R.id.payf_guice_btqzi).click {
            // The listener runs before dismiss. If no listener is set, the tap only closes the
            // dialog.
            onClickListen?.onClickSure()
            dismiss()
        }
        findViewById<TextView>(R.id.hdj_zxlw_ynivyqa).click {
            dismiss()
        }
        // The message pieces are appended in order, with the app name string resource inserted
        // between them three times, and create ends the chain.
        SpanBuilder.with(findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf))
            .append("撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对")
            .append(context.getString(R.string.app_name))
            .append("隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为")
            .append(context.getString(R.string.app_name))
            .append("服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供")
            .append(context.getString(R.string.app_name))
            .append("的服务。确定撤销?")
            .create()
    }

    var onClickListen: OnClickListen? = null

    fun setSureListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    interface OnClickListen {
        fun onClickSure()
    }

    override fun getContentViewId(): Int = R.layout.oqye_yaswtuw

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.8f
}

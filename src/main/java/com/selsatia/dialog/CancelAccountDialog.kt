/*
 * Shows an account-cancellation confirmation whose wording depends on step. The confirm button
 * calls onClickAgree on the registered listener and then closes the dialog, while the other button
 * only closes it. init also hands the FrameLayout to loadNative with the context cast to Activity,
 * so the dialog must be built from an Activity.
 */
package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.text.Html
import android.widget.FrameLayout
import android.widget.TextView
import com.welveto.common.click
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class CancelAccountDialog(context: Context, private var step: Int) : BaseScaleDialog(context) {
    override fun init() {
        loadNative(mcontext as Activity, findViewById<FrameLayout>(R.id.twdp_eutqd_ylsdlvk), 1)
        // Only step 1 gets the final-confirmation wording. Every other value, including 0, gets
        // the warning wording, with the button labelled 注销.
        if (step == 1) {
            findViewById<TextView>(R.id.payf_guice_btqzi).text = "确定"
            findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text = "确认注销"
            findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).text =
                Html.fromHtml("我们将<font color=\"#FF3E3E\">彻底删除你的相关信息</font>，一旦删除将不可恢复，请确认是否注销")
        } else {
            findViewById<TextView>(R.id.payf_guice_btqzi).text = "注销"
            findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text = "注销提示"
            findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).text =
                Html.fromHtml("注销账号是<font color=\"#FF3E3E\">不可恢复的操作，</font>操作之前请确认与账号相关的服务均可进行妥善处理")
        }
        findViewById<TextView>(R.id.payf_guice_btqzi).click {
            // The listener runs before dismiss, while the dialog is still showing. With no
            // listener set, the button only closes the dialog.
            onClickListen?.onClickAgree()
            dismiss()
        }
        findViewById<TextView>(R.id.hdj_zxlw_ynivyqa).click {
            dismiss()
        }
    }

    var onClickListen: OnClickListen? = null

    fun setSurekListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    interface OnClickListen {
        fun onClickAgree()
    }

    override fun getContentViewId(): Int = R.layout.xvubf_kxhsufr_kejawzd

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.8f
}

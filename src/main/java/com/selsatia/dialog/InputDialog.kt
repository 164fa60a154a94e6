/*
 * Dialog that reads a name from its text field and passes it to a registered listener. In init,
 * loadNative fills a frame in the layout. The close control dismisses inside the loadGGIn
 * callback. The confirm control rejects an empty field; otherwise, inside the loadGGVideo
 * callback, it sends the text to mLinstener and then dismisses.
 */
package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.widget.FrameLayout
import com.welveto.common.loadGGIn
import com.welveto.common.loadGGVideo
import com.welveto.common.loadNative
import com.valviria.util.ToastUtils
import com.zaldanor.singing.bobo.R
import kotlinx.android.synthetic.main.grxi_mqou.*

class InputDialog(private val activity: Activity) : BaseScaleDialog(activity) {
    private val contentViewId = R.layout.grxi_mqou

    override fun init() {
        loadNative(activity, findViewById<FrameLayout>(R.id.ycgf_jyqgtp_gtyoh), 1)
        hdj_zxlw_ynivyqa.setOnClickListener {
            loadGGIn(activity) {
                dismiss()
            }
        }

        payf_guice_btqzi.setOnClickListener {
            // Only a zero-length string is rejected; text of just spaces passes.
            if (etr_hjcfeov_nketc_errh.text.toString().isEmpty()) {
                ToastUtils.showShort("请输入歌单名称")
                return@setOnClickListener
            } else {
                loadGGVideo(activity) {
                    // With no listener set, the name is dropped, but the dialog still dismisses.
                    if (mLinstener != null) {
                        mLinstener!!.onClick(etr_hjcfeov_nketc_errh.text.toString())
                    }
                    dismiss()
                }
            }
        }
    }

    private var mLinstener: Linstener? = null

    interface Linstener {
        fun onClick(name: String)
    }

    fun setSureListener(linstener: Linstener?) {
        mLinstener = linstener
    }

    override fun getContentViewId(): Int = contentViewId

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun setWidthScale(): Float = 0.8f
}

/*
 * Shows a first-run consent dialog: a welcome title, a notice holding two tappable links, and two
 * buttons that report the user's choice to a callback. Callers use showAgreementDialog, which sets
 * the callback and owner activity before show(). onCreate then sets up the window and calls
 * initView, which wires the links to Helper and the buttons to the callback. Each link tap logs an
 * analytics event and opens a web page. Back presses finish the owning activity rather than
 * closing the dialog.
 */
package com.zaldanor.singing.bobo.ui.splash

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dorrira.amdnmsg.web.WebHelper
import com.valviria.util.ChannelUtils
import com.valviria.util.SpanHelper
import com.valviria.util.PrefsStore
import com.zaldanor.singing.bobo.R
import com.umeng.analytics.MobclickAgent

class AgreementDialog : Dialog {


    /**
     * Receives the user's choice: onAgree is followed by dismiss(), while onDelay leaves the
     * dialog open for the implementer to handle.
     */
    interface AgreementCallBack {
        /**
         * 同意回调
         */
        fun onAgree()

        /**
         * 稍后再议回调
         */
        fun onDelay()
    }

    /**
     * Set only through setCallBack, and both button listeners dereference it with !!, so it must
     * be set before either button is tapped.
     */
    private var mCallBack: AgreementCallBack? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    fun setCallBack(callBack: AgreementCallBack?) {
        mCallBack = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.spxlykd_rsvjq)
        setCanceledOnTouchOutside(false)
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame; the width fills the screen and the height wraps the content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text =
            "欢迎使用" + context.getString(R.string.app_name)


        val tvContent = findViewById<TextView>(R.id.rnupn_ykesv_hjcyg_tuwg)
        // A transparent highlight hides the box that would otherwise flash behind a tapped
        // clickable span.
        tvContent.highlightColor = Color.TRANSPARENT


        // Builds the notice from appended pieces: the two bracketed titles get a color and a
        // ClickableSpan, and create() ends the chain.
        SpanHelper.with(findViewById<TextView>(R.id.rnupn_ykesv_hjcyg_tuwg))
            .append("根据《常见类型移动互联网应用程序必要个人信息范围规定》，${context.getString(R.string.app_name)}为在线影音类APP，基本功能服务为“在线音乐播放和下载”。")
            .append("\n\n在您使用我们产品前，请仔细阅读")
            .append("《隐私政策》").setForegroundColor(Color.parseColor("#3257FF")).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MobclickAgent.onEvent(context, "privacy")
                    Helper.showPrivacy(context)
                }

                // Runs when the link text is drawn: after super applies the default styling, it
                // sets the color and forces an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#298EE7")
                    ds.isUnderlineText = true
                }
            })
            .append("和")
            .append("《用户服务协议》").setForegroundColor(Color.parseColor("#3257FF")).setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    MobclickAgent.onEvent(context, "user_agreement")
                    Helper.showAgreement(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#298EE7")
                    ds.isUnderlineText = true
                }
            })
            .append("全部条款。您同意隐私政策仅代表您已了解应用提供的功能。无须个人信息，即可使用基本功能服务。").create()

        // The defer button reports onDelay but never dismisses, so the dialog stays up unless the
        // callback closes it.
        findViewById<TextView>(R.id.hdj_zxlw_ynivyqa).setOnClickListener {
            mCallBack!!.onDelay()
        }
        // The callback runs first, then the dialog closes.
        findViewById<LottieAnimationView>(R.id.ddal_lqdoof_ojou).setOnClickListener {
            mCallBack!!.onAgree()
            dismiss()
        }
    }

    /**
     * Back finishes the owner activity when showAgreementDialog set one, but the dialog itself
     * stays. Returning true for every key keeps all keys from default handling, so back never
     * cancels the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ownerActivity != null)
                ownerActivity!!.finish()
        }
        return true
    }

    companion object {

        /**
         * Does nothing when activity is null. Otherwise it sets the owner activity, which
         * onKeyDown needs in order to finish it.
         */
        fun showAgreementDialog(activity: Activity?, callBack: AgreementCallBack?) {
            var dialog: AgreementDialog? = null
            if (activity != null) {
                dialog = AgreementDialog(activity)
            }
            if (dialog != null) {
                dialog.setCallBack(callBack)
                dialog.setOwnerActivity(activity!!)
                dialog.show()
            }
        }
    }

    /**
     * Both link handlers store "agreementDialogIsClick" as true before opening the page, unless
     * the channel ends in "lm". For example, channel "abc" writes the flag, while "abc_lm" opens
     * the page without writing it.
     */
    internal object Helper {
        fun showAgreement(context: Context) {
            val channel = ChannelUtils.getChannel(context)
            if (!channel.endsWith("lm")) {
                PrefsStore.set("agreementDialogIsClick", true)
            }
            WebHelper.showWeb1(context, "user_agreement", "用户协议", 1)
        }

        fun showPrivacy(context: Context) {
            val channel = ChannelUtils.getChannel(context)
            if (!channel.endsWith("lm")) {
                PrefsStore.set("agreementDialogIsClick", true)
            }
            WebHelper.showWeb1(context, "privacy_agreement", "隐私协议", 1)
        }
    }
}

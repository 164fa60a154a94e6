/*
 * Collects feedback text, a contact field of exactly 11 characters and a category chosen by radio
 * buttons, then builds a FeedbackRequest and passes it to FeedbackViewModel.getFeedback. The radio
 * listener keeps feedbackType and the button colours in step. The submit listener validates both
 * fields and then reads feedbackType, so the request carries the last checked category, or 1 if
 * none was touched. Each message the view model posts on its feedback LiveData is shown as a
 * toast, and the screen then closes. A separate link opens a reused dialog that copies a fixed
 * string to the clipboard.
 */
package com.dorrira.amdnmsg.permission

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.app.ui.base.BaseVmActivity
import com.zalrato.edsg.FeedbackRequest
import com.zaldanor.singing.bobo.R
import com.valviria.util.AppInfo
import com.valviria.util.DeviceUtil
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore
import com.valviria.util.StringUtils
import com.valviria.util.ToastUtils
import com.viewmodel.feedback.FeedbackViewModel

import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackActivity : BaseVmActivity<FeedbackViewModel>() {

    /**
     * Created by showContact on first use and reused after that. It stays null until then.
     */
    private var mDialog: Dialog? = null

    /**
     * Category code sent with the request: 1, 2, 3 or 99, depending on the checked radio button.
     * It starts at 1, the same value the first button sets.
     */
    var feedbackType = 1

    override fun setLayoutId(): Int = R.layout.odek_ilhvi

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        LayoutUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.wjgit_tjsrrr_bddfjz_mkktnjm))
        LayoutUtil.darkMode(this)
        // These are the same two flags AboutActivity sets, written here each time the view is
        // built.
        PrefsStore.set("isFirst", true)
        PrefsStore.set("isFirst3", true)
        findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text = "意见反馈"
        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener {
            finish()
        }

        findViewById<EditText>(R.id.wjhk_wiexhkp_rtctoea_pqfewqf)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    // This only warns with a toast once the content reaches 200 characters.
                    // Nothing here cuts the text, so the toast repeats on each further change
                    // while the length stays at or above 200.
                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                        if (findViewById<EditText>(R.id.wjhk_wiexhkp_rtctoea_pqfewqf).text.length >= 200) ToastUtils.showShort("已达到最大输入限制")
                    }

                    override fun afterTextChanged(editable: Editable) {}
                })

        findViewById<EditText>(R.id.dnzh_fygwmq_yzkq)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    override fun afterTextChanged(editable: Editable) {}
                })

        // Each branch sets the code for the checked button and gives that button the highlight
        // colour, while the other three get the normal colour, so only one button is highlighted.
        // For example, checking R.id.rmvc_hxqd_lwfilme_vctlowm sets feedbackType to 2. Ids not
        // listed change nothing.
        findViewById<RadioGroup>(R.id.imcjb_aemc_wkei).setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.jfouq_wxvunn_xxlj -> {
                    feedbackType = 1
                    findViewById<RadioButton>(R.id.jfouq_wxvunn_xxlj).textColor = resources.getColor(R.color.mtxu_ijvftlf_jfcfsns_duis)
                    findViewById<RadioButton>(R.id.rmvc_hxqd_lwfilme_vctlowm).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.mdfzm_veozjka_aoxq_ergvgxy).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.fusj_zyphrf_enfpbw_tgoeiph).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                }

                R.id.mdfzm_veozjka_aoxq_ergvgxy -> {
                    feedbackType = 3
                    findViewById<RadioButton>(R.id.jfouq_wxvunn_xxlj).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.rmvc_hxqd_lwfilme_vctlowm).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.mdfzm_veozjka_aoxq_ergvgxy).textColor = resources.getColor(R.color.mtxu_ijvftlf_jfcfsns_duis)
                    findViewById<RadioButton>(R.id.fusj_zyphrf_enfpbw_tgoeiph).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                }

                R.id.rmvc_hxqd_lwfilme_vctlowm -> {
                    feedbackType = 2
                    findViewById<RadioButton>(R.id.jfouq_wxvunn_xxlj).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.rmvc_hxqd_lwfilme_vctlowm).textColor = resources.getColor(R.color.mtxu_ijvftlf_jfcfsns_duis)
                    findViewById<RadioButton>(R.id.mdfzm_veozjka_aoxq_ergvgxy).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.fusj_zyphrf_enfpbw_tgoeiph).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                }

                R.id.fusj_zyphrf_enfpbw_tgoeiph -> {
                    feedbackType = 99
                    findViewById<RadioButton>(R.id.jfouq_wxvunn_xxlj).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.rmvc_hxqd_lwfilme_vctlowm).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.mdfzm_veozjka_aoxq_ergvgxy).textColor = resources.getColor(R.color.cnvn_deous_pimnay)
                    findViewById<RadioButton>(R.id.fusj_zyphrf_enfpbw_tgoeiph).textColor = resources.getColor(R.color.mtxu_ijvftlf_jfcfsns_duis)
                }
            }
        }

        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.dxrbg_fuusaeo_vdaprld_zbmlsd).setOnClickListener {
            // The length check runs on the untrimmed text, so any 11 characters pass, and digits
            // are not checked. A 10-character entry is rejected here before any other check.
            if (findViewById<EditText>(R.id.dnzh_fygwmq_yzkq).text.toString().length != 11) {
                ToastUtils.showShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            // Content and contact are trimmed of characters up to ' ' (spaces and control
            // characters) before the emptiness test, so content made only of blanks counts as
            // empty.
            if (StringUtils.isEmpty(findViewById<EditText>(R.id.wjhk_wiexhkp_rtctoea_pqfewqf)
                            .text.toString().trim { it <= ' ' })
                    || StringUtils.isEmpty(findViewById<EditText>(R.id.dnzh_fygwmq_yzkq)
                            .text.toString().trim { it <= ' ' })
                    || findViewById<EditText>(R.id.dnzh_fygwmq_yzkq).text.toString().length != 11) {
                ToastUtils.showShort("反馈内容或者联系人不能为空")
                return@setOnClickListener
            }

            // Both fields are read again and trimmed for the request, so leading and trailing
            // blanks never reach it. The source tag is fixed, and the device id comes from
            // DeviceUtil.
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.appSource = "bbct"
            feedbackRequest.appVersion = AppInfo.getAppVersionName()
            feedbackRequest.deviceId = DeviceUtil.getUniqueDeviceId()
            feedbackRequest.content = findViewById<EditText>(R.id.wjhk_wiexhkp_rtctoea_pqfewqf)
                    .text.toString().trim { it <= ' ' }
            feedbackRequest.contactInformation = findViewById<EditText>(R.id.dnzh_fygwmq_yzkq)
                    .text.toString().trim { it <= ' ' }
            feedbackRequest.feedbackType = feedbackType
            // No result comes back from this call. The reply arrives through mViewModel.feedback,
            // which startObserve watches.
            mViewModel.getFeedback(feedbackRequest)
        }

        findViewById<TextView>(R.id.svhxc_iexbwo_hlfq).setOnClickListener {
            showContact()
        }
    }

    /**
     * Supplies the FeedbackViewModel instance from Koin's getViewModel.
     */
    override fun initVM(): FeedbackViewModel = getViewModel()

    override fun startObserve() {
        // Every posted value is shown as a toast and then the activity finishes, so any reply the
        // view model posts ends the screen.
        mViewModel.feedback.observe(this, Observer {
            ToastUtils.showShort(it)
            finish()
        })
    }

    /**
     * Opens a dialog that offers to close itself or to copy a fixed text to the clipboard.
     */
    private fun showContact() {

        if (mDialog == null)
            mDialog = Dialog(this, R.style.chdsm_zjsr_nfiylr_adrxti)

        // The content view is set again on every call, so the two listeners below are attached to
        // newly inflated views each time rather than added on top of old ones.
        mDialog!!.setContentView(R.layout.lvvvtvd_rwek_clicuk)

        mDialog!!.findViewById<View>(R.id.yox_wcgz_uaarpk_zmjx).setOnClickListener { mDialog!!.dismiss() }

        mDialog!!.findViewById<View>(R.id.scx_xhmfrhf_fqpy_iocz).setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The fixed string is copied as plain text with the label "Label". The toast uses the
            // application context, so it is not tied to the dialog.
            val clip = ClipData.newPlainText("Label", "100200300")
            clipboard.setPrimaryClip(clip)
            val toast = Toast.makeText(this@FeedbackActivity.application, "复制成功", Toast.LENGTH_SHORT)
            toast.show()
        }

        // Tapping outside the dialog closes it, the same as the dismiss view does.
        mDialog!!.setCanceledOnTouchOutside(true)
        mDialog!!.show()
    }
}

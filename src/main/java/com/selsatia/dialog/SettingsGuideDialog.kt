/*
 * Shows a full-width dialog, with no enter or exit animation, that guides the user to this app's
 * system settings page to turn on a permission. On init it calls loadNative on its container and
 * writes instructions that include the app name. When type is 1 it describes the SMS sending path,
 * and for any other type it describes the storage permission path. One button opens the app
 * details settings screen and closes the dialog, and the other only closes it.
 */
package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import com.welveto.common.click
import com.welveto.common.loadNative
import com.valviria.util.SpanHelper as HighlightTextBuilder
import com.zaldanor.singing.bobo.R

/**
 * 引导设置短信或存储权限弹窗
 */
class SettingsGuideDialog(private val activity: Activity, private var type: Int = 0) : BaseScaleDialog(activity) {

    override fun setWidthScale(): Float = 1f

    override fun getContentViewId(): Int = R.layout.bdaf_vvowkx

    override fun setEnterAnim(): AnimatorSet? = null

    override fun setExitAnim(): AnimatorSet? = null

    override fun init() {
        val nativeContainer = findViewById<FrameLayout>(R.id.qgzk_wabc_vdrkm_ugpvfiw)
        loadNative(activity,nativeContainer,1)
        // type defaults to 0, so callers that pass no type get the storage text.
        if (type == 1) {
            HighlightTextBuilder.with(findViewById(R.id.cfhdb_rwald_amlmwxf))
                .append("在【设置】>【应用程序】>【").append(activity.getString(R.string.app_name))
                .append("】>【信息】> 启用发送短信 ")
                .create()
        } else {
            HighlightTextBuilder.with(findViewById(R.id.cfhdb_rwald_amlmwxf))
                .append("在【设置】>【应用程序】>【").append(activity.getString(R.string.app_name))
                .append("】>【权限】>【存储】中启用储存权限 ")
                .create()
        }
        click(findViewById<TextView>(R.id.payf_guice_btqzi)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI selects this app's own page on the application details screen.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
            // The dialog is closed right after the settings screen is launched, so it is gone when
            // the user comes back.
            dismiss()
        }
        click(findViewById<TextView>(R.id.hdj_zxlw_ynivyqa)) {
            dismiss()
        }
    }
}

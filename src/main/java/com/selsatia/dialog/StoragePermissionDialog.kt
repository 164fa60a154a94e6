/*
 * Tells the user that storage permission is unavailable and where to enable it in settings. The
 * choice is reported through OnSelectQuitListener: one button calls sure and the other calls
 * cancel, and both close the dialog afterwards. init casts tcontext to Activity for loadNative.
 */
package com.selsatia.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.welveto.common.loadNative
import com.zaldanor.singing.bobo.R

class StoragePermissionDialog(context: Context, var code: Int) : BaseScaleDialog(context) {
    var tcontext: Context? = context

    override fun getContentViewId(): Int = R.layout.kuiirj_pcoxja_rpqbpr

    override fun init() {
        loadNative(tcontext as Activity, findViewById<FrameLayout>(R.id.twdp_eutqd_ylsdlvk), 1)
        // Codes 0 and 1 both set the title and the settings path that includes the app name. Any
        // other code keeps the layout's text.
        if (code == 1 || code == 0) {
            findViewById<TextView>(R.id.inja_subfqbt_gtqhwv).text = "无法使用存储权限"
            findViewById<TextView>(R.id.dnkxx_fbmzph_abar_alvjwzi).text = "在【设置】>【应用程序】>【${tcontext?.resources?.getString(R.string.app_name)}】>【权限】>【存储】中启用存储权限"
        }
        // Here hjkn_eorvul_bzudlk fires sure, whereas in PermissionTipDialog the same id only
        // closes the dialog.
        findViewById<TextView>(R.id.hjkn_eorvul_bzudlk).setOnClickListener {
            listener?.sure()
            dismiss()
        }
        findViewById<TextView>(R.id.asf_zfgtvu_vsfs_xlzmwnv).setOnClickListener {
            listener?.cancel()
            dismiss()
        }
    }

    var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener?) {
        this.listener = listener
    }

    interface OnSelectQuitListener {
        fun cancel()

        fun sure()
    }

    override fun setEnterAnim() = null

    override fun setExitAnim() = null

    override fun setWidthScale(): Float = 0.8f
}

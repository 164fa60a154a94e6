/*
 * Shows a full-screen dialog explaining one permission, chosen by code: "0" for device and "1" for
 * storage. Each instance displays at most once, because dismiss() marks the code as done and later
 * show() calls for it are skipped. The texts are filled in by initView right after the real show.
 * Back finishes the owner activity instead of closing the dialog.
 */
package com.zaldanor.singing.bobo.ui.splash

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.TextView
import com.zaldanor.singing.bobo.R

class PermissionDialog(context: Context, code: String?) : Dialog(context) {
    private var isDeviceDismissed: Boolean = false
    private var isStorageDismissed: Boolean = false

    //code = 0 读取设备权限 code = 1 读取存储权限
    private var code: String? = "0"

    init {
        this.code = code
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.dsvxao_uxxk)
        window!!.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Looks up views that exist only once onCreate has run during super.show(), which is why
     * show() calls it afterwards rather than onCreate.
     */
    private fun initView() {
        if (code == "0") {
            findViewById<TextView>(R.id.cro_velr_pvsql_difbsx).text =
                "设备权限"
            findViewById<TextView>(R.id.pfydg_gwli_zrqtryu).text =
                "用于识别设备，进行设备安全保障等功能"
        } else if (code == "1") {
            findViewById<TextView>(R.id.cro_velr_pvsql_difbsx).text =
                "存储权限"
            findViewById<TextView>(R.id.pfydg_gwli_zrqtryu).text =
                "用于缓存图片，存储相关必要信息"

        }
    }

    /**
     * Back finishes the owner activity if one was set, and every key returns true, so back never
     * closes the dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ownerActivity != null)
                ownerActivity!!.finish()
        }
        return true
    }

    /**
     * Only "0" and "1" can display. For example, with code "1" the first show() displays the
     * dialog, but after dismiss() sets isStorageDismissed, the next show() does nothing. A null
     * code or any other value never displays.
     */
    override fun show() {
        Log.e("Permissdialog", "show:" + System.currentTimeMillis() + " code = " + code)
        if (code == "0") {
            if (!isDeviceDismissed) {
                super.show()
                initView()
            }
        } else if (code == "1") {
            if (!isStorageDismissed) {
                super.show()
                initView()
            }
        }
    }

    /**
     * Records the current code as done before closing; for codes other than "0" and "1", no flag
     * changes.
     */
    override fun dismiss() {
        Log.e("Permissdialog", "dismiss:" + System.currentTimeMillis() + " code = " + code)
        if (code == "0") {
            isDeviceDismissed = true
        } else if (code == "1") {
            isStorageDismissed = true
        }
        super.dismiss()
    }
}

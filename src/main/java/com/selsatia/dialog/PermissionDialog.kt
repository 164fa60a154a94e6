/*
 * A full-width, top-anchored dialog that explains a permission. onCreate sizes and positions the
 * window, and show fills in the title, body text and icon only when code is 1.
 */
package com.selsatia.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zaldanor.singing.bobo.R

class PermissionDialog(private val mContext: Context, var code: Int) :
    Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oiybr_nqnbb)
        val window = window!!
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.TOP)
        // This second call replaces the semi-transparent background set above, so the window ends
        // up transparent.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置窗口背景色透明
    }


    override fun show() {
        super.show()
        // Views are filled after super.show(), once onCreate has set the layout; for any other
        // code they keep what the layout defines.
        if (code == 1) {//存储
            findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).setText("存储权限使用说明")
            findViewById<TextView>(R.id.cfhdb_rwald_amlmwxf).setText("用于读取和写入相册内容，请开启权限")
            findViewById<ImageView>(R.id.tjipx_hvuwuvd_sndlv).setImageResource(R.mipmap.ipnufl_nupetpo)
        }
    }


}

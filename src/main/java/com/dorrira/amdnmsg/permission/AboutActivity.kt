/*
 * Shows a screen whose title is set in code and whose version label is the app version name after
 * "V", sets two stored flags to true, and closes when the back image is tapped.
 */
package com.dorrira.amdnmsg.permission

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.ui.base.BaseActivity
import com.zaldanor.singing.bobo.R
import com.valviria.util.AppInfo
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore

class AboutActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.pocorp_nslp_qsrb

    override fun initData() {
        LayoutUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.wjgit_tjsrrr_bddfjz_mkktnjm))
        LayoutUtil.darkMode(this, true)
        findViewById<TextView>(R.id.hejql_revftd_dikz_koxne).text = "关于我们"
        // The version name comes from AppInfo, so a version name "1.2.0" displays as "V1.2.0".
        findViewById<TextView>(R.id.uwxdj_mgido_intvynt_jgzb).text = "V" + AppInfo.getAppVersionName()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both flags are written every time the screen is built, not only the first time.
        PrefsStore.set("isFirst", true)
        PrefsStore.set("isFirst3", true)
        findViewById<ImageView>(R.id.vofhi_jacppv_kdzjxq_znlzg).setOnClickListener {
            finish()
        }
    }
}

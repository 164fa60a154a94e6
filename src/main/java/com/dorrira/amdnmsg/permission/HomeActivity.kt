package com.dorrira.amdnmsg.permission

import android.os.Bundle
import android.view.View
import com.app.ui.base.BaseActivity
import com.zaldanor.singing.bobo.R

/**
 * Small translucent guide shown above a system settings screen; a tap closes it.
 */
class HomeActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_home_guide

    override fun initView(savedInstanceState: Bundle?) {
        // The whole root is the tap target, so a tap anywhere dismisses the guide.
        findViewById<View>(R.id.home_guide_root).setOnClickListener { finish() }
    }

    override fun initData() {}
}

/*
 * Template for screens. onCreate registers the activity, sets the layout from setLayoutId, then
 * calls initView and initData in that order, so views exist before either of them runs.
 */
package com.app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.androidx.utils.PlateInsideActivityUtil

abstract class BaseActivity : AppCompatActivity() {

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every screen joins the activity stack that popAllActivity closes (account cancel, consent revoke).
        PlateInsideActivityUtil.getInstance().addActivity(this)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        // finishActivity runs only when isFinishing is true. A destroy without finishing, such as
        // a recreation, skips it.
        if (isFinishing) PlateInsideActivityUtil.getInstance().finishActivity(this)
        super.onDestroy()
    }
}

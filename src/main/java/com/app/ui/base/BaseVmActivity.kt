/*
 * Creates mViewModel and starts observing before super.onCreate, so both are ready when
 * BaseActivity calls initView and initData.
 */
package com.app.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

abstract class BaseVmActivity<VM : ViewModel> : BaseActivity() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.onCreate(savedInstanceState)
    }
}

/*
 * Sets mViewModel through initVM and starts observing before super.onViewCreated, so initView and
 * initData can use both.
 */
package com.app.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel

abstract class BaseVmFragment<VM : ViewModel> : BaseFragment() {

    lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }
}

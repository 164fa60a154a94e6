package com.selsatia.dialog

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

/**
 * Dialog base: content from getContentViewId(), width = screen width x setWidthScale(), transparent
 * background. Every subclass answers null for the enter/exit animators, so none is played.
 */
abstract class BaseScaleDialog(context: Context) : Dialog(context) {

    protected val mcontext: Context = context

    abstract fun init()

    abstract fun getContentViewId(): Int

    abstract fun setEnterAnim(): AnimatorSet?

    abstract fun setExitAnim(): AnimatorSet?

    abstract fun setWidthScale(): Float

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is a fraction of the screen, e.g. 1080 px x 0.8 = 864 px. The height wraps the
        // content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * setWidthScale()).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT)
        // init runs last, after setContentView, so findViewById in subclasses finds the inflated
        // views.
        init()
    }
}

/*
 * Applies a push notification choice: it sets the settings checkbox to the given state and stores
 * it under the "push" preference key.
 */
package com.dorrira.amdnmsg.permission

import android.widget.CheckBox
import com.zaldanor.singing.bobo.R
import com.valviria.util.PreferenceHelper

/**
 * 推送开关切换操作
 */
internal class PushToggleAction(
    private val fragment: SettingsFragment,
    private val isChecked: Boolean
) : () -> Unit {
    override fun invoke() {
        // view!! throws if the fragment has no view, so invoke this only while the view exists.
        val view = fragment.view!!
        view.findViewById<CheckBox>(R.id.esb_brdiuyl_vvcfjc).isChecked = isChecked

        // 保存推送设置
        val preferencesHelper = PreferenceHelper.getInstance()
        preferencesHelper.put("push", isChecked)
    }
}

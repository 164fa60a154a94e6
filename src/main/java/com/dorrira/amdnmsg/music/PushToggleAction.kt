/*
 * Sets the fragment's push checkbox to the given state and saves the same value under the "push"
 * preference key. The fragment's view must exist, or the !! throws.
 */
package com.dorrira.amdnmsg.music

import android.widget.CheckBox
import com.valviria.util.PreferenceHelper
import com.zaldanor.singing.bobo.R

internal class PushToggleAction(private val fragment: MineFragment, private val isChecked: Boolean) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<CheckBox>(R.id.fwm_jcme_ykuv).isChecked = isChecked
        PreferenceHelper.getInstance().put("push", isChecked)
    }
}

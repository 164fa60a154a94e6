/*
 * Launches YoungModeSettingActivity through Anko's startActivity on the fragment's activity.
 * requireActivity throws when the fragment is not attached.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.permission.YoungModeSettingActivity
import org.jetbrains.anko.startActivity

internal class OpenYoungModeSettingActivityAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().startActivity<YoungModeSettingActivity>()
    }
}

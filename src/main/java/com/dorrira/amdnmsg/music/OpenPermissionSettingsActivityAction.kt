/*
 * Launches PermissionSettingsActivity through Anko's startActivity on the fragment's activity.
 * requireActivity throws when the fragment is not attached.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.permission.PermissionSettingsActivity
import org.jetbrains.anko.startActivity

internal class OpenPermissionSettingsActivityAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().startActivity<PermissionSettingsActivity>()
    }
}

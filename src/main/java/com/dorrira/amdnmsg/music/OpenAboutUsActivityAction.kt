/*
 * Starts AboutActivity from the fragment's host activity through Anko's startActivity.
 * requireActivity throws if the fragment is detached.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.permission.AboutActivity
import org.jetbrains.anko.startActivity

internal class OpenAboutUsActivityAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().startActivity<AboutActivity>()
    }
}

/*
 * Starts PermissionSettingsActivity from the fragment's host activity with an empty extras array,
 * logging no analytics event.
 */
package com.dorrira.amdnmsg.permission

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 打开应用权限页面
 */
internal class OpenPermissionSettingsActivityAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        AnkoInternals.internalStartActivity(fragment.requireActivity(), PermissionSettingsActivity::class.java, emptyArray())
    }
}

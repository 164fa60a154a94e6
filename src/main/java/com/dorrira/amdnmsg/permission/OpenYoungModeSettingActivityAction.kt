/*
 * Starts YoungModeSettingActivity from the fragment's host activity with an empty extras array;
 * requireActivity throws if the fragment is detached.
 */
package com.dorrira.amdnmsg.permission

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 打开青少年模式页面
 */
internal class OpenYoungModeSettingActivityAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        AnkoInternals.internalStartActivity(fragment.requireActivity(), YoungModeSettingActivity::class.java, emptyArray())
    }
}

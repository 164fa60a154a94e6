/*
 * Logs an about-us analytics event, then starts AboutActivity from the fragment's host activity
 * with no intent extras.
 */
package com.dorrira.amdnmsg.permission

import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 打开关于我们页面
 */
internal class OpenAboutUsActivityAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        MobclickAgent.onEvent(fragment.requireActivity(), "gywm")
        AnkoInternals.internalStartActivity(fragment.requireActivity(), AboutActivity::class.java, emptyArray())
    }
}

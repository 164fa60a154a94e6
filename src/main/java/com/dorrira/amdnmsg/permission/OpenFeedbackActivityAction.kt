/*
 * Logs a feedback analytics event, then starts FeedbackActivity from the fragment's host activity
 * with no intent extras.
 */
package com.dorrira.amdnmsg.permission

import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 打开意见反馈页面
 */
internal class OpenFeedbackActivityAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        MobclickAgent.onEvent(fragment.requireActivity(), "yjfk")
        AnkoInternals.internalStartActivity(fragment.requireActivity(), FeedbackActivity::class.java, emptyArray())
    }
}

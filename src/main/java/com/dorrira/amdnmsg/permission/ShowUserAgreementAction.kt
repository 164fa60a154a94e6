/*
 * Logs a user agreement analytics event, then opens the user agreement through WebHelper.showWeb1
 * by the user_agreement key and a title.
 */
package com.dorrira.amdnmsg.permission

import com.dorrira.amdnmsg.web.WebHelper
import com.umeng.analytics.MobclickAgent

/**
 * 显示用户协议
 */
internal class ShowUserAgreementAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        MobclickAgent.onEvent(fragment.requireActivity(), "yhxy")
        WebHelper.showWeb1(fragment.requireActivity(), "user_agreement", "用户协议")
    }
}

/*
 * Logs a privacy policy analytics event, then opens the privacy agreement through
 * WebHelper.showWeb1 using the privacy_agreement key and a title.
 */
package com.dorrira.amdnmsg.permission

import com.dorrira.amdnmsg.web.WebHelper
import com.umeng.analytics.MobclickAgent

/**
 * 显示隐私协议
 */
internal class ShowPrivacyPolicyAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        MobclickAgent.onEvent(fragment.requireActivity(), "ysxy")
        WebHelper.showWeb1(fragment.requireActivity(), "privacy_agreement", "隐私协议")
    }
}

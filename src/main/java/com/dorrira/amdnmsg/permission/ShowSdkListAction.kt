/*
 * Opens the third-party SDK list through WebHelper.showWeb1 by the sdk_list_agreement key, with no
 * analytics event.
 */
package com.dorrira.amdnmsg.permission

import com.dorrira.amdnmsg.web.WebHelper

/**
 * 显示SDK列表
 */
internal class ShowSdkListAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb1(fragment.requireActivity(), "sdk_list_agreement", "第三方SDK列表")
    }
}

/*
 * Opens the personal information collection list through WebHelper.showWeb1, passing a key rather
 * than an address, plus a title.
 */
package com.dorrira.amdnmsg.permission

import com.dorrira.amdnmsg.web.WebHelper

/**
 * 显示个人信息列表
 */
internal class ShowPersonalInfoListAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb1(fragment.requireActivity(), "detailed_list_agreement", "收集个人信息明示清单")
    }
}

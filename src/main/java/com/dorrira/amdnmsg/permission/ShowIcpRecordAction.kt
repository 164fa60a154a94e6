/*
 * Opens the government ICP filing query page through WebHelper.showWeb, passing a fixed address
 * and a page title.
 */
package com.dorrira.amdnmsg.permission

import com.dorrira.amdnmsg.web.WebHelper

/**
 * 显示ICP备案信息
 */
internal class ShowIcpRecordAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb(
            fragment.requireActivity(),
            "https://beian.miit.gov.cn/#/Integrated/recordQuery",
            "ICP/IP地址/域名信息备案管理系统"
        )
    }
}

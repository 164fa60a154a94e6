/*
 * Passes the fragment's activity, the ICP filing record query URL and a fixed title to
 * WebHelper.showWeb.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.web.WebHelper

class ShowIcpWebAction(private val fragment: RingMusicFragment) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb(
            fragment.requireActivity(),
            "https://beian.miit.gov.cn/#/Integrated/recordQuery",
            "ICP/IP地址/域名信息备案管理系统"
        )
    }
}

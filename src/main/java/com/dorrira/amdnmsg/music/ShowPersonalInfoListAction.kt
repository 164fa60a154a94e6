/*
 * Opens the web page listing the personal information collected. It passes WebHelper.showWeb1 the
 * content key and the page title.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.web.WebHelper

internal class ShowPersonalInfoListAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb1(
            fragment.requireActivity(),
            "detailed_list_agreement",
            "收集个人信息明示清单"
        )
    }
}

/*
 * Shows the third-party SDK list page through WebHelper.showWeb1, keyed by "sdk_list_agreement"
 * and titled accordingly.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.web.WebHelper

internal class ShowSdkListAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb1(
            fragment.requireActivity(),
            "sdk_list_agreement",
            "第三方SDK列表"
        )
    }
}

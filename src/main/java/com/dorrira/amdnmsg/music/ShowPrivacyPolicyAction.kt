/*
 * Opens the privacy agreement page through WebHelper.showWeb1, passing its key and title.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.web.WebHelper

internal class ShowPrivacyPolicyAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb1(fragment.requireActivity(), "privacy_agreement", "隐私协议")
    }
}

/*
 * Opens the user agreement page through WebHelper.showWeb1, keyed by "user_agreement".
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.web.WebHelper

internal class ShowUserAgreementAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        WebHelper.showWeb1(fragment.requireActivity(), "user_agreement", "用户协议")
    }
}

/*
 * Starts FeedbackActivity from the fragment's host activity through Anko's startActivity.
 * requireActivity throws if the fragment is detached.
 */
package com.dorrira.amdnmsg.music

import com.dorrira.amdnmsg.permission.FeedbackActivity
import org.jetbrains.anko.startActivity

internal class OpenFeedbackActivityAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().startActivity<FeedbackActivity>()
    }
}

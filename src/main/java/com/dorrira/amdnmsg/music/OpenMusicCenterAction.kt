/*
 * Starts SearchActivity from the fragment's hosting activity through Anko's reified startActivity
 * helper.
 */
package com.dorrira.amdnmsg.music

import org.jetbrains.anko.startActivity

class OpenMusicCenterAction(private val fragment: RingMusicFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().startActivity<SearchActivity>()
    }
}

/*
 * Opens HotMusicActivity for the fragment's subHotId list, passing that id as "subid" and a fixed
 * title as "name".
 */
package com.dorrira.amdnmsg.music

import android.content.Intent

class HotListAction(private val fragment: RingMusicFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), HotMusicActivity::class.java)
        intent.putExtra("subid", fragment.subHotId)
        intent.putExtra("name", "热门歌单")
        fragment.startActivity(intent)
    }
}

/*
 * Opens HotMusicActivity for the fragment's subHjId list, passing that id as "subid" and a fixed
 * title as "name".
 */
package com.dorrira.amdnmsg.music

import android.content.Intent

class OldSongListAction(private val fragment: RingMusicFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), HotMusicActivity::class.java)
        intent.putExtra("subid", fragment.subHjId)
        intent.putExtra("name", "怀旧老歌")
        fragment.startActivity(intent)
    }
}

/*
 * Opens HotMusicActivity for the fragment's subNewId list, passing that id as "subid" and a fixed
 * title as "name".
 */
package com.dorrira.amdnmsg.music

import android.content.Intent

class NewListAction(private val fragment: RingMusicFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), HotMusicActivity::class.java)
        intent.putExtra("subid", fragment.subNewId)
        intent.putExtra("name", "最新歌单")
        fragment.startActivity(intent)
    }
}

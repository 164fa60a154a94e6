/*
 * Opens HotMusicActivity for the fragment's subLXId list, passing that id as "subid" and a fixed
 * title as "name".
 */
package com.dorrira.amdnmsg.music

import android.content.Intent

class NetPopularListAction(private val fragment: RingMusicFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), HotMusicActivity::class.java)
        intent.putExtra("subid", fragment.subLXId)
        intent.putExtra("name", "网络流行")
        fragment.startActivity(intent)
    }
}

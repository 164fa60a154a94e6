/*
 * Opens HotMusicActivity for the fragment's subCyyId list, passing that id as "subid" and a fixed
 * title as "name".
 */
package com.dorrira.amdnmsg.music

import android.content.Intent

class PureMusicListAction(private val fragment: RingMusicFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), HotMusicActivity::class.java)
        intent.putExtra("subid", fragment.subCyyId)
        intent.putExtra("name", "纯音乐")
        fragment.startActivity(intent)
    }
}

/*
 * Creates a playlist from the name entered in the input dialog, appends it to the JSON-stored
 * playlist list, saves it and refreshes the fragment's adapter with the result.
 */
package com.dorrira.amdnmsg.music

import com.welveto.common.setSongListString
import com.welveto.common.songListString
import com.valviria.util.JsonUtils
import com.zalrato.edsg.SongListResponse
import com.selsatia.dialog.InputDialog

/**
 * 添加歌单点击事件
 */
class AddSongListener(private val mineFragment: MineFragment) : InputDialog.Linstener {
    override fun onClick(name: String) {
        // The creation time in milliseconds is the playlist's key: DeleteSongAction closes a row's
        // swipe layout by this value.
        val songListResponse = SongListResponse(
            mutableListOf(), name, "", "", 0, "", "",
            System.currentTimeMillis()
        )
        var list: MutableList<SongListResponse> = mutableListOf()
        val savedSongList = songListString
        // A missing or empty saved string starts a fresh list.
        if (!savedSongList.isNullOrEmpty()) {
            list = JsonUtils.stringToList(savedSongList, SongListResponse::class.java)
        }
        list.add(songListResponse)
        setSongListString(list)
        mineFragment.songListAdapter?.setNewInstance(list)

    }
}

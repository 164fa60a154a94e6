/*
 * Removes the playlist at an adapter position from the JSON-stored list, saves the list, refreshes
 * the adapter and closes that row's swipe layout, keyed by the playlist's creation time.
 */
package com.dorrira.amdnmsg.music

import com.welveto.common.setSongListString
import com.welveto.common.songListString
import com.valviria.util.JsonUtils
import com.zalrato.edsg.SongListResponse

/**
 * 删除歌单
 */
internal class DeleteSongAction(
    private val position: Int, private val mineFragment: MineFragment,
    private val bean: SongListResponse
) : () -> Unit {

    override fun invoke() {
        var list: MutableList<SongListResponse> = mutableListOf()
        val savedSongList = songListString
        if (!savedSongList.isNullOrEmpty()) {
            list = JsonUtils.stringToList(savedSongList, SongListResponse::class.java)
        }
        // The position must be a valid index into the saved list; if the list is empty or shorter,
        // this throws IndexOutOfBoundsException.
        list.removeAt(position)
        setSongListString(list)
        mineFragment.songListAdapter?.setNewInstance(list)
        mineFragment.songListAdapter?.binderHelper?.closeLayout(bean.time.toString())
    }

}

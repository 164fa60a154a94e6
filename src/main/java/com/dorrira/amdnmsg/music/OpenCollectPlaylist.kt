/*
 * Serializes the fragment's collected songs to JSON and opens SongListActivity, passing a fixed
 * title, type "collect" and the song JSON as extras.
 */
package com.dorrira.amdnmsg.music

import com.valviria.util.JsonUtils
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 点击收藏歌曲
 */
internal class OpenCollectPlaylist(private val mineFragment: MineFragment) : () -> Unit {
    override fun invoke() {
        val songList = JsonUtils.objectToString(mineFragment.collectList)
        AnkoInternals.internalStartActivity(
            mineFragment.requireActivity(), SongListActivity::class.java, arrayOf(
                "title" to "收藏歌单", "type" to "collect",
                "songList" to songList
            )
        )
    }
}

/*
 * Click handler for the hot-song adapter: each onPlay wraps position, song and isGoPlaying in a
 * HotPlayAction and hands it to loadGGIn.
 */
package com.dorrira.amdnmsg.music

import com.welveto.common.loadGGIn
import com.zalrato.edsg.SongListResponse
import com.ui.adapter.SongCoverAdapter

class HotMusicPlayListener(private val fragment: RingMusicFragment) : SongCoverAdapter.Linstener {
    override fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean) {
        fragment.requireActivity().loadGGIn(HotPlayAction(bean, isGoPlaying, fragment, position))
    }
}

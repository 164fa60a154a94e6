/*
 * Click handler for the new-song adapter, which is SongCoverActivityAdapter imported under the
 * alias HomeHotMusicAdapter; each onPlay wraps its arguments in a NewPlayAction for loadGGIn.
 */
package com.dorrira.amdnmsg.music

import com.welveto.common.loadGGIn
import com.zalrato.edsg.SongListResponse
import com.ui.adapter.SongCoverActivityAdapter as HomeHotMusicAdapter

class NewMusicPlayListener(private val fragment: RingMusicFragment) : HomeHotMusicAdapter.Linstener {
    override fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean) {
        // NewPlayAction takes the fragment first, unlike HotPlayAction's argument order.
        fragment.requireActivity().loadGGIn(
            NewPlayAction(
                fragment,
                bean,
                isGoPlaying,
                position
            )
        )
    }
}

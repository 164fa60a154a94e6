/*
 * Reacts to a tapped song in the fragment's hot list by updating its isPlaying flags and adapters,
 * posting a PlayerState with the song and whole hot list, and optionally opening PlayerActivity.
 */
package com.dorrira.amdnmsg.music

import com.pelnotra.app.music.player.PlayerActivity
import com.zalrato.edsg.PlayerState
import com.zalrato.edsg.SongListResponse
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class HotPlayAction(
    private val bean: SongListResponse.Data,
    private val isGoPlaying: Boolean,
    private val fragment: RingMusicFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // Song already flagged as playing: unless isGoPlaying, every hot flag is cleared and
        // PlayerState goes out with true; otherwise nothing changes here.
        if (bean.isPlaying) {
            if (!isGoPlaying) {
                for (it in fragment.musicHotList) {
                    it.isPlaying = false
                }
                fragment.hotMusicAdapter?.notifyDataSetChanged()
                EventBus.getDefault().post(PlayerState(bean, true, fragment.musicHotList))
            }
        } else {
            for (i in fragment.musicHotList) {
                i.isPlaying = false
            }
            // Only the row at position is flagged, so position must index musicHotList or this
            // throws.
            fragment.musicHotList[position].isPlaying = true
            fragment.hotMusicAdapter?.notifyDataSetChanged()
            // The new list is cleared too, so across both lists only this one row stays flagged as
            // playing.
            for (it in fragment.musicNewList) {
                it.isPlaying = false
            }
            fragment.newMusicAdapter?.notifyDataSetChanged()
            EventBus.getDefault().post(PlayerState(bean, false, fragment.musicHotList))
        }
        // Runs after either branch, so PlayerActivity opens whether or not the song was playing.
        if (isGoPlaying) {
            fragment.requireActivity().startActivity<PlayerActivity>()
        }
    }
}

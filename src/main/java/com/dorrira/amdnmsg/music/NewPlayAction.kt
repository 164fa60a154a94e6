/*
 * Mirrors HotPlayAction for the new-song list: updates isPlaying flags in both lists and their
 * adapters, posts a PlayerState carrying musicNewList, and can open PlayerActivity.
 */
package com.dorrira.amdnmsg.music

import com.pelnotra.app.music.player.PlayerActivity
import com.zalrato.edsg.PlayerState
import com.zalrato.edsg.SongListResponse
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class NewPlayAction(
    private val fragment: RingMusicFragment,
    private val bean: SongListResponse.Data,
    private val isGoPlaying: Boolean,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        // Reset on every call, whichever branch runs; HotPlayAction leaves this flag alone.
        fragment.isShowInter = false
        // Already playing: unless isGoPlaying, all new-list flags are cleared and PlayerState is
        // posted with true.
        if (bean.isPlaying) {
            if (!isGoPlaying) {
                for (it in fragment.musicNewList) {
                    it.isPlaying = false
                }
                fragment.newMusicAdapter?.notifyDataSetChanged()
                EventBus.getDefault().post(PlayerState(bean, true, fragment.musicNewList))
            }
        } else {
            for (it in fragment.musicNewList) {
                it.isPlaying = false
            }
            // Throws if position is outside musicNewList; only that row stays flagged after the
            // clear above.
            fragment.musicNewList[position].isPlaying = true
            fragment.newMusicAdapter?.notifyDataSetChanged()

            // Clearing the hot list keeps a single playing row across both lists.
            for (it in fragment.musicHotList) {
                it.isPlaying = false
            }
            fragment.hotMusicAdapter?.notifyDataSetChanged()

            EventBus.getDefault().post(PlayerState(bean, false, fragment.musicNewList))

        }

        // Opens the player screen after whichever branch ran above.
        if (isGoPlaying) {
            fragment.requireActivity().startActivity<PlayerActivity>()
        }
    }
}

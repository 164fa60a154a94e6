/*
 * Reacts to a tap on one music-list entry: an entry that is not already playing becomes the only
 * playing one, the adapter redraws, and a PlayerState event is posted.
 */
package com.dorrira.amdnmsg.music

import com.pelnotra.app.music.player.PlayerActivity
import com.zalrato.edsg.PlayerState
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

internal class PlayClickAction(private val activity: HotMusicActivity,
                               private val position: Int) : () -> Unit {

    override fun invoke() {
        val data = activity.musicList[position]
        if (!data.isPlaying) {
            // Clearing every flag first keeps at most one entry marked as playing.
            activity.musicList.forEachIndexed { i, _ ->
                activity.musicList[i].isPlaying = false
            }
            activity.musicList[position].isPlaying = true
            activity.homeHotMusicAdapter?.notifyDataSetChanged()
            EventBus.getDefault().post(PlayerState(data, false, activity.musicList))
        }
        // This runs even when the entry was already playing, so the player screen always opens.
        AnkoInternals.internalStartActivity(activity, PlayerActivity::class.java, arrayOf())
    }

}

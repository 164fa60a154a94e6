/*
 * Toggles playback through the service after posting the state it will then have: the flag is the
 * negation of the current playing state.
 */
package com.pelnotra.app.music.player

import com.zalrato.edsg.PlaybackState
import org.greenrobot.eventbus.EventBus

internal class PlayPauseAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        val playbackState = PlaybackState(activity.serviceBinder!!.getCurrentMusic()!!, !activity.serviceBinder!!.isPlaying())
        EventBus.getDefault().post(playbackState)
        activity.serviceBinder!!.playOrPause()
    }
}

/*
 * Asks the bound playback service to skip to the next song.
 */
package com.pelnotra.app.music.player

internal class PlayNextAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.serviceBinder!!.playNext()
    }
}

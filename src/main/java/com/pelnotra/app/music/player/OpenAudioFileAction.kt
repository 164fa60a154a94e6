/*
 * Hands the current song's audio to another app, and does nothing if no song is current; a value
 * not starting with "http" is opened as a local file, otherwise as text.
 */
package com.pelnotra.app.music.player

import java.io.File

internal class OpenAudioFileAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        val data = activity.serviceBinder!!.getCurrentMusic() ?: return
        if (!data.audiourl.startsWith("http") && !data.audiourl.startsWith("https")) {
            FileOpenUtils.openFileByApp(activity, File(data.audiourl))
        } else {
            FileOpenUtils.openTextByApp(activity, data.audiourl)
        }
    }
}

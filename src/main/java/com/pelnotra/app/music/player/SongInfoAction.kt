/*
 * Opens a song list dialog for the current item, and does nothing when there is none.
 */
package com.pelnotra.app.music.player

import com.selsatia.dialog.SongListDialog

internal class SongInfoAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        activity.item?.let { SongListDialog(activity, it).show() }
    }
}

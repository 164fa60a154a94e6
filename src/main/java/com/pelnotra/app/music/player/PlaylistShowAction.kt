/*
 * Shows the dialog for the service's playing list, then routes its item taps to
 * PlaylistItemSelectAction, which uses the dialog's own binder.
 */
package com.pelnotra.app.music.player

import com.selsatia.dialog.PlayListDialog

internal class PlaylistShowAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        val playListDialog = PlayListDialog(activity, activity.serviceBinder!!, activity.serviceBinder!!.getPlayingList())
        playListDialog.show()
        playListDialog.itemClickListener = PlaylistItemSelectAction(activity, playListDialog)
    }
}

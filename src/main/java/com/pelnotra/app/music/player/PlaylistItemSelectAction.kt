/*
 * Handles a tap in the playlist dialog: dataDeal rebuilds the playing list around the tapped song,
 * the result and its start position go to the dialog's service binder, and then the service's
 * current song and playing state are posted.
 */
package com.pelnotra.app.music.player

import com.welveto.common.dataDeal
import com.zalrato.edsg.PlaybackState
import com.zalrato.edsg.SongListResponse
import com.selsatia.dialog.PlayListDialog
import org.greenrobot.eventbus.EventBus

internal class PlaylistItemSelectAction(
    private val activity: PlayerActivity,
    private val dialog: PlayListDialog
) : Function2<Int, SongListResponse.Data, Unit> {

    override fun invoke(position: Int, data: SongListResponse.Data) {
        val dataDeal = dataDeal(activity, data, dialog.serviceBinder!!.getPlayingList())
        dialog.serviceBinder!!.addPlayList(dataDeal.position, dataDeal.mList)
        EventBus.getDefault().post(PlaybackState(dialog.serviceBinder!!.getCurrentMusic()!!, dialog.serviceBinder!!.isPlaying()))
    }
}

/*
 * Opens a playlist dialog over the activity's current playing list; picking an item rebuilds the
 * list through dataDeal, loads it into the service at the returned position and posts the
 * resulting PlaybackState.
 */
package com.pelnotra.main

import com.welveto.common.dataDeal
import com.zalrato.edsg.PlaybackState
import com.selsatia.dialog.PlayListDialog
import org.greenrobot.eventbus.EventBus

internal class MiniPlayerPlaylistShowAction(
    private val mainActivity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        PlayListDialog(
            mainActivity,
            mainActivity.serviceBinder!!,
            mainActivity.serviceBinder!!.playingList
        ).also { dialog ->
            dialog.show()
            // Set after show(); the posted isPlaying is read as is, not inverted.
            dialog.itemClickListener = { _, bean ->
                val data = dataDeal(mainActivity, bean, dialog.serviceBinder!!.playingList)
                dialog.serviceBinder!!.addPlayList(data.position, data.mList)
                EventBus.getDefault().post(
                    PlaybackState(
                        current = dialog.serviceBinder!!.currentMusic!!,
                        isPlaying = dialog.serviceBinder!!.isPlaying,
                    )
                )
            }
        }
    }
}

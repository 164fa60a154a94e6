/*
 * Toggles playback from the mini player, first posting a PlaybackState with the inverted isPlaying
 * flag so listeners see the new state.
 */
package com.pelnotra.main

import com.zalrato.edsg.PlaybackState
import org.greenrobot.eventbus.EventBus

internal class MiniPlayerPlayPauseAction(
    private val mainActivity: MainActivity,
) : () -> Unit {
    /**
     * Throws when serviceBinder or currentMusic is null.
     */
    override fun invoke() {
        // 发送播放状态更新事件
        EventBus.getDefault().post(
            PlaybackState(
                current = mainActivity.serviceBinder!!.currentMusic!!,
                isPlaying = !mainActivity.serviceBinder!!.isPlaying,
            )
        )
        mainActivity.serviceBinder!!.playOrPause()
    }
}

/*
 * Holds mutable playback state: the current track, whether playback is stopped (true by default),
 * and the working track list.
 */
package com.zalrato.edsg

class PlayerState(current: SongListResponse.Data, isStop: Boolean = true, musicNewList: MutableList<SongListResponse.Data> = mutableListOf()) {
    var current: SongListResponse.Data = current
    var musicNewList: MutableList<SongListResponse.Data> = musicNewList
    var isStop: Boolean = isStop
}

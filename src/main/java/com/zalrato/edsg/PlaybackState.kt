/*
 * Holds the current song entry and whether it plays, false by default.
 */
package com.zalrato.edsg

class PlaybackState(
    var current: SongListResponse.Data,
    var isPlaying: Boolean = false,
)

package com.zalrato.edsg

/**
 * A photo (mode_type 1) or video (mode_type 2) found in the media store.
 */
data class MediaItem(val path: String, val name: String?, val size: Long, val modified: Long, val mode_type: Int)

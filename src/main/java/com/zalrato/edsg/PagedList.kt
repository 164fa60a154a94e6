/*
 * Pairs an Int position with a mutable song-entry list, empty by default.
 */
package com.zalrato.edsg

class PagedList(
    var position: Int,
    var mList: MutableList<SongListResponse.Data> =  mutableListOf()
)

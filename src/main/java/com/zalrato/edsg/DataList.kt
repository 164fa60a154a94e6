/*
 * Wraps a mutable list of song entries, empty by default.
 */
package com.zalrato.edsg

class DataList(
    var mList: MutableList<SongListResponse.Data> = mutableListOf()
)

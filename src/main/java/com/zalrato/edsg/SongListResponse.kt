/*
 * Models a song list response whose data field, which may be null, holds the tracks as Data
 * entries. Each Data entry carries track metadata as strings plus a mutable isPlaying flag.
 */
package com.zalrato.edsg

class SongListResponse(
    var data: List<Data>?,
    var desc: String,
    var retcode: String,
    var retdesc: String,
    var total: Int,
    var px: String,
    var more: String,
    var time: Long,
) {
    class Data(
        var audiourl: String,
        var aword: String,
        var charge: String,
        var duration: String,
        var icon: String,
        var id: String,
        var imgurl: String,
        var listencount: String,
        var mp3sz: String,
        var singer: String,
        var tfns: String,
        var title: String,
        var isPlaying: Boolean,
    )
}

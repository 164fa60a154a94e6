package com.download.photo

/** One download: its URL, where it is saved, and its progress in percent (0..100). */
class DownloadTask(val url: String, val savePath: String) {
    /**
     * Updated on OkHttp's thread; it is set to 100 only once the file is in place.
     */
    var percent: Float = 0f
}

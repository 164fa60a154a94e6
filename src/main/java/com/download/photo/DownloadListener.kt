/*
 * Callbacks for one downloadPhotoUrl call. onAlreadyDownload alone when the file exists; otherwise
 * onPrepare first, then onStart and onDownloading as bytes arrive, ending in onCompleted or
 * onError.
 */
package com.download.photo

/** Progress of one PhotoDownloader download; called on OkHttp's thread. */
interface DownloadListener {
    fun onAlreadyDownload()
    fun onPrepare(downloadTask: DownloadTask?)
    fun onStart(downloadTask: DownloadTask?)
    fun onDownloading(downloadTask: DownloadTask?)
    fun onPause(downloadTask: DownloadTask?)
    fun onCancel(downloadTask: DownloadTask?)
    fun onCompleted(downloadTask: DownloadTask?)
    /**
     * errorCode is PhotoDownloader.ERROR_NETWORK or ERROR_HTTP.
     */
    fun onError(downloadTask: DownloadTask?, errorCode: Int)
}

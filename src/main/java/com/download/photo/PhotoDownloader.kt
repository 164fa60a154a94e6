/*
 * Downloads a URL into the app's pictures folder and reports progress to a DownloadListener.
 * downloadPhotoUrl skips the work when the target file exists. Otherwise it records a downloading
 * row and enqueues the request on a shared OkHttp client. It then streams the body into a ".part"
 * file and renames that file to the final name when done. The error and completion paths go
 * through record(), which stores the status and closes the DAO once the status is final.
 */
package com.download.photo

import android.os.Environment
import com.app.download.DownloadDao
import com.app.download.DownloadInfo
import com.app.main.MainApplication
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Downloads a picture to a file named after its URL, in the app's pictures folder; keeps a record in table_download. */
object PhotoDownloader {
    const val ERROR_NETWORK = 1
    const val ERROR_HTTP = 2
    const val STATUS_DOWNLOADING = 1
    const val STATUS_COMPLETED = 2
    const val STATUS_ERROR = 3

    private val client = OkHttpClient()

    /**
     * A null URL never counts as downloaded.
     */
    fun checkPhotoDownload(url: String?): Boolean = url != null && File(getPhotoSavePath(url)).exists()

    fun getPhotoSavePath(url: String?): String {
        // Falls back to a Pictures folder under internal storage when getExternalFilesDir returns
        // null.
        val dir = MainApplication.CONTEXT.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(MainApplication.CONTEXT.filesDir, Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        val name = url.orEmpty().substringAfterLast('/').substringBefore('?')
        return File(dir, Integer.toHexString(url.hashCode()) + "_" + name).absolutePath
    }

    fun downloadPhotoUrl(url: String?, l: DownloadListener) {
        if (checkPhotoDownload(url)) {
            l.onAlreadyDownload()
            return
        }
        val task = DownloadTask(url.orEmpty(), getPhotoSavePath(url))
        val file = File(task.savePath)
        val info = DownloadInfo().apply { downloadId = task.url; this.url = task.url; saveDirPath = file.parent; fileName = file.name }
        val dao = DownloadDao(MainApplication.CONTEXT)
        // Each call writes info with the new status through dao.update, and any status other than
        // downloading also closes the DAO, so no record call may follow a final one.
        val record = { status: Int -> info.downloadStatus = status; dao.update(info); if (status != STATUS_DOWNLOADING) dao.closeDao() }
        record(STATUS_DOWNLOADING)
        l.onPrepare(task)
        // OkHttp throws IllegalArgumentException for a URL it cannot parse; that case is reported
        // as ERROR_NETWORK.
        val request = try {
            Request.Builder().url(task.url).build()
        } catch (e: IllegalArgumentException) {
            record(STATUS_ERROR)
            l.onError(task, ERROR_NETWORK)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                record(STATUS_ERROR)
                l.onError(task, ERROR_NETWORK)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every return path below.
                response.use {
                    if (!response.isSuccessful) {
                        record(STATUS_ERROR)
                        l.onError(task, ERROR_HTTP)
                        return
                    }
                    l.onStart(task)
                    val body = response.body!!
                    val total = body.contentLength()
                    info.totalSize = total
                    // Writing to ".part" first means checkPhotoDownload sees the final path only
                    // once the whole body has arrived.
                    val part = File(task.savePath + ".part")
                    try {
                        body.byteStream().use { input ->
                            part.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                var done = 0L
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    info.completedSize = done
                                    // An unknown length (-1) keeps percent at 0 for the whole
                                    // download.
                                    val percent = if (total > 0) done * 100f / total else 0f
                                    // Fires only when the whole percent changes. With total
                                    // 200000, the first 8192 bytes give 4.096%, so int 4 differs
                                    // from 0 and listeners are notified; at most about 100 calls
                                    // result.
                                    if (percent.toInt() != task.percent.toInt()) {
                                        task.percent = percent
                                        l.onDownloading(task)
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // Deleting the partial file ensures no half-written ".part" stays behind.
                        part.delete()
                        record(STATUS_ERROR)
                        l.onError(task, ERROR_NETWORK)
                        return
                    }
                    part.renameTo(File(task.savePath))
                    task.percent = 100f
                    // totalSize and completedSize reach the DAO only in this final record or an
                    // error record, since record is the only caller of update.
                    record(STATUS_COMPLETED)
                    l.onCompleted(task)
                }
            }
        })
    }
}

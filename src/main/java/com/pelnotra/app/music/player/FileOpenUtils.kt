package com.pelnotra.app.music.player

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands the current track to another app: a local file through the FileProvider
 * (authority "<package>.fileprovider", API 24+), a URL as shared text.
 */
object FileOpenUtils {

    fun openFileByApp(activity: Activity, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match the FileProvider declared in the manifest.
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "audio/*")
        activity.startActivity(Intent.createChooser(intent, file.name))
    }

    fun openTextByApp(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // A null chooser title lets the system use its default.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

/*
 * Writes bitmaps into the public Pictures directory and classifies paths by file extension or
 * through MediaRepository.
 */
package com.valviria.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves pictures to the gallery directory; file helpers by extension. */
public class ImageSaver {

    /** Writes the bitmap as JPEG under Pictures/ and returns its absolute path. */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Package name plus current milliseconds keeps names apart between saves.
        File file = new File(dir, context.getPackageName() + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // Only the error is logged; the path is returned either way, so callers can check it
            // with isExists.
            LogUtil.e("saveBitmap " + e);
        }
        return file.getAbsolutePath();
    }

    public static int getDocumentType(String path) {
        return MediaRepository.getDocumentType(path);
    }

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    /** 1 audio, 2 image, 3 video, -1 other. */
    public static int getFileType(String path) {
        if (path == null) return -1;
        // Lower-casing lets upper-case extensions match: SONG.MP3 gives 1. Each pattern must match
        // the whole name, so the extension must come last; a.mp3.txt gives -1.
        String name = path.toLowerCase();
        if (name.matches(".*\\.(mp3|wav|aac|m4a|flac|ogg|amr)$")) return 1;
        if (name.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) return 2;
        if (name.matches(".*\\.(mp4|3gp|avi|mkv|mov|wmv|flv)$")) return 3;
        return -1;
    }
}

/*
 * Reads the MediaStore for audio, images, videos, documents and other files on external storage,
 * turns rows into app model objects, and deletes entries by path. A lazily created singleton keeps
 * the application context and its ContentResolver in static fields that every instance method
 * uses. The four media-table queries skip rows whose DATA path no longer exists on disk, and each
 * listing swallows exceptions and returns whatever list was built so far. Each delete first
 * removes the MediaStore row matching the path and falls back to deleting the file directly when
 * no row matched.
 */
package com.valviria.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.zalrato.edsg.DocumentItem;
import com.zalrato.edsg.ApkItem;
import com.zalrato.edsg.MediaItem;
import com.zalrato.edsg.AudioItem;
import com.zalrato.edsg.FileItem;
import com.zalrato.edsg.SongListResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaRepository {

    private static final String TAG = "MediaRepository";

    private static Context mContext;

    /**
     * Guards first creation of the singleton in getInstance.
     */
    private static Object mLock = new Object();

    /**
     * Volatile so a thread that sees a non-null value in the unlocked check also sees the fully
     * built instance.
     */
    private static volatile MediaRepository mInstance = null;

    private static ContentResolver mContentResolver = null;

    /**
     * Only the first caller's context is used; later context arguments are ignored, and storing
     * the application context avoids holding an Activity.
     */
    public static MediaRepository getInstance(Context context) {

        if (null == mInstance) {
            synchronized (mLock) {
                if (null == mInstance) {
                    mContext = context.getApplicationContext();
                    mContentResolver = mContext.getContentResolver();
                    mInstance = new MediaRepository();
                }
            }
        }

        return mInstance;
    }

    public List<SongListResponse.Data> getMusics() {

        List<SongListResponse.Data> musicList = new ArrayList<SongListResponse.Data>();

        Cursor cursor = null;

        try {
            // Sorted by TITLE_KEY; a null cursor makes the loop throw inside the try, so the
            // caller gets an empty list.
            cursor = mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY);

            while (cursor.moveToNext()) {

                String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                File file = new File(filePath);
                if (!file.exists()) continue;

                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // Reads the row's _ID column; this value goes to the Data object as a string.
                int albumId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                Log.d(TAG,"getMusics: id"+albumId+"---name-----"+fileName);
                long fileModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));

                // Duration and id are converted to strings; a null artist or display name becomes
                // "", and the other text fields are left empty.
                SongListResponse.Data data=new SongListResponse.Data(filePath,"","",duration+"","",albumId+"","",
                        "","",artist == null ? "" : artist,
                        "",fileName == null ? "" : fileName,false);
                musicList.add(data);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return musicList;
    }

    public List<MediaItem> getPhotos() {

        List<MediaItem> imageList = new ArrayList<MediaItem>();

        Cursor cursor = null;

        try {
            // Sorted by bucket (folder) name, so photos come back grouped by folder.
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            while (cursor.moveToNext()) {

                final String path=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                File file = new File(path);
                if (!file.exists()) continue;

                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                long fileModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED));


                // Mode type 1 marks a photo; deleteVideoPhoto dispatches on this value.
                MediaItem image = new MediaItem(path, fileName, fileSize, fileModified,1);

                Log.e("123:",image.toString());

                imageList.add(image);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return imageList;
    }

    public List<MediaItem> getVideos() {

        List<MediaItem> videoList = new ArrayList<MediaItem>();

        Cursor cursor = null;

        try {
            cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.TITLE);

            while (cursor.moveToNext()) {

                String path=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                File file = new File(path);
                if (!file.exists()) continue;

                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long fileModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));


                // Mode type 2 marks a video, matching the branch in deleteVideoPhoto.
                MediaItem video = new MediaItem(path, fileName, fileSize, fileModified,2);

                Log.e("123:",video.toString());

                videoList.add(video);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return videoList;
    }

    /**
     * id is the MediaStore video row id; asks for the small MICRO_KIND thumbnail decoded as
     * ARGB_8888.
     */
    public Bitmap getVideoThumbnail(int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return MediaStore.Video.Thumbnails.getThumbnail(mContentResolver, id, MediaStore.Video.Thumbnails.MICRO_KIND, options);
    }

    /**
     * 1：Word 2：Excel 3：PPT 4：pdf 5：txt 6：压缩文件（zip/rar/tar/gz） -1：其他
     */

    public static int getDocumentType(String path){
        // Lowercasing makes the match case-insensitive, e.g. "Report.DOCX" gives 1 and
        // "backup.tar.gz" ends with ".gz" and gives 6.
        String name = path.toLowerCase();
        if(name.endsWith(".doc") || name.endsWith(".docx")){
            return 1;
        }else if(name.endsWith(".xls") || name.endsWith(".xlsx")){
            return 2;
        }else if(name.endsWith(".ppt") || name.endsWith(".pptx" )){
            return 3;
        }else if(name.endsWith(".pdf")){
            return 4;
        }else if(name.endsWith(".txt")){
            return 5;
        }else if(name.endsWith(".zip") || name.endsWith(".rar") || name.endsWith(".tar") || name.endsWith(".gz")){
            return 6;
        }
       return -1;
    }

    /**
     * type 0 means every document kind; 1 to 6 follow the codes of getDocumentType.
     */
    public List<DocumentItem> documents(int type) {

        List<DocumentItem> listFile = new ArrayList<>();
        Cursor cursor = null;

        try{
            Uri uri = MediaStore.Files.getContentUri("external");
            String selection = null;
            String[] selectionArgs = null; // 查询条件
            String sortOrder = null;
            // For a type outside 0 to 6, selectionArgs stays null, the loop below throws, and an
            // empty list is returned.
            if(type == 0){
                selectionArgs = new String[]{"%.doc", "%.docx", "%.xls", "%.xlsx","%.ppt", "%.pptx", "%.pdf", "%.txt","%.zip", "%.rar", "%.tar", "%.gz"};
            }else if(type == 1){
                selectionArgs = new String[]{"%.doc", "%.docx"};
            }else if(type == 2){
                selectionArgs = new String[]{"%.xls", "%.xlsx"};
            }else if(type == 3){
                selectionArgs = new String[]{"%.ppt", "%.pptx"};
            }else if(type == 4){
                selectionArgs = new String[]{"%.pdf"};
            }else if(type == 5){
                selectionArgs = new String[]{"%.txt"};
            }else if(type == 6){
                selectionArgs = new String[]{"%.zip", "%.rar", "%.tar", "%.gz"};
            }
            // Adds one "like ?" clause per pattern, joined with "or"; type 1 gives "_data like ?
            // or _data like ?" bound to "%.doc" and "%.docx".
            for (int i = 0; i < selectionArgs.length; i++) {
                if(i == 0){
                    selection = MediaStore.Files.FileColumns.DATA + " like ?"; // DATA 为文件路径，按后缀模糊匹配
                }else{
                    selection = selection + " or " +  MediaStore.Files.FileColumns.DATA + " like ?";
                }
            }
            // The projection lists only DATA, SIZE and TITLE, so the three indices below refer to
            // those columns.
            cursor = mContentResolver.query(uri, new String[]{MediaStore.Files.FileColumns.DATA,MediaStore.Files.FileColumns.SIZE,MediaStore.MediaColumns.TITLE}, selection, selectionArgs, sortOrder);
            int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                // For type 0, each matched row keeps its own document type instead of the
                // requested 0.
                if(type == 0 && ImageSaver.getDocumentType(path) != -1){
                    long size = cursor.getLong(sizeIndex);
                    String title = cursor.getString(nameIndex);
                    if(ImageSaver.isExists(path)){
                        listFile.add(new DocumentItem(path, title, size,ImageSaver.getDocumentType(path)));
                    }
                    // Skips the typed check below so a type 0 row is never added twice.
                    continue;
                }
                // For a specific type, the row must still exist on disk and re-classify to exactly
                // that type.
                if(ImageSaver.isExists(path) && ImageSaver.getDocumentType(path) == type){
                    long size = cursor.getLong(sizeIndex);
                    String title = cursor.getString(nameIndex);
                    listFile.add(new DocumentItem(path, title, size,type));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return listFile;
    }

    /**
     * Returns true when MediaStore removed a row, or when no row matched and no file exists at the
     * path; false only when the direct file delete fails or an exception is thrown. The other
     * delete methods below follow the same pattern.
     */
    public boolean deleteApk(ApkItem apkItem){
        Uri uri = MediaStore.Files.getContentUri("external");
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{apkItem.getPath()});
            if ( count == 0 ) {
                File file = new File(apkItem.getPath());
                if (file.exists()) {
                    return file.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Values other than 1 (photo) and 2 (video) return false without deleting anything.
     */
    public boolean deleteVideoPhoto(MediaItem mediaItem){
        if(mediaItem.getMode_type()==1)
        return deletePhoto(mediaItem);
        if(mediaItem.getMode_type()==2)
        return deleteVideo(mediaItem);
        return false;
    }
    public boolean deleteVideo(MediaItem videoItem) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Video.Media.DATA + "=?", new String[]{videoItem.getPath()});
            if ( count == 0 ) {
                File videoFile = new File(videoItem.getPath());
                if (videoFile.exists()) {
                    return videoFile.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Same as deleteVideo(MediaItem), but keyed by a raw path.
     */
    public boolean deleteVideo(String path) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Video.Media.DATA + "=?", new String[]{path});
            if ( count == 0 ) {
                File videoFile = new File(path);
                if (videoFile.exists()) {
                    return videoFile.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Matches the Images table row by its DATA path; the file fallback runs only when no row
     * matched.
     */
    public boolean deletePhoto(MediaItem imageItem) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Video.Media.DATA + "=?", new String[]{imageItem.getPath()});
            if ( count == 0 ) {
                File imageFile = new File(imageItem.getPath());
                if (imageFile.exists()) {
                    return imageFile.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Path-based form of deletePhoto, with the same return rules.
     */
    public boolean deletePhoto(String path) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Video.Media.DATA + "=?", new String[]{path});
            if ( count == 0 ) {
                File imageFile = new File(path);
                if (imageFile.exists()) {
                    return imageFile.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public boolean deleteAudio(AudioItem audioItem) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Audio.Media.DATA + "=?", new String[]{audioItem.getPath()});
            if ( count == 0 ) {
                File audioFile = new File(audioItem.getPath());
                if (audioFile.exists()) {
                    return audioFile.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Deletes from the generic Files table, so a document of any kind can be removed by its path.
     */
    public boolean deleteDocuments(DocumentItem documentItem) {
        Uri uri = MediaStore.Files.getContentUri("external");
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{documentItem.getPath()});
            if ( count == 0 ) {
                File file = new File(documentItem.getPath());
                if (file.exists()) {
                    return file.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Queries every row of the Files table with all columns and filters in Java, keeping rows
     * whose ImageSaver.getFileType equals type and whose path exists.
     */
    public List<ApkItem> getFilesByType(int type) {

        List<ApkItem> files = new ArrayList<>();
        Cursor cursor = null;

        try{
            Uri uri = MediaStore.Files.getContentUri("external");
            String selection = null;
            String sortOrder = null;
            cursor = mContentResolver.query(uri, null, selection, null, sortOrder);
            int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
               if(ImageSaver.getFileType(path) == type && ImageSaver.isExists(path)){
                    long size = cursor.getLong(sizeIndex);
                    String title = cursor.getString(nameIndex);
                    files.add(new ApkItem(path, title, size));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return files;
    }

    /**
     * Path-based delete against the Files table, with the same true/false rules as deleteApk.
     */
    public boolean deleteFiles(String path) {
        Uri uri = MediaStore.Files.getContentUri("external");
        int count = 0;
        try {
            count = mContentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{path});
            if ( count == 0 ) {
                File file = new File(path);
                if (file.exists()) {
                    return file.delete();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Threshold is 1024 * 1024 * 5 = 5,242,880 bytes. The cap check runs before each add, so the
     * video pass stops at 11 items, and the image pass shares the same list and adds images until
     * it holds 21 items in total.
     */
    public List<FileItem> getLargeFile() {

        List<FileItem> fileList = new ArrayList<FileItem>();

        Cursor cursor = null;

        try {
            cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.TITLE);

            while (cursor.moveToNext()) {
                String path=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                File file = new File(path);
                if (!file.exists()) continue;
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                if (fileSize < 1024 * 1024 * 5 || fileList.size()>10){
                    continue;
                }
                // Mode 3 tags large videos; images below use mode 2.
                FileItem item = new FileItem(fileName, path, fileSize,false,null,3);
                fileList.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // Reuses the cursor variable; the previous cursor was already closed in the finally above.
        try {
            cursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            while (cursor.moveToNext()) {
                String path=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                File file = new File(path);
                if (!file.exists()) continue;
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                if (fileSize < 1024 * 1024 * 5 || fileList.size()>20){
                    continue;
                }
                FileItem item = new FileItem(fileName, path, fileSize,false,null,2);
                fileList.add(item);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        // Appended after the capped passes, so these results don't count toward their limits; the
        // final order is videos, images, then file type 3, then file type 2.
        fileList.addAll(getLargeFilesByType(3));
        fileList.addAll(getLargeFilesByType(2));
        return fileList;
    }

    /**
     * Scans the whole Files table, keeping existing rows of the given file type with at least
     * 5,242,880 bytes, and stops adding after 11 items.
     */
    public List<FileItem> getLargeFilesByType(int type) {
        List<FileItem> files = new ArrayList<>();
        Cursor cursor = null;
        try{
            Uri uri = MediaStore.Files.getContentUri("external");
            String selection = null;
            String sortOrder = null;
            cursor = mContentResolver.query(uri, null, selection, null, sortOrder);
            int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataIndex);
                if(ImageSaver.getFileType(path) == type && ImageSaver.isExists(path)){
                    long size = cursor.getLong(sizeIndex);

                    // The size is read only for rows that passed the type and existence check;
                    // once the cap is hit the loop still walks every remaining row.
                    if (size < 1024 * 1024 * 5 || files.size()>10){
                        continue;
                    }
                    String title = cursor.getString(nameIndex);
                    int mode=1;
                    // Maps file type to FileItem mode: 1 stays 1, 3 becomes 4, and any other type
                    // becomes 5, so getLargeFile's call with 2 gives mode 5.
                    switch (type){
                        case 1:
                            break;
                        case 3:
                            mode=4;
                            break;
                        default:
                            mode=5;
                            break;
                    }


                    FileItem item = new FileItem(title, path, size,false,null,mode);
                    files.add(item);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return files;
    }

}

/*
 * Keeps download records in the SQLite table table_download and mirrors them in a memory map, so
 * that lookups read only the map once the constructor has run. Every row is loaded into the map at
 * construction, and each write method changes the map and the table together. The map and the
 * table stay in step only while all writes go through this class.
 */
package com.app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

    // in-memory cache of the table, keyed by the hash of the download id
    private final SparseArray<DownloadInfo> downloadInfoMap = new SparseArray<>();
    private SQLiteDatabase mDataBase;

    public DownloadDao(Context context) {
        // The database is opened once and held until closeDao; every later insert, update and
        // delete goes through this handle.
        mDataBase = new DownloadDbHelper(context).getWritableDatabase();
        refreshDataFromDB();
    }

    /**
     * Reads each row into a DownloadInfo, keys it by the hash of its id string and logs how many
     * milliseconds the load took. Rows are added to the map that is already there, and nothing is
     * removed first.
     */
    private void refreshDataFromDB() {
        long timeMillis = System.currentTimeMillis();
        String sql = "SELECT * FROM table_download";
        Cursor cursor = mDataBase.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                DownloadInfo downloadEntry = new DownloadInfo();
                String downloadId = cursor.getString(cursor.getColumnIndex("DOWNLOAD_ID"));
                long totalSize = cursor.getLong(cursor.getColumnIndex("TOTAL_SIZE"));
                long completedSize = cursor.getLong(cursor.getColumnIndex("COMPLETED_SIZE"));
                String saveDirPath = cursor.getString(cursor.getColumnIndex("SAVE_DIR_PATH"));
                String url = cursor.getString(cursor.getColumnIndex("URL"));
                String fileName = cursor.getString(cursor.getColumnIndex("FILE_NAME"));
                int status = cursor.getInt(cursor.getColumnIndex("DOWNLOAD_STATUS"));
                downloadEntry.setDownloadId(downloadId);
                downloadEntry.setTotalSize(totalSize);
                downloadEntry.setCompletedSize(completedSize);
                downloadEntry.setSaveDirPath(saveDirPath);
                downloadEntry.setUrl(url);
                downloadEntry.setFileName(fileName);
                downloadEntry.setDownloadStatus(status);
                // A later row whose id has the same hash replaces the earlier entry in the map.
                this.downloadInfoMap.put(downloadEntry.getDownloadId().hashCode(), downloadEntry);
            }
        } finally {
            // The cursor is closed in finally so that it is released even if reading a column
            // throws.
            cursor.close();
            Log.i("DownloadDao",String.format("检索时间为：%d 毫秒", System.currentTimeMillis() - timeMillis));
        }
    }

    /**
     * Looks only in the memory map and returns null when no entry has this key; a null downloadId
     * throws on hashCode.
     */
    public DownloadInfo find(String downloadId) {
        return downloadInfoMap.get(downloadId.hashCode());
    }

    /**
     * Returns null, not an empty list, when the map holds nothing, so callers must check for null.
     * Values come out in ascending key order, for example keys -5, 3 and 9 in that order.
     */
    public List<DownloadInfo> findAll() {
        List<DownloadInfo> list = null;
        if (downloadInfoMap != null && downloadInfoMap.size() > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < downloadInfoMap.size(); i++) {
                list.add(downloadInfoMap.valueAt(i));
            }

        }
        return list;
    }

    public void insert(DownloadInfo info) {
        downloadInfoMap.put(info.getDownloadId().hashCode(), info);
        // The insert result is ignored, so the map holds the entry even if the row is not written.
        mDataBase.insert("table_download", null, downloadInfoToContentValues(info));
    }

    /**
     * Replaces both the cached entry and the row when the id is already known, and otherwise falls
     * through to insert.
     */
    public void update(DownloadInfo info) {
        if(info == null) {
            return;
        }
        DownloadInfo entry = find(info.getDownloadId());
        if (entry != null) {
            this.downloadInfoMap.remove(info.getDownloadId().hashCode());
            this.downloadInfoMap.put(info.getDownloadId().hashCode(), info);
            // The WHERE clause matches on the exact id string, while the map matches only on its
            // hash.
            mDataBase.update("table_download", downloadInfoToContentValues(info), "DOWNLOAD_ID = ? ", new String[]{info.getDownloadId()});
        } else {
            insert(info);
        }
    }

    public void update(List<DownloadInfo> infos) {
        if(infos == null) {
            return;
        }
        // One transaction covers the whole list, so the table changes are committed together or
        // not at all. The map is changed as each item is handled, and those changes stay even if
        // the transaction is rolled back.
        mDataBase.beginTransaction();
        try {
            for(DownloadInfo info : infos) {
                DownloadInfo entry = find(info.getDownloadId());
                if (entry != null) {
                    downloadInfoMap.remove(info.getDownloadId().hashCode());
                    downloadInfoMap.put(info.getDownloadId().hashCode(), info);
                    mDataBase.update("table_download", downloadInfoToContentValues(info), "DOWNLOAD_ID = ? ", new String[]{info.getDownloadId()});
                } else {
                    // This branch repeats insert inline so that the write runs inside the open
                    // transaction.
                    downloadInfoMap.put(info.getDownloadId().hashCode(), info);
                    mDataBase.insert("table_download", null, downloadInfoToContentValues(info));
                }
            }
            mDataBase.setTransactionSuccessful();
        }finally {
            mDataBase.endTransaction();
        }
    }

    public boolean remove(String downloadId) {
        downloadInfoMap.remove(downloadId.hashCode());
        // Returns true only when at least one row was deleted. The map entry is removed either
        // way.
        return mDataBase.delete("table_download",
                "DOWNLOAD_ID = ?",
                new String[]{downloadId})
                != 0;
    }

    public boolean remove(DownloadInfo info) {
        downloadInfoMap.remove(info.getDownloadId().hashCode());
        return mDataBase.delete("table_download",
                "DOWNLOAD_ID = ?",
                new String[]{info.getDownloadId()})
                != 0;
    }

    public void clear() {
        downloadInfoMap.clear();
        // Passing a null where clause deletes every row in the table.
        mDataBase.delete("table_download",
                null,
                null);
    }

    public void closeDao() {
        // Checking isOpen lets this be called more than once without error.
        if (mDataBase != null && mDataBase.isOpen()) {
            mDataBase.close();
        }
    }

    /**
     * The column names here must match the names read back in refreshDataFromDB.
     */
    private ContentValues downloadInfoToContentValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("DOWNLOAD_ID", info.getDownloadId());
        values.put("COMPLETED_SIZE", info.getCompletedSize());
        values.put("TOTAL_SIZE", info.getTotalSize());
        values.put("SAVE_DIR_PATH", info.getSaveDirPath());
        values.put("URL", info.getUrl());
        values.put("FILE_NAME", info.getFileName());
        values.put("DOWNLOAD_STATUS", info.getDownloadStatus());
        return values;
    }

}

/*
 * SQLiteOpenHelper for download.db at schema version 1: the first time the database is opened,
 * onCreate builds table_download.
 */
package com.app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens download.db with the table_download that DownloadDao reads and writes. */
public class DownloadDbHelper extends SQLiteOpenHelper {

    public DownloadDbHelper(Context context) {
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // DOWNLOAD_ID is UNIQUE, so the table holds at most one row per id. PhotoDownloader uses
        // the URL as that id.
        db.execSQL("CREATE TABLE table_download (_id INTEGER PRIMARY KEY AUTOINCREMENT, DOWNLOAD_ID TEXT UNIQUE,"
                + " TOTAL_SIZE INTEGER, COMPLETED_SIZE INTEGER, SAVE_DIR_PATH TEXT, URL TEXT, FILE_NAME TEXT,"
                + " DOWNLOAD_STATUS INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

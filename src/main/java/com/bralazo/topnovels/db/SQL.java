/*
 * Reads the app's local SQLite record of read books. getInstance hands out one shared SQL object.
 * getLastReadBook opens a fresh Helper on the application context for each call, runs one query
 * and closes the helper afterwards, so no connection is held between calls. The Helper creates the
 * read_book table, keyed by book_id with a read_time, the first time the database file is opened.
 */
package com.bralazo.topnovels.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bralazo.topnovels.applocation.MainApplication;

/**
 * The app's local SQLite data: which book was read when.
 */
public class SQL {

    private static volatile SQL instance;

    private SQL() {
    }

    public static SQL getInstance() {
        if (instance == null) {
            synchronized (SQL.class) {
                if (instance == null) {
                    instance = new SQL();
                }
            }
        }
        return instance;
    }

    /** The id of the book read last, 0 when nothing was read. */
    public long getLastReadBook() {
        Helper helper = new Helper(MainApplication.getInstance());
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT book_id FROM read_book ORDER BY read_time DESC LIMIT 1", null)) {
            // Sorting by read_time descending with LIMIT 1 picks the newest row; an empty table
            // leaves moveToFirst false, which gives 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            // Runs after try-with-resources has already closed the cursor, so the cursor is closed
            // before its helper.
            helper.close();
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "topnovels.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE read_book (book_id INTEGER PRIMARY KEY, read_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

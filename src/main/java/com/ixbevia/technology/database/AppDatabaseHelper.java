/*
 * Stores an integer flag for each key in one SQLite table. updateValue inserts or replaces a row,
 * and queryCursor returns the key and value columns for any selection. The database field holds
 * the last handle opened by either call, and isDatabaseOpen reports on it. Callers close the
 * cursors and the helper.
 */
package com.ixbevia.technology.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the announce flag (value 1 on, 0 off) of each listed app (key: its package name)
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {
	public static final String TABLE_APPS = "apps";
	public static final String COLUMN_KEY = "key";
	public static final String COLUMN_VALUE = "value";

	private SQLiteDatabase database;

	public AppDatabaseHelper(Context context) {
		// Schema version 1; onUpgrade is empty, so raising the version would change nothing in the
		// table.
		super(context, "apps.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The key is the primary key, so each package has at most one row.
		db.execSQL("CREATE TABLE " + TABLE_APPS + " (" + COLUMN_KEY + " TEXT PRIMARY KEY, " + COLUMN_VALUE + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void updateValue(String key, int value) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_KEY, key);
		values.put(COLUMN_VALUE, value);
		database = getWritableDatabase();
		// CONFLICT_REPLACE overwrites an existing row: updateValue("pkg", 0) then
		// updateValue("pkg", 1) leaves one row with value 1.
		database.insertWithOnConflict(TABLE_APPS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public Cursor queryAll() {
		return queryCursor(null, null);
	}

	public Cursor queryCursor(String selection, String[] selectionArgs) {
		database = getReadableDatabase();
		// The key is column 0 and the value is column 1 in every returned cursor.
		return database.query(TABLE_APPS, new String[]{COLUMN_KEY, COLUMN_VALUE}, selection, selectionArgs, null, null, null);
	}

	public boolean isDatabaseOpen() {
		return database != null && database.isOpen();
	}
}

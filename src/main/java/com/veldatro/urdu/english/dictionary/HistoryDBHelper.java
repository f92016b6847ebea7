/*
 * Wraps one SQLite table of lookup history, in which each row holds an autoincrement _id, the word
 * in title, the meaning in mode, and a reminder_date_time value. open() must run before any other
 * call, because it creates the SQLiteOpenHelper and the writable database that every query and
 * write uses; close() releases both. The table is created on the first open, and version 1 has no
 * upgrade steps.
 */
package com.veldatro.urdu.english.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDBHelper {

	private static final String DATABASE_CREATE = "create table whitereminders (_id integer primary key autoincrement, "
			+ "title text not null, mode text not null, reminder_date_time text not null);";

	private static final String DATABASE_NAME = "whitedata";
	private static final String DATABASE_TABLE = "whitereminders";
	private static final int DATABASE_VERSION = 1;

	public static final String KEY_TITLE = "title";
	public static final String KEY_MODE = "mode";
	public static final String KEY_DATE_TIME = "reminder_date_time";
	public static final String KEY_ROWID = "_id";

	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private final Context mCtx;

	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}

	public HistoryDBHelper(Context ctx) {
		this.mCtx = ctx;
	}

	public HistoryDBHelper open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// Closing the helper closes mDb as well, so open() must be called again before the next
		// query or write.
		mDbHelper.close();
	}

	public long createTranss(String title, String mode) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_TITLE, title);
		initialValues.put(KEY_MODE, mode);
		// The column is declared not null, so every insert fills it with the fixed value "1".
		initialValues.put(KEY_DATE_TIME, "1");

		// Returns the new _id, or -1 if the insert fails.
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	public void deleteRecord(String rowId) {
		// The id is bound as a ? argument; a null rowId becomes the string "null" through
		// String.valueOf and matches no row.
		mDb.delete(DATABASE_TABLE, KEY_ROWID + "=?",
				new String[] { String.valueOf(rowId) });
	}

	public boolean deleteAllNumber() {
		// True when at least one row was removed, and false when the table was already empty.
		return mDb.delete(DATABASE_TABLE, null, null) > 0;
	}

	public Cursor fetchAllRecords() {
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_TITLE,
				KEY_MODE, KEY_DATE_TIME }, null, null, null, null, null);
	}

	public Cursor fetchReminder(long rowId) throws SQLException {
		// A distinct query whose numeric id is concatenated into the selection; the cursor is
		// moved to its first row, so a caller can read it at once if the id exists.
		Cursor mCursor = mDb.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_TITLE, KEY_MODE, KEY_DATE_TIME }, KEY_ROWID
				+ "=" + rowId, null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
}

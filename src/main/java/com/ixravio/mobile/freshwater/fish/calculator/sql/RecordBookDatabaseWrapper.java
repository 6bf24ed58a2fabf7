/*
 * Defines the record_book table and opens the SQLite file that holds it through SQLiteOpenHelper.
 * onCreate builds the table when the file is first created. onUpgrade replaces the table whenever
 * the version rises. The column name constants are shared with the code that queries the table.
 */
package com.ixravio.mobile.freshwater.fish.calculator.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Every database access made through this helper goes to the single file named by DATABASE_NAME.
 */
public class RecordBookDatabaseWrapper extends SQLiteOpenHelper {

	public static final String TABLE_RECORD_BOOK = "record_book";

	public static final String COLUMN_RECORD_BOOK_ID = "record_book_id";
	public static final String COLUMN_LENGTH = "length";
	public static final String COLUMN_GIRTH = "girth";
	public static final String COLUMN_WEIGHT = "weight";
	public static final String COLUMN_LAKE_NAME = "lake_name";
	public static final String COLUMN_FISH_NAME = "fish_name";
	public static final String COLUMN_DATE = "date";
	public static final String COLUMN_NOTES = "notes";
	public static final String COLUMN_PICTURE = "picture";
	

	/**
	 * The file lives in the app's private database directory.
	 */
	private static final String DATABASE_NAME = "Record_book.db";
	/**
	 * Raising this runs onUpgrade on existing installs, and onUpgrade drops and recreates
	 * record_book, losing every saved record.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database creation sql statement
	private static final String DATABASE_CREATE = "create table "
			+ TABLE_RECORD_BOOK + "(" + COLUMN_RECORD_BOOK_ID
			+ " integer primary key autoincrement, "
			 + COLUMN_DATE + " text,"
			+ COLUMN_LAKE_NAME + " text," + COLUMN_FISH_NAME + "  text not null,"
			+ COLUMN_WEIGHT + " real not null," + COLUMN_LENGTH + " text not null," + COLUMN_GIRTH + " text not null," + COLUMN_NOTES + " text," + COLUMN_PICTURE + " text" + ");";

	
	/**
	 * IF EXISTS keeps the drop from failing when the table is already absent.
	 */
	private static final String SQL_DELETE_ENTRIES =
	"DROP TABLE IF EXISTS " + TABLE_RECORD_BOOK;
	
	public RecordBookDatabaseWrapper(Context context) {
		// The null factory means the default cursor factory is used.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		// Runs only when the database file has no tables yet, not on each open.
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SQL_DELETE_ENTRIES);
		// Recreating right after the drop leaves the same schema as a fresh install.
		onCreate(db);
	}

}

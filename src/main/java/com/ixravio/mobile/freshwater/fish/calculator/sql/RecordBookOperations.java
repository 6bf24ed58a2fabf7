/*
 * Reads and writes catch records in the record_book table through RecordBookDatabaseWrapper.
 * addRecord and updateRecord use the database field, which only open() sets, so open() must run
 * before them. The query methods and delete fetch a writable database from the helper on each call
 * instead. getRecords maps rows to RecordBook objects, while getFishNamesCaught and getLakeNames
 * return distinct column values. close() closes the helper's database.
 */
package com.ixravio.mobile.freshwater.fish.calculator.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RecordBookOperations {
    /**
     * The pattern writes a two-digit month, a two-digit day and a four-digit year, joined by
     * hyphens.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
    private SQLiteDatabase database;
    private RecordBookDatabaseWrapper dbHelper;

    public RecordBookOperations(Context context) {
        dbHelper = new RecordBookDatabaseWrapper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Notes and picture are not written, so the new row keeps NULL there. The id comes from
     * autoincrement.
     */
    public boolean addRecord(RecordBook recordBook) {
        ContentValues values = new ContentValues();
        values.put(RecordBookDatabaseWrapper.COLUMN_FISH_NAME, recordBook.getFish());
        values.put(RecordBookDatabaseWrapper.COLUMN_GIRTH, recordBook.getGirth());
        values.put(RecordBookDatabaseWrapper.COLUMN_LAKE_NAME, recordBook.getLake());
        values.put(RecordBookDatabaseWrapper.COLUMN_LENGTH, recordBook.getLength());
        values.put(RecordBookDatabaseWrapper.COLUMN_WEIGHT, recordBook.getWeight());
        values.put(RecordBookDatabaseWrapper.COLUMN_DATE, recordBook.getDate());
        // insert returns -1 when the row could not be written.
        return database.insert(RecordBookDatabaseWrapper.TABLE_RECORD_BOOK, null, values) != -1;
    }

    /**
     * Overwrites the same six columns on the row whose id matches. It returns false when no such
     * row exists.
     */
    public boolean updateRecord(RecordBook recordBook) {
        ContentValues values = new ContentValues();

        values.put(RecordBookDatabaseWrapper.COLUMN_FISH_NAME, recordBook.getFish());
        values.put(RecordBookDatabaseWrapper.COLUMN_GIRTH, recordBook.getGirth());
        values.put(RecordBookDatabaseWrapper.COLUMN_LAKE_NAME, recordBook.getLake());
        values.put(RecordBookDatabaseWrapper.COLUMN_LENGTH, recordBook.getLength());
        values.put(RecordBookDatabaseWrapper.COLUMN_WEIGHT, recordBook.getWeight());
        values.put(RecordBookDatabaseWrapper.COLUMN_DATE, recordBook.getDate());
        int count = database.update(RecordBookDatabaseWrapper.TABLE_RECORD_BOOK, values,
                RecordBookDatabaseWrapper.COLUMN_RECORD_BOOK_ID + " = ?",
                new String[] { String.valueOf(recordBook.getId()) });

        return count > 0;
    }

    /**
     * Blank arguments add no filter. With only fish set, the query is "SELECT  * FROM record_book
     * where fish_name = ?  order by date(date) desc". With both set, the conditions are joined by
     * "and". Matching is exact text equality, case-sensitive under SQLite's default collation.
     */
    public List<RecordBook> getRecords(String fish, String lake)  {
        List<RecordBook> records = new ArrayList<RecordBook>();
        StringBuilder selectQuery = new StringBuilder("SELECT  * FROM "
                + RecordBookDatabaseWrapper.TABLE_RECORD_BOOK);
        List<String> params = new ArrayList<String>();
        // The where keyword is added only if at least one condition will follow.
        if(StringUtils.isNotBlank(fish) || StringUtils.isNotBlank(lake))
            selectQuery.append(" where ");
        if(StringUtils.isNotBlank(fish)) {
            selectQuery.append(RecordBookDatabaseWrapper.COLUMN_FISH_NAME).append(" = ? ");
            // Parameters are added in the same order as the placeholders, fish before lake.
            params.add(fish);
        }
            if(StringUtils.isNotBlank(fish) && StringUtils.isNotBlank(lake))
             selectQuery.append(" and ");
        if(StringUtils.isNotBlank(lake)) {
            selectQuery.append(RecordBookDatabaseWrapper.COLUMN_LAKE_NAME).append(" = ? ");
            params.add(lake);
        }
        // Rows are sorted by SQLite's date() applied to the stored date text, latest first.
        selectQuery.append(" order by date("+ RecordBookDatabaseWrapper.COLUMN_DATE).append(") desc");
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery.toString(), params.toArray(new String[params.size()]));
        // moveToFirst is false for an empty result, so no matching rows gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                RecordBook rb = new RecordBook();
                String fName = cursor.getString(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_FISH_NAME));

                rb.setId(cursor.getInt(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_RECORD_BOOK_ID)));
                rb.setWeight(cursor.getDouble(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_WEIGHT)));
                rb.setLength(cursor.getString(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_LENGTH)));
                rb.setLake(cursor.getString(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_LAKE_NAME)));
                rb.setGirth(cursor.getString(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_GIRTH)));
                rb.setFish(fName);
                rb.setDate(cursor.getString(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_DATE)));
                records.add(rb);
            } while (cursor.moveToNext());
        }
        // The cursor is closed here after all rows are read; callers never see it.
        cursor.close();
        return records;
    }

    /**
     * DISTINCT returns each fish name once. The order is whatever SQLite yields, since no ORDER BY
     * is given.
     */
    public List<String> getFishNamesCaught() {
        List<String> fishNames = new ArrayList<String>();
        StringBuilder selectQuery = new StringBuilder("SELECT distinct ").append(RecordBookDatabaseWrapper.COLUMN_FISH_NAME).append(" FROM ").append(RecordBookDatabaseWrapper.TABLE_RECORD_BOOK);
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                fishNames.add(cursor.getString(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_FISH_NAME)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return fishNames;
    }

    /**
     * lake_name may be NULL, so a record saved without a lake adds a null entry.
     */
    public List<String> getLakeNames() {
        List<String> lakes = new ArrayList<String>();
        StringBuilder selectQuery = new StringBuilder("SELECT distinct ").append(RecordBookDatabaseWrapper.COLUMN_LAKE_NAME).append(" FROM ").append(RecordBookDatabaseWrapper.TABLE_RECORD_BOOK);
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                lakes.add(cursor.getString(cursor.getColumnIndex(RecordBookDatabaseWrapper.COLUMN_LAKE_NAME)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return lakes;
    }

    public String formatDateAsString(Date d) {
        return formatter.format(d);
    }

    /**
     * Returns false when no row has this id.
     */
    public boolean delete(int recordBookID) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        int count = db.delete(RecordBookDatabaseWrapper.TABLE_RECORD_BOOK,
                RecordBookDatabaseWrapper.COLUMN_RECORD_BOOK_ID + " = ?",
                new String[] { String.valueOf(recordBookID) });
        return count > 0;
    }


}

/*
 * Stores past transfer searches in the transferSearch table through the shared DatabaseHelper.
 * Each method opens the database, runs one query or write and closes it again, so the database
 * field only holds a handle for the length of a call. Each record carries start and end station
 * names plus coordinates. insert and query map the record's Lng and Lat values to and from the Lon
 * and Lat columns.
 */
package bus.suining.systech.com.gj.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bus.suining.systech.com.gj.Model.Bean.Enerty.TransferSearchRecord;
import bus.suining.systech.com.gj.dao.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 换乘查询记录，存于 transferSearch 表（经度列名为 startLon / endLon）
 */
public class SearchRecordStore {
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public SearchRecordStore(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    /**
     * orderBy is used as the SQL ORDER BY clause; null leaves the row order to SQLite. An empty
     * table gives an empty list.
     */
    public List<TransferSearchRecord> query(String orderBy) {
        database = helper.getWritableDatabase();
        List<TransferSearchRecord> records = new ArrayList<>();
        Cursor cursor = database.query("transferSearch", null, null, null, null, null, orderBy, null);
        while (cursor.moveToNext()) {
            // The record constructor takes longitude before latitude for each end, matching the
            // order of the startLon, startLat, endLon, endLat reads.
            records.add(new TransferSearchRecord(
                    cursor.getString(cursor.getColumnIndex("startStation")),
                    cursor.getString(cursor.getColumnIndex("endStation")),
                    cursor.getDouble(cursor.getColumnIndex("startLon")),
                    cursor.getDouble(cursor.getColumnIndex("startLat")),
                    cursor.getDouble(cursor.getColumnIndex("endLon")),
                    cursor.getDouble(cursor.getColumnIndex("endLat"))));
        }
        cursor.close();
        database.close();
        return records;
    }

    /**
     * There is no duplicate check, so searching the same station pair twice stores two rows.
     */
    public void insert(TransferSearchRecord record) {
        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("startStation", record.getStartStation());
        values.put("endStation", record.getEndStation());
        values.put("startLat", record.getStartLat());
        values.put("startLon", record.getStartLng());
        values.put("endLat", record.getEndLat());
        values.put("endLon", record.getEndLng());
        database.insert("transferSearch", null, values);
        database.close();
    }

    public void clear() {
        database = helper.getWritableDatabase();
        database.delete("transferSearch", null, null);
        database.close();
    }

    public void delete(String startStation, String endStation) {
        database = helper.getWritableDatabase();
        // Removes every row with exactly this start and end pair, so duplicate rows left by insert
        // are deleted together.
        database.delete("transferSearch", "startStation=? and endStation=?", new String[]{startStation, endStation});
        database.close();
    }
}

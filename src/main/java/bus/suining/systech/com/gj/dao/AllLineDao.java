/*
 * Keeps a flat list of line names in the allLine table: a caller can clear it, refill it from a
 * list of strings, and read every name back. Each method gets the writable database from the
 * shared DatabaseHelper and closes it before returning.
 */
package bus.suining.systech.com.gj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AllLineDao {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public AllLineDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    //删除所有记录
    public boolean deleteAll() {
        database = helper.getWritableDatabase();
        // Passing "1" as the where clause makes SQLite delete every row and report how many, so
        // the result is false when the table was already empty.
        long result = database.delete("allLine", "1", null);
        database.close();
        return result > 0L;
    }

    //插入数据到表中
    public boolean insertLines(List<String> busLines) {
        if (busLines != null && busLines.size() >= 1) {
            database = helper.getWritableDatabase();
            try {
                for (String busLine : busLines) {
                    ContentValues values = new ContentValues();
                    values.put("lineName", busLine);
                    database.insert("allLine", null, values);
                }
            } catch (Exception e) {
                Log.e("AllLineDao", "插入线路信息时出错 " + e.toString());
            }
            // True means only that the list was non-empty; a row that fails to insert is logged,
            // not reported.
            return true;
        }

        Log.e("AllLineDao", "插入线路数据失败  参数是空的");
        return false;

    }

    //查询全部线路名
    public List<String> getAll() {
        database = helper.getWritableDatabase();
        List<String> names = new ArrayList<>();
        Cursor cursor = database.query("allLine", new String[]{"lineName"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // Column 0 is lineName, the only projected column.
            names.add(cursor.getString(0));
        }
        cursor.close();
        database.close();
        return names;
    }
}

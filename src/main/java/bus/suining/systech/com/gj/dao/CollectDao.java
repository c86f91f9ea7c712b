/*
 * Stores a user's saved bus lines in the lineCollection table, keyed by line name, direction and
 * phone number. insert stamps each row with the current time, delete2 and query2 find rows by that
 * three-part key, and queryAll lists every row for one phone number. Each call gets the writable
 * database from the shared DatabaseHelper and closes it before returning, so the calls do not
 * depend on one another.
 */
package bus.suining.systech.com.gj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Enerty.BusCollection;
import bus.suining.systech.com.gj.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectDao {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public CollectDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    /**
     * 删除收藏记录
     * @param lineName
     * @param isUpDown
     * @param phoneNo
     * @return
     */
    public boolean delete2(String lineName, String isUpDown, String phoneNo) {
        // Each key part must be non-null: all three are bound into the where clause, and a row is
        // removed only when it matches on every one.
        if(lineName == null) {
            Log.e("CollectDao", "删除记录失败 lineName为空");
            return false;
        }

        if(isUpDown == null) {
            Log.e("CollectDao", "删除记录失败 isUpDown为空");
            return false;
        }

        if(phoneNo == null) {
            Log.e("CollectDao", "删除记录失败 phoneNo为空");
            return false;
        }


        database = helper.getWritableDatabase();

        long result = database.delete("lineCollection", "lineName = ? and isUpDown = ? and phoneNo = ? ", new String[]{lineName, isUpDown, phoneNo});
        // True when at least one row was removed; rows that share the same key are all removed
        // together.
        if (result > 0L) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }

    //插入数据到表中
    public boolean insert(BusCollection search) {
        if (search != null) {

            database = helper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("lineNo",search.getLineNo());
                values.put("isUpDown",search.getIsUpDown());
                values.put("lineName",search.getLineName());
                values.put("phoneNo",search.getPhoneNo());
                values.put("destination",search.getDestination());
                // The collection time comes from the clock at insert, not from the bean, and
                // queryAll sorts on it.
                values.put("collectTime", DateUtil.getCurrentDateTime());
                database.insert("lineCollection", null, values);


            } catch (Exception e) {
                Log.e("CollectDao", "插入线路信息时出错 " + e.toString());
            }
            // Reached whenever search was non-null, so a failed insert still reports true; the
            // error is only logged.
            return true;
        }
        Log.e("CollectDao", "插入收藏数据失败  参数是空的");
        return false;
    }

    /**
     * 查询收藏线路
     * @param lineName
     * @param isUpDown
     * @param phoneNo
     * @return
     */
    public BusCollection query2(String lineName, String isUpDown, String phoneNo) {

        database = helper.getWritableDatabase();

        // The empty orderBy string adds no ORDER BY, so if several rows share the key, SQLite
        // decides which one is returned.
        Cursor cursor = database.query("lineCollection", null,
                "phoneNo = ? and lineName = ? and isUpDown = ? ", new String[]{
                phoneNo, lineName, isUpDown}, null, null, "", null);
        while (cursor.moveToNext()) {
            BusCollection collection = new BusCollection();
            String phone = cursor.getString(cursor.getColumnIndex("phoneNo"));
            String linename = cursor.getString(cursor.getColumnIndex("lineName"));
            String lineno = cursor.getString(cursor.getColumnIndex("lineNo"));
            String destination = cursor.getString(cursor.getColumnIndex("destination"));
            String collectTime = cursor.getString(cursor.getColumnIndex("collectTime"));
            String isupdown = cursor.getString(cursor.getColumnIndex("isUpDown"));
            collection.setPhoneNo(phone);
            collection.setLineName(linename);
            collection.setLineNo(lineno);
            collection.setIsUpDown(isupdown);
            collection.setDestination(destination);
            collection.setCollectTime(collectTime);
            // The cursor and database are closed here because the loop returns on its first row;
            // the code after the loop runs only when nothing matched, and gives null.
            cursor.close();
            database.close();
            return collection;
        }

        cursor.close();
        database.close();
        return null;
    }

    /**
     * 查询某用户收藏的全部线路，最近收藏的在前
     */
    public List<BusCollection> queryAll(String phoneNo) {
        database = helper.getWritableDatabase();
        List<BusCollection> collections = new ArrayList<>();
        // Rows are sorted by the collectTime text in descending order, so the order follows how
        // the stored time strings compare; an unknown phone number yields an empty list.
        Cursor cursor = database.query("lineCollection", null, "phoneNo = ?", new String[]{phoneNo},
                null, null, "collectTime desc", null);
        while (cursor.moveToNext()) {
            BusCollection collection = new BusCollection();
            collection.setPhoneNo(cursor.getString(cursor.getColumnIndex("phoneNo")));
            collection.setLineName(cursor.getString(cursor.getColumnIndex("lineName")));
            collection.setLineNo(cursor.getString(cursor.getColumnIndex("lineNo")));
            collection.setIsUpDown(cursor.getString(cursor.getColumnIndex("isUpDown")));
            collection.setDestination(cursor.getString(cursor.getColumnIndex("destination")));
            collection.setCollectTime(cursor.getString(cursor.getColumnIndex("collectTime")));
            collections.add(collection);
        }
        cursor.close();
        database.close();
        return collections;
    }
}

/*
 * Keeps a history of line and station searches in the lineSearch table. Each record is keyed by
 * its search type: a "line" search by type, direction and line name, any other type by type and
 * station name; count2 and delete3 build that same where clause. insert calls count2 first and
 * skips records already present, then stamps the row with the current time, which queryAll sorts
 * on. Every call gets the writable database from the shared DatabaseHelper and closes it before
 * returning.
 */
package bus.suining.systech.com.gj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import bus.suining.systech.com.gj.Model.Bean.Response.LineStationSearchResp;
import bus.suining.systech.com.gj.util.AppLog;
import bus.suining.systech.com.gj.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class LineSearchDao {
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public LineSearchDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    //删除所有记录
    public boolean deleteAll() {
        database = helper.getWritableDatabase();
        // Deleting with "1" removes every row and returns their count, so an empty history gives
        // false.
        long result = database.delete("lineSearch", "1", null);
        if (result > 0L) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }

    /**
     * 删除某条线路或站点搜索记录
     * @param lineStationSearchResp
     * @return
     */
    public boolean delete3(LineStationSearchResp lineStationSearchResp) {

        database = helper.getWritableDatabase();
        String where = null;
        String[] whereValue = null;
        if ("line".equals(lineStationSearchResp.getSearchType())) {
            where = "type=? and isUpDown=? and lineName=?";
            // Direction becomes text through + "", so 1 becomes "1"; the isUpDown column has
            // integer affinity, so SQLite turns the bound "1" back into a number and it matches
            // the stored 1.
            whereValue = new String[]{lineStationSearchResp.getSearchType(), lineStationSearchResp.getIsUpDown() + "",
                    lineStationSearchResp.getLineName()};
        } else {
            where = "type=? and stationName=?";
            // Any type other than "line" falls to this branch and matches on type and station name
            // alone.
            whereValue = new String[]{lineStationSearchResp.getSearchType(), lineStationSearchResp.getStationName()};
        }
        // Removes every matching row, so repeated entries go together; true when at least one row
        // was deleted.
        long result = database.delete("lineSearch", where, whereValue);
        if (result > 0L) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }



        /**
         * 插入某条线路
         * @param search
         * @return
         */
    public boolean insert(LineStationSearchResp search) {

        if(null == search) {
            return false;
        }

        // count2 opens and closes the database itself, so it runs before this method opens its own
        // handle.
        int s = count2(search);

        AppLog.logDebug("LineSearchDao","lineName:" + search.getLineName() + "  upDown:" + search.getIsUpDown() + " s = " + s);


        // A record with the same key is already stored, so nothing is added and false is returned;
        // the existing row keeps its old time.
        if (s > 0) {
            return false;
        }

        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("lineName", search.getLineName());
        values.put("stationName", search.getStationName());
        values.put("lng", search.getLng());
        values.put("lat", search.getLat());
        values.put("lineNo", search.getLineNo());
        values.put("stationSum", search.getStationSum());
        values.put("stationFirst", search.getStationFirst());
        values.put("stationLast", search.getStationLast());
        values.put("firstTime", search.getFirstTime());
        values.put("lastTime", search.getLastTime());
        values.put("isUpDown", search.getIsUpDown());
        values.put("distance", search.getDistance());
        values.put("stationId", search.getStationId());
        values.put("type", search.getSearchType());
        // The save time is taken here rather than from the bean, and queryAll sorts on it.
        values.put("time", DateUtil.getCurrentDateTime());
        long result = database.insert("lineSearch", null, values);
        // insert returns the new row id, or -1 on failure, so a positive value means the row was
        // written.
        if (result > 0L) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }

    /**
     * 查询所有
     * @return
     */
    public List<LineStationSearchResp> queryAll() {

        database = helper.getWritableDatabase();
        // 注意：由于不管如何查询都要重新创建一个兑现
        // 所以为了不造成数据累加
        List<LineStationSearchResp> lines2 = new ArrayList<>();
        // Sorted on the stored time text in descending order, so the order follows how the time
        // strings compare as text.
        Cursor cursor = database.query("lineSearch", null, null, null,
                null, null, "time desc", null);
        while (cursor.moveToNext()) {
            LineStationSearchResp search = new LineStationSearchResp();
            // Columns are looked up by name, so their order in the table does not matter; numeric
            // columns are read as float, int and double to match the setters they feed.
            float distance = cursor.getFloat(cursor
                    .getColumnIndex("distance"));
            String firstTime = cursor.getString(cursor
                    .getColumnIndex("firstTime"));
            int isUpDown = cursor.getInt(cursor
                    .getColumnIndex("isUpDown"));
            String labelNo = cursor.getString(cursor
                    .getColumnIndex("labelNo"));
            String lastTime = cursor.getString(cursor
                    .getColumnIndex("lastTime"));
            double lat = cursor.getDouble(cursor
                    .getColumnIndex("lat"));
            String lineName = cursor.getString(cursor
                    .getColumnIndex("lineName"));
            String lineNo = cursor.getString(cursor
                    .getColumnIndex("lineNo"));
            String stationFirst = cursor.getString(cursor
                    .getColumnIndex("stationFirst"));
            String stationLast = cursor.getString(cursor
                    .getColumnIndex("stationLast"));
            String stationId = cursor.getString(cursor
                    .getColumnIndex("stationId"));
            int stationSum = cursor.getInt(cursor
                    .getColumnIndex("stationSum"));
            double lng = cursor.getDouble(cursor
                    .getColumnIndex("lng"));
            String stationName = cursor.getString(cursor
                    .getColumnIndex("stationName"));
            String type = cursor.getString(cursor
                    .getColumnIndex("type"));
            search.setDistance(distance);
            search.setFirstTime(firstTime);
            search.setIsUpDown(isUpDown);
            search.setLabelNo(labelNo);
            search.setLastTime(lastTime);
            search.setLat(lat);
            search.setLineName(lineName);
            search.setLineNo(lineNo);
            search.setStationFirst(stationFirst);
            search.setStationLast(stationLast);
            search.setStationId(stationId);
            search.setStationSum(stationSum);
            search.setLng(lng);
            search.setStationName(stationName);
            search.setSearchType(type);
            lines2.add(search);
        }
        cursor.close();
        database.close();
        return lines2;
    }



    /**
     * Returns how many stored rows share this record's key, using the same where clause as delete3
     * and counting the cursor rows; 0 means the record is new. For example, a station search whose
     * name was saved twice returns 2.
     */
    public int count2( LineStationSearchResp lineStationSearchResp) {
        String where = null;
        String[] whereValue = null;
        if ("line".equals(lineStationSearchResp.getSearchType())) {
            where = "type=? and isUpDown=? and lineName=?";
            whereValue = new String[]{lineStationSearchResp.getSearchType(),
                    lineStationSearchResp.getIsUpDown() + "", lineStationSearchResp.getLineName()};
        } else {
            where = "type=? and stationName=?";
            whereValue = new String[]{lineStationSearchResp.getSearchType(),
                    lineStationSearchResp.getStationName()};
        }

        database = helper.getWritableDatabase();
        List<LineStationSearchResp> lines2 = new ArrayList<>();

        // Every column is fetched but only the row count is used; lines2 holds one empty object
        // per row.
        Cursor cursor = database.query("lineSearch", null, where, whereValue, null, null, "", null);
        while (cursor.moveToNext()) {
            LineStationSearchResp lineStationSearch = new LineStationSearchResp();
            lines2.add(lineStationSearch);
        }
        cursor.close();
        database.close();
        return lines2.size();
    }


}

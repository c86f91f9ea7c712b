/*
 * Caches bus line records in the busLine table: deleteAll clears it, insertAll writes a list of
 * BusLineResp rows, and queryAll reads every row back as new BusLineResp objects. Each call gets
 * the writable database from the shared DatabaseHelper and closes it before returning.
 */
package bus.suining.systech.com.gj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Response.BusLineResp;
import bus.suining.systech.com.gj.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class LineDao {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public LineDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    //删除数据表中所有记录
    public boolean deleteAll() {
        database = helper.getWritableDatabase();
        // "1" as the where clause deletes all rows and returns their count, so an already empty
        // table gives false.
        long result = database.delete("busLine", "1", null);
        if (result > 0L) {
            database.close();
            return true;
        } else {
            database.close();
            return false;
        }
    }

    //插入数据到表中
    public boolean insertAll(List<BusLineResp> busLines) {
        if (busLines != null && busLines.size() >= 1) {

            database = helper.getWritableDatabase();
            try {
                for (BusLineResp busLineResp : busLines) {
                    ContentValues values = new ContentValues();
                    // The line name is written into the lineNo column, which is unique in busLine;
                    // a second entry with the same name is rejected by insert, which returns -1,
                    // and the loop moves on.
                    values.put("lineNo", busLineResp.getLineName());
                    values.put("isUpDown", busLineResp.getIsUpDown());
                    values.put("stationId", busLineResp.getStationId());
                    values.put("labelNo", busLineResp.getLabelNo());
                    values.put("distance", busLineResp.getDistance());
                    database.insert("busLine", null, values);
                }

            } catch (Exception e) {
                Log.e("LineDao", "插入线路信息时出错 " + e.toString());
            }
            // True once the list is non-empty, whatever happened to each insert.
            return true;
        }
        AppLog.logError("LineDao", "新消息插入失败 线路为空!!!");
        return false;
    }

    //查询所有数据
    public List<BusLineResp> queryAll() {

        database = helper.getWritableDatabase();
        // 注意：由于不管如何查询都要重新创建一个兑现
        // 所以为了不造成数据累加
        List<BusLineResp> lines2 = new ArrayList<>();
        Cursor cursor = database.query("busLine", null, null, null,
                null, null, "", null);
        while (cursor.moveToNext()) {
            BusLineResp search = new BusLineResp();
            String stationId = cursor.getString(cursor.getColumnIndex("stationId"));
            // lineName and lineNo are both read from the same lineNo column, so they come back
            // equal.
            String lineName = cursor.getString(cursor.getColumnIndex("lineNo"));
            String lineNo = cursor.getString(cursor.getColumnIndex("lineNo"));
            String isUpDown = cursor.getString(cursor.getColumnIndex("isUpDown"));
            String labelNo = cursor.getString(cursor.getColumnIndex("labelNo"));
            // distance is stored in an int column but read as a string, so 350 comes back as
            // "350".
            String distance = cursor.getString(cursor.getColumnIndex("distance"));
            search.setStationId(stationId);
            search.setLineName(lineName);
            search.setLineNo(lineNo);
            search.setIsUpDown(isUpDown);
            search.setLabelNo(labelNo);
            search.setDistance(distance);
            lines2.add(search);
        }
        cursor.close();
        database.close();
        return lines2;
    }


}

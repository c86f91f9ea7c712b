/*
 * Caches news items in the news table: deleteAll clears it, insert adds one Information row, and
 * queryAll reads every row back. Each call gets the writable database from the shared
 * DatabaseHelper and closes it before returning.
 */
package bus.suining.systech.com.gj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Enerty.Information;

import java.util.ArrayList;
import java.util.List;

public class NewsDao {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public NewsDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    //删除所有记录
    public boolean deleteAll() {
        database =  helper.getWritableDatabase();
        // Deleting with "1" removes all rows and returns their count, so clearing an empty table
        // gives false.
        long result = database.delete("news", "1", null);
        if(result > 0L) {
            database.close();
            return  true;
        } else {
            database.close();
            return false;
        }
    }

    //插入数据到表中
    public boolean insert(Information news) {
        if (news == null) {
            Log.e("MsgDao", "新资讯插入失败 资讯为空!!!");
            return false;
        }
        // No duplicate check here: the same infoId can be stored more than once, since each row
        // gets its own autoincrement id.
        database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("infoId", news.getInfoId());
        values.put("infoTitle", news.getInfoTitle());
        values.put("infoIndex",news.getInfoIndex());
        values.put("infoPicUrl",news.getInfoPicUrl());
        values.put("infoContentType",news.getInfoContentType());
        values.put("infoContent",news.getInfoContent());

        // A positive row id means the insert worked; insert gives -1 on failure.
        long result = database.insert("news",null,values);
        if(result > 0L) {
            database.close();
            return  true;
        } else {
            database.close();
            return false;
        }
    }

    //查询所有数据
    public List<Information> queryAll() {

        database = helper.getWritableDatabase();
        List<Information> newsList = new ArrayList<>();

        // The empty orderBy adds no ORDER BY, so SQLite decides the order the rows come back in;
        // infoIndex is read but not used for sorting.
        Cursor cursor = database.query("news",null,null,null,null,null,"",null);
        while (cursor.moveToNext()) {
            Information news = new Information();
            String infoContent = cursor.getString(cursor.getColumnIndex("infoContent"));
            // infoContentType and infoIndex are int columns read with getInt, so a null stored
            // value comes back as 0.
            int infoContentType =  cursor.getInt(cursor.getColumnIndex("infoContentType"));
            String infoId = cursor.getString(cursor.getColumnIndex("infoId"));
            int infoIndex = cursor.getInt(cursor.getColumnIndex("infoIndex"));
            String infoPicUrl = cursor.getString(cursor.getColumnIndex("infoPicUrl"));
            String infoTitle = cursor.getString(cursor.getColumnIndex("infoTitle"));
            news.setInfoContent(infoContent);
            news.setInfoContentType(infoContentType);
            news.setInfoId(infoId);
            news.setInfoIndex(infoIndex);
            news.setInfoPicUrl(infoPicUrl);
            news.setInfoTitle(infoTitle);
            newsList.add(news);
        }
        cursor.close();
        database.close();
        return  newsList;

    }
}

/*
 * Stores notification messages in the messages table and tracks whether each has been read. insert
 * first asks countById whether the id is already stored and writes only new messages; queryAll
 * returns them all sorted by msgTime text, and markRead sets the read flag for one id. Each call
 * gets the writable database from the shared DatabaseHelper and closes it before returning.
 */
package bus.suining.systech.com.gj.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import bus.suining.systech.com.gj.Model.Bean.Response.InformationResp;

import java.util.ArrayList;
import java.util.List;

public class MsgDao {

    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public MsgDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    public boolean insert(InformationResp msg) {
        if (msg == null) {
            return false;
        }
        // Deduplicates on the message id, the primary key of messages; a message seen before
        // returns false, and its stored read flag stays as it was.
        int count = countById(msg.getTidingId());
        if( count > 0) {
            return false;
        } else {
            database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("msgTitle", msg.getTidingTitle());
            values.put("msgTime", msg.getTidingSendDatetime());
            values.put("msgContent", msg.getTidingContent());
            // msgRead is not set, so the column default 0 marks the new message unread.
            values.put("id", msg.getTidingId());

            long result = database.insert("messages", null, values);
            // insert yields -1 on failure, for example a primary key clash, so only a positive row
            // id counts as success.
            if (result > 0L) {
                database.close();
                return true;
            } else {
                database.close();
                return false;
            }
        }
    }

    public int countById(String id) {
        // A null id counts as not stored, so insert goes on to write the message.
        if(null == id) {
            Log.d("MsgDao", "传入的ID为空 break");
            return 0;
        }
        // Builds a full InformationResp for each matching row, but only the list size is returned;
        // since id is the primary key, the result is 0 or 1.
        database = helper.getWritableDatabase();
        List<InformationResp> notifications2 = new ArrayList<InformationResp>();
        Cursor cursor = database.query("messages", null, "id=?", new String[]{id},
                null, null, "", null);
        while (cursor.moveToNext()) {
            String msgTime = cursor.getString(cursor
                    .getColumnIndex("msgTime"));
            String msgTitle = cursor.getString(cursor
                    .getColumnIndex("msgTitle"));

            InformationResp  notification = new InformationResp();
            notification.setTidingTitle(msgTitle);
            notification.setTidingSendDatetime(msgTime);
            notification.setTidingContent(cursor.getString(cursor
                    .getColumnIndex("msgContent")));

            int isRead = cursor.getInt(cursor.getColumnIndex("msgRead"));

            if(1 == isRead) {
                notification.setRead(true);
            } else {
                notification.setRead(false);
            }
            notifications2.add(notification);
        }
        cursor.close();
        database.close();
        return notifications2.size();
    }

    //查询所有数据
    public List<InformationResp> queryAll() {

        database = helper.getWritableDatabase();
        List<InformationResp> notifications2 = new ArrayList<InformationResp>();
        // Sorted by the msgTime text in descending order, so the order follows how the stored time
        // strings compare.
        Cursor cursor = database.query("messages", null, null, null,
                null, null, "msgTime desc", null);
        while (cursor.moveToNext()) {
            String msgTime = cursor.getString(cursor
                    .getColumnIndex("msgTime"));
            String msgTitle = cursor.getString(cursor
                    .getColumnIndex("msgTitle"));
            InformationResp  notification = new InformationResp();
            notification.setTidingTitle(msgTitle);
            notification.setTidingSendDatetime(msgTime);
            notification.setTidingContent(cursor.getString(cursor
                    .getColumnIndex("msgContent")));
            notification.setTidingId(cursor.getString(cursor
                    .getColumnIndex("id")));
            int isRead = cursor.getInt(cursor.getColumnIndex("msgRead"));

            // Only 1 means read; 0 or any other stored value counts as unread.
            if(1 == isRead) {
                notification.setRead(true);
            } else {
                notification.setRead(false);
            }
            notifications2.add(notification);
        }
        cursor.close();
        database.close();
        return notifications2;
    }

    //设置已经读
    public int markRead(InformationResp moreData) {

        // Uses a local handle here, not the field, and still closes it before returning.
        SQLiteDatabase database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msgRead",1);

        // Returns the number of rows changed: 1 when the id exists, 0 when it does not. Marking an
        // already read message again still counts it as changed.
        int number = database.update("messages",values,"id=?",new String[]{moreData.getTidingId()});
        Log.d("MsgDao", "受影响条数:" + number + "  id:" + moreData.getTidingId());
        database.close();
        return number;
    }
}

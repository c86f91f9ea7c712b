/*
 * Owns the single SQLite database file that the DAOs share and makes sure its seven tables exist:
 * messages, news, busLine, transferSearch, lineSearch, lineCollection and allLine. getInstance
 * builds one helper per process and at once runs createTables, which opens the database and
 * creates any table that sqlite_master does not list. Opening a brand-new file makes
 * SQLiteOpenHelper call onCreate first, which issues the same statements, so both paths end with
 * the same schema. Each DAO here calls getInstance in its constructor and then opens and closes
 * the database through it for each operation.
 */
package bus.suining.systech.com.gj.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper, which compares the version stored in the file against it on open
     * to choose between onCreate and onUpgrade.
     */
    private static Integer DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "AnShanBus.db";
    /**
     * The one shared helper, created lazily under the class lock in getInstance.
     */
    private static DatabaseHelper instance;
    /**
     * Set by createTables to the database it opens; the DAOs keep their own handles.
     */
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so that two threads calling at the same moment cannot create two helpers; the
     * context from the first call is the one kept, since instance is never reset.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (null == instance) {
            instance = new DatabaseHelper(context);
            // Runs only for the first caller, right after construction, so later callers get a
            // helper whose tables have already been checked.
            instance.createTables();
        }
        return instance;
    }

    public void createTables() {
        // getWritableDatabase also triggers onCreate when the file is new, so on a first run the
        // checks below find every table already made and skip it.
        database = instance.getWritableDatabase();
        //消息表messages
        boolean exist = tableExists("messages", database);
        if (!exist) {
            // messages keys rows on a text id, so MsgDao can look a message up by it, and msgRead
            // defaults to 0 so new rows start unread.
            database.execSQL("create table if not exists messages(" +
                    "id text PRIMARY KEY," +
                    "msgTitle text," +
                    "msgTime text," +
                    "msgContent text," +
                    "msgRead int not null default 0" +
                    ")");
        }

        //新闻表news
        exist = tableExists("news", database);
        if (!exist) {
            Log.d("Database", "创建news表");
            database.execSQL("create table if not exists news (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "infoId text," +
                    "infoTitle text," +
                    "infoIndex int," +
                    "infoPicUrl text," +
                    "infoContentType int," +
                    "infoContent text" +
                    ")");
        }

        exist = tableExists("busLine", database);
        if (!exist) {
            Log.d("Database", "创建busLine表");
            // lineNo is unique, so a second row with the same lineNo is rejected and
            // SQLiteDatabase.insert returns -1 instead of adding it.
            database.execSQL("create table if not exists busLine (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineNo text unique,"+
                    "isUpDown text," +
                    "stationId int," +
                    "labelNo text," +
                    "distance int" +
                    ")");
        }

        exist = tableExists("transferSearch", database);
        if (!exist) {
            Log.d("Database", "创建transferSearch表");
            database.execSQL("create table if not exists transferSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "startStation text," +
                    "endStation text," +
                    "startLat double," +
                    "startLon double," +
                    "endLat double," +
                    "endLon double" +
                    ")");
        }

        exist = tableExists("lineSearch", database);
        if (!exist) {
            Log.d("Database", "创建lineSearch表");
            database.execSQL("create table if not exists lineSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "stationName text," +
                    "lng double," +
                    "lat double," +
                    "lineNo text," +
                    "lineName text," +
                    "isUpDown int," +
                    "stationSum int," +
                    "stationFirst text," +
                    "stationLast text," +
                    "firstTime text," +
                    "lastTime text," +
                    "labelNo text," +
                    "distance float," +
                    "stationId text," +
                    "type text," +
                    "time text" +
                    ")");
        }

        exist = tableExists("lineCollection", database);
        if (!exist) {
            Log.d("Database", "创建lineCollection表");
            database.execSQL("create table if not exists lineCollection (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineName text," +
                    "isUpDown text," +
                    "lineNo text," +
                    "phoneNo text," +
                    "destination text," +
                    "collectTime text" +
                    ")");
        }

        exist = tableExists("allLine", database);
        if (!exist) {
            Log.d("Database", "创建allLine表");
            // allLine has only lineName, with no id or uniqueness, so the same name can be stored
            // more than once.
            database.execSQL("create table if not exists allLine (" +
                    "lineName text" +
                    ")");
        }




    }

    /**
     * Looks the name up in sqlite_master, so it sees tables made by either creation path. The name
     * is trimmed first, so " allLine " counts as allLine. A null name or any query error gives
     * false, which makes the callers attempt creation; the "if not exists" in each statement keeps
     * that from failing on an existing table.
     */
    public boolean tableExists(String tableName, SQLiteDatabase db) {
        if (tableName == null) {
            return false;
        }
        boolean ret = false;
        try {
            Cursor cur = db.rawQuery("select count(*) as c from " +
                    "sqlite_master where type ='table' and name = ? ", new String[]{tableName.trim()});

            if (cur.moveToNext()) {
                // count(*) returns exactly one row; any value above 0 means the table is present.
                int count = cur.getInt(0);
                if (count > 0) {
                    ret = true;
                }
            }
            cur.close();
        } catch (Exception e) {

        }
        return ret;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //消息表messages
        db.execSQL("create table if not exists messages(" +
                "id text PRIMARY KEY," +
                "msgTitle text," +
                "msgTime text," +
                "msgContent text," +
                "msgRead int not null default 0" +
                ")");

        //新闻表news
        boolean exist = tableExists("news", db);
        if (!exist) {
            Log.d("Database", "创建news表");
            db.execSQL("create table if not exists news (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "infoId text," +
                    "infoTitle text," +
                    "infoIndex int," +
                    "infoPicUrl text," +
                    "infoContentType int," +
                    "infoContent text" +
                    ")");
        }

        exist = tableExists("busLine", db);
        if (!exist) {
            Log.d("Database", "创建busLine表");
            db.execSQL("create table if not exists busLine (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineNo text unique,"+
                    "isUpDown text," +
                    "stationId int," +
                    "labelNo text," +
                    "distance int" +
                    ")");
        }

        exist = tableExists("transferSearch", db);
        if (!exist) {
            Log.d("Database", "创建transferSearch表");
            db.execSQL("create table if not exists transferSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "startStation text," +
                    "endStation text," +
                    "startLat double," +
                    "startLon double," +
                    "endLat double," +
                    "endLon double" +
                    ")");
        }

        exist = tableExists("lineSearch", db);
        if (!exist) {
            Log.d("Database", "创建lineSearch表");
            db.execSQL("create table if not exists lineSearch (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "stationName text," +
                    "lng double," +
                    "lat double," +
                    "lineNo text," +
                    "lineName text," +
                    "isUpDown int," +
                    "stationSum int," +
                    "stationFirst text," +
                    "stationLast text," +
                    "firstTime text," +
                    "lastTime text," +
                    "labelNo text," +
                    "distance float," +
                    "stationId text," +
                    "type text," +
                    "time text" +
                    ")");
        }

        exist = tableExists("lineCollection", db);
        if (!exist) {
            Log.d("Database", "创建lineCollection表");
            db.execSQL("create table if not exists lineCollection (" +
                    "id Integer PRIMARY KEY autoincrement," +
                    "lineName text," +
                    "isUpDown text," +
                    "lineNo text," +
                    "phoneNo text," +
                    "destination text," +
                    "collectTime text" +
                    ")");
        }

        exist = tableExists("allLine", db);
        if (!exist) {
            Log.d("Database", "创建allLine表");
            db.execSQL("create table if not exists allLine (" +
                    "lineName text" +
                    ")");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


}

/*
 * One shared SQLiteOpenHelper per application context for the SDK database. getInstance always
 * passes the application context, so the stored appContext can be compared by reference, and a
 * different application context replaces the helper.
 */
package cn.evrorio.analysis.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SDK自己的SQLite库。表名即 TestinABContentProvider 的URI路径：track 保存事件（data 为事件JSON）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "testin_ab.db";
    private static final int DB_VERSION = 1;
    private static DatabaseHelper instance;
    private final Context appContext;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // This is always an application context, because the constructor is reached only through
        // getInstance.
        appContext = context;
    }

    /**
     * 每个application context一个实例
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            instance = new DatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement _id keeps insertion order, and data holds each event's JSON text.
        db.execSQL("CREATE TABLE track (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

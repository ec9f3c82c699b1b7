/*
 * Sends delete, query and insert calls through the app's ContentResolver, logging any exception
 * and returning a failure value instead of throwing. Construction asks the subclass for its URI
 * and its router, and registers that router with TestinABContentProvider so the provider can serve
 * those URIs.
 */
package cn.evrorio.analysis.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.evrorio.analysis.ErrorLogger;

/**
 * 数据库接口统一类
 *
 */
public abstract class BaseContentHelper {

    private final Context context;
    public Uri uri;
    private ContentResolver resolver;

    public BaseContentHelper(Context context) {
        this.context = context;
        resolver = this.context.getContentResolver();
        // buildUri and createHandler run inside this constructor, before a subclass's own field
        // initializers, so they can rely only on the context argument.
        uri = buildUri(context);
        // Every instance adds another router to the shared list, and nothing removes or
        // deduplicates it.
        TestinABContentProvider.register(createHandler(context));
    }

    /**
     * 删除指定条件的数据
     * @return 影响多少行
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int res;
        try {
            res = resolver.delete(uri, selection, selectionArgs);
        } catch (Exception e) {
            ErrorLogger.log(e);
            // -1 marks a failure, which keeps it apart from 0 rows deleted.
            res = -1;
        }
        return res;
    }

    /**
     * 查询数据
     * @return cursor 游标
     */
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Cursor c;
        try {
            c = resolver.query(uri, projection, selection, selectionArgs,
                    sortOrder);
        } catch (Exception e) {
            ErrorLogger.log(e);
            c = null;
        }
        return c;
    }

    /**
     * 插入数据
     * @return 新增数据行的URI
     */
    public Uri insert(Uri uri, ContentValues values) {
        Uri res;
        try {
            res = resolver.insert(uri, values);
        } catch (Exception e) {
            ErrorLogger.log(e);
            res = null;
        }
        return res;
    }

    public abstract Uri buildUri(Context context);

    public abstract DbRouter createHandler(Context context);
}

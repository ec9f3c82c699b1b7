/*
 * Base for routers that turn a matched content URI into a SQLite call on the table named by the
 * URI path. Each operation first checks matches, then runs on the subclass's SQLiteOpenHelper
 * while holding that helper's lock, so calls sharing a helper do not overlap. Failures are printed
 * and reported as 0 or null, the same values an unmatched URI gives.
 */
package cn.evrorio.analysis.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * DbRouter的一个子类接收回调事件来自TestinABContentProvider。
 *
 */
public abstract class DbRouter {

    public DbRouter(Context context) {
        // initialize runs here, before subclass field initializers, so a field given an
        // initializer in the subclass would overwrite what initialize set.
        initialize(context);
    }

    public abstract SQLiteOpenHelper getOpenHelper();

    public abstract boolean matches(Uri uri);

    public abstract String getType(Uri uri);

    public abstract boolean initialize(Context context);

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Stays 0 when the URI does not match or the call throws, so callers cannot tell those
        // cases from zero rows updated.
        int count = 0;
        try {
            if (matches(uri)) {
                SQLiteOpenHelper helper = getOpenHelper();
                // A null helper makes this synchronized throw, and the catch turns that into a
                // count of 0.
                synchronized (helper) {
                    // The table name is the path without its leading slash: a path of /track
                    // updates table track.
                    count = helper.getWritableDatabase()
                            .update(uri.getPath().substring(1), values, selection,
                                    selectionArgs);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return count;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try {
            if (matches(uri)) {
                SQLiteOpenHelper helper = getOpenHelper();
                synchronized (helper) {
                    count = helper.getWritableDatabase()
                            .delete(uri.getPath().substring(1), selection,
                                    selectionArgs);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

        }
        return count;
    }

    public Uri insert(Uri uri, ContentValues values) {
        Uri rtn = null;
        try {
            if (matches(uri)) {
                SQLiteOpenHelper helper = getOpenHelper();
                synchronized (helper) {
                    // SQLiteDatabase.insert returns -1 on failure, which leaves the result
                    // null.
                    long id = helper.getWritableDatabase()
                                    .insert(uri.getPath().substring(1),
                                            null, values);
                    rtn = id == -1 ? null : ContentUris.withAppendedId(uri, id);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return rtn;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {

            if (matches(uri)) {
                SQLiteOpenHelper helper = getOpenHelper();
                synchronized (helper) {
                    // Uses the readable database and passes no groupBy or having clause; the
                    // caller owns the returned cursor and must close it.
                    cursor = helper.getReadableDatabase()
                            .query(uri.getPath().substring(1), projection,
                                    selection, selectionArgs, null, null, sortOrder);
                }
            }
        } catch (Exception e) {
           ThrowableExtension.printStackTrace(e);

        }
        return cursor;
    }
}

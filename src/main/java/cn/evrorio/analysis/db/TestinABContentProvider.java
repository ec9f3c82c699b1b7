/*
 * Content provider that forwards each call to the first router in a static, process-wide list
 * whose matches accepts the URI. Routers join the list through register, which BaseContentHelper
 * calls from its constructor, and onCreate initializes every router already registered with the
 * provider's context. A URI that no router accepts yields 0 for delete and update and null for the
 * rest.
 */
package cn.evrorio.analysis.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

public class TestinABContentProvider extends ContentProvider {

    /**
     * Registration order decides which router serves a URI that several routers match.
     */
    public static List<DbRouter> handlers = new ArrayList<DbRouter>();

    public static void register(DbRouter handler) {
        // There is no duplicate check, so the same router can be added twice.
        handlers.add(handler);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            for (DbRouter router : handlers) {
                if (router.matches(uri)) {
                    return router.delete(uri, selection, selectionArgs);
                }
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Unlike the other methods, this one lets an exception from a router reach the caller.
        for (DbRouter router : handlers) {
            if (router.matches(uri)) {
                return router.getType(uri);
            }
        }

        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            for (DbRouter router : handlers) {
                if (router.matches(uri)) {
                    return router.insert(uri, values);
                }
            }

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

        }
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            // Routers registered after onCreate are not revisited here; they keep whatever their
            // own constructor's initialize call set.
            for (DbRouter handler : handlers) {
                handler.initialize(context);
            }
        }
        // Returns true whether or not a context was available or any router was initialized.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        try {
            for (DbRouter router : handlers) {
                if (router.matches(uri)) {
                    return router.query(uri, projection, selection, selectionArgs, sortOrder);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        try {
            for (DbRouter router : handlers) {
                if (router.matches(uri)) {
                    return router.update(uri, values, selection, selectionArgs);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

        }
        return 0;
    }
}

/*
 * Router for the single path track under an authority built from the app's package name, backed by
 * the DatabaseHelper instance.
 */
package cn.evrorio.analysis.db;

import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class TrackDataProvider extends DbRouter {

    private UriMatcher uriMatcher;
    private final int matchCode = 1;
    private DatabaseHelper dbHelper;

    public TrackDataProvider(Context context) {
        super(context);
    }

    @Override
    public SQLiteOpenHelper getOpenHelper() {
        return dbHelper;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for the track URI.
        return null;
    }

    @Override
    public boolean initialize(Context context) {
        // With a null context the matcher stays null, so matches rejects every URI.
        if (null != context) {
            String authority = context.getApplicationContext().getPackageName() + ".TestinABContentProvider";
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
            uriMatcher.addURI(authority, "track", matchCode);
            dbHelper = DatabaseHelper.getInstance(context);
        }
        return true;
    }

    @Override
    public boolean matches(Uri uri) {
        return uriMatcher != null && uriMatcher.match(uri) == matchCode;
    }


}

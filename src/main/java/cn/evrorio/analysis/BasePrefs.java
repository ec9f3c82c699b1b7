/*
 * Wraps one private SharedPreferences file opened by name and keeps the application context for
 * subclasses.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 提供基本的SharePreference存取
 *
 */
public class BasePrefs {
    private SharedPreferences prefs;
    public Context appContext;

    public BasePrefs(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.appContext = context.getApplicationContext();
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Each call returns a new editor, so changes must be chained and applied on that same returned
     * object.
     */
    public SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }


}

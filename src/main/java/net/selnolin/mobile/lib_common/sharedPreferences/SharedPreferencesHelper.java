/*
 * Stores and reads values in one private preferences file, share_data, through a single shared
 * instance. init must run before any other call, because every method uses the SharedPreferences
 * object it opens. The runtime type of the value being written, or of the default being read,
 * picks the typed put or get; any other type goes through toString.
 */
package net.selnolin.mobile.lib_common.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：值的类型由默认值（读）或传入值（写）的类型决定。使用前先 init。
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";

    private SharedPreferences mSp;

    private static class Singleton {
        private static final SharedPreferencesHelper INSTANSE = new SharedPreferencesHelper();
    }

    private SharedPreferencesHelper() {
    }

    public static SharedPreferencesHelper getInstanse() {
        return Singleton.INSTANSE;
    }

    public void init(Context context) {
        // The application context is used, so no Activity is held. Calling init again just reopens
        // the same file.
        mSp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setParam(String key, Object value) {
        SharedPreferences.Editor editor = mSp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A Double or any other object is stored as a string, so 1.5d is saved as "1.5" and
            // must be read back with a String default. A null value is passed to putString as
            // null, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // getParam right afterwards sees the new value.
        editor.apply();
    }

    public Object getParam(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return mSp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mSp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mSp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mSp.getFloat(key, (Float) defaultValue);
        }
        // If the key holds a value of another type, the typed getter throws ClassCastException.
        // For example, an Integer stored earlier and read with a "" default fails here.
        return mSp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    public void clear() {
        mSp.edit().clear().apply();
    }
}

/*
 * Starts activities with an Intent built from a target class and an optional parameter map. Each
 * entry of the map becomes a typed extra chosen by the runtime class of its value. start adds a
 * new-task flag when the caller is not an Activity, and the for-result variants require an
 * Activity context.
 */
package net.selnolin.mobile.lib_common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面跳转：参数 Map 按值的类型放入 Intent extras。
 */
public class UIHelper {

    /**
     * No extras; this goes through the same start path, so a non-Activity context still works.
     */
    public static void showActivity(Context context, Class<?> cls) {
        start(context, buildIntent(context, cls, null));
    }

    public static void showActivity(Context context, Class<?> cls, Map<String, Object> params) {
        start(context, buildIntent(context, cls, params));
    }

    /**
     * @param singleTop true 时目标页已在栈顶则不再重复打开（防止连续点击打开多个）
     */
    public static void showActivity(Context context, Class<?> cls, boolean singleTop) {
        Intent intent = buildIntent(context, cls, null);
        if (singleTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        start(context, intent);
    }

    /**
     * context 必须是 Activity，结果回到它的 onActivityResult
     */
    public static void showActivityForResult(Context context, Class<?> cls, int requestCode) {
        ((Activity) context).startActivityForResult(buildIntent(context, cls, null), requestCode);
    }

    /**
     * Casts context to Activity, so passing any other Context throws ClassCastException.
     */
    public static void showActivityForResult(Context context, Class<?> cls, Map<String, Object> params, int requestCode) {
        ((Activity) context).startActivityForResult(buildIntent(context, cls, params), requestCode);
    }

    private static void start(Context context, Intent intent) {
        // 非 Activity 的 context 需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The flags were added before this call, because they are read when the activity is
        // started.
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, Class<?> cls, Map<String, Object> params) {
        Intent intent = new Intent(context, cls);
        // A null map yields a plain Intent with no extras.
        if (params == null) {
            return intent;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // Order matters: boxed numbers and Boolean are Serializable too, so they are matched
            // first to get typed extras, and Parcelable wins over Serializable. For {"id": 5,
            // "tags": an ArrayList}, id becomes an int extra and tags a Serializable extra. A
            // Short ends up Serializable, null and unmatched values are skipped.
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (Float) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }
}

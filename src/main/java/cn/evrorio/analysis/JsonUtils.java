/*
 * Null-tolerant org.json helpers that build new objects or strings and leave their inputs
 * unchanged.
 */
package cn.evrorio.analysis;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static JSONObject toJsonObject(Map<String, Object> map) {
        return map == null ? null : new JSONObject(map);
    }

    /**
     * 合并为新对象，同名key取primary的值；两者都为null时返回null
     */
    public static JSONObject merge(JSONObject primary, JSONObject secondary) throws JSONException {
        if (primary == null && secondary == null) {
            return null;
        }
        JSONObject out = new JSONObject();
        // Secondary is copied first and primary second, so primary wins on shared keys: primary
        // {a:1} and secondary {a:2, b:3} give {a:1, b:3}. Nested values are put as-is, not
        // deep-copied.
        for (JSONObject src : new JSONObject[] {secondary, primary}) {
            if (src != null) {
                Iterator<String> keys = src.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    out.put(key, src.get(key));
                }
            }
        }
        return out;
    }

    /**
     * 返回index之后的元素
     */
    public static JSONArray subArray(JSONArray array, int index) {
        JSONArray out = new JSONArray();
        // Copying starts after index: for [a, b, c], index 0 gives [b, c], index -1 copies all
        // three, and any index at or past the last position gives []. The array must not be null.
        for (int i = index + 1; i < array.length(); i++) {
            out.put(array.opt(i));
        }
        return out;
    }

    public static String emptyToNull(JSONArray array) {
        // Both null and [] give null, so an empty array never yields the string "[]".
        return array == null || array.length() == 0 ? null : array.toString();
    }
}

/*
 * String helpers for comma-joined sets and for the swapped pair keys used with cached experiment
 * data.
 */
package cn.evrorio.analysis;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DataUtils {

    private static final String SEPARATOR = ",";

    public static String joinSet(Set<String> set) {
        // Order follows the set's iteration order, so a HashSet gives no fixed order; an empty set
        // gives "", which splitToSet turns back into null rather than an empty set.
        return set == null ? null : TextUtils.join(SEPARATOR, set);
    }

    /**
     * 空字符串返回null
     */
    public static Set<String> splitToSet(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // split drops trailing empty parts and the HashSet folds duplicates, so "a,b,a," becomes
        // {a, b}.
        return new HashSet<>(Arrays.asList(str.split(SEPARATOR)));
    }

    /**
     * 返回 (second, first)。ExperimentCache 把pair存成 "first,second" 并用 makePair(split[1], split[0])
     * 读回，所以用 makePair(expId, version) 建的key 存取后相等。
     */
    public static Pair<String, String> makePair(String first, String second) {
        return new Pair<>(second, first);
    }
}

/*
 * Persists the server's allocation response and some client state in one SharedPreferences file
 * whose name is built at construction from AppConfig.appKey, so each app key gets its own store.
 * saveAllocation writes the config fields that the getters and the API limiter read back, and the
 * getters fall back to fixed defaults when nothing was saved. checkApiLimit reads the per-type
 * limit, window start and current count that updateApiCount maintains, so the two share those
 * keys.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class AllocationCache extends BasePrefs {

    /**
     * Fallbacks for getUploadCount and getGatherInterval when saveAllocation never stored a value.
     */
    private final int defaultUploadCount = 50;
    private final int defaultGatherInterval = 60;
    private final String tempCacheKey = "tempCache";

    public AllocationCache(Context context) {
        super(context, "testin.ab.allocation." + AppConfig.appKey);
    }

    public synchronized int getCode() {
        return getPrefs().getInt("code", -1);
    }

    /**
     * md5 is removed before the null check, so a null config leaves no stale md5, while the other
     * stored limits and flags stay as they were.
     */
    public synchronized void saveAllocation(int code, ApiResponse.AllocationConfig allocationConfig) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt("code", code);
        editor.remove("md5");
        if (allocationConfig != null) {
            editor.putString("md5", allocationConfig.md5);
            editor.putInt("uploadCount", allocationConfig.uploadCount);
            editor.putInt("gatherInterval", allocationConfig.gatherInterval);
            editor.putInt("downApiInterval", allocationConfig.downApiInterval);
            editor.putInt("downApiTimes", allocationConfig.downApiTimes);
            editor.putInt("upApiInterval", allocationConfig.upApiInterval);
            editor.putInt("upApiTimes", allocationConfig.upApiTimes);
            editor.putBoolean("l2", allocationConfig.l2Enabled);
            editor.putBoolean("l3", allocationConfig.l3Enabled);
            editor.putBoolean("l4", allocationConfig.l4Enabled);
        }
        editor.apply();
    }

    /**
     * getDebugVersionId reads back "0" unless AppConfig.debugAllowed, so debugging turns on only
     * when debugging is allowed and the saved id is not "0". apply() updates the in-memory prefs
     * at once, so the read already sees the new value.
     */
    public void setDebugVersionId(String debugVersionId) {
        getPrefs().edit().putString("debugVersionId", debugVersionId).apply();
        AppConfig.debugging = !getDebugVersionId().equals("0");
    }

    /**
     * key is the prefix of the stored limit keys, "down" or "up" as saveAllocation writes them.
     * Nothing happens unless both the limit and the interval were saved. With addUp false, one
     * call is taken off the current count and the window start is left alone.
     */
    public synchronized void updateApiCount(String key, boolean addUp) {
        SharedPreferences pref = getPrefs();
        // 类型：下载接口和上传接口两种类型
        int times = pref.getInt(key + "ApiTimes", -1);
        int interval = pref.getInt(key + "ApiInterval", -1);
        if (times != -1 && interval != -1) {
            int currentTimes = pref.getInt(key + "ApiCurTimes", 0);
            SharedPreferences.Editor editor = pref.edit();
            if (!addUp) {
                editor.putInt(key + "ApiCurTimes", currentTimes - 1);
            } else {
                long lastTime = pref.getLong(key + "ApiLastTime", 0);
                long now = System.currentTimeMillis();
                // 如果与上次时间相差大于间隔时间，则置为1
                if (now - lastTime > interval) {
                    editor.putLong(key + "ApiLastTime", now);
                    editor.putInt(key + "ApiCurTimes", 1);
                } else {
                    editor.putInt(key + "ApiCurTimes", currentTimes + 1);
                }
            }
            editor.apply();
        }
    }

    /**
     * Merges the given channels into the stored set rather than replacing it. Null or empty input
     * writes nothing, and any failure is logged and swallowed.
     */
    public synchronized void saveSdkChannels(Set<String> sdkChannels) {
        try {
            if (sdkChannels == null || sdkChannels.size() == 0) {
                return;
            }
            Set<String> channels = getSdkChannels();
            // getSdkChannels may give null when nothing is stored, so start from an empty set.
            if (channels == null) {
                channels = new HashSet<>();
            }
            channels.addAll(sdkChannels);
            getEditor().putString("SDKChannels", DataUtils.joinSet(channels)).apply();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    public synchronized void saveIsFirst(boolean isFirst) {
        getEditor().putBoolean("isFirst", isFirst).apply();
    }

    public void saveTempCache(String cache) {
        getEditor().putString(tempCacheKey, cache).apply();
    }

    /**
     * False when no app key is configured or the stored code is 10009 or 10005. The -1 default
     * from getCode counts as valid.
     */
    public boolean isAllocationValid() {
        if (TextUtils.isEmpty(AppConfig.appKey)) {
            return false;
        }
        int code = getCode();
        return code != 10009 && code != 10005;
    }

    public int getUploadCount() {
        return getPrefs().getInt("uploadCount", defaultUploadCount);
    }

    /**
     * 检查接口调用次数限制
     */
    public synchronized boolean checkApiLimit(String key) {
        boolean canApi = true;
        SharedPreferences pref = getPrefs();
        int times = pref.getInt(key + "ApiTimes", -1);
        int interval = pref.getInt(key + "ApiInterval", -1);
        // Without a saved limit and interval, calls are never blocked.
        if (times != -1 && interval != -1) {
            long lastTime = pref.getLong(key + "ApiLastTime", 0);
            // 在规定时间内，API总数不可超过apiTimes,超过返回false
            if (System.currentTimeMillis() - lastTime <= interval) {
                int currentTimes = pref.getInt(key + "ApiCurTimes", 0);
                canApi = currentTimes < times;
            }
        }
        return canApi;
    }

    public int getGatherInterval() {
        return getPrefs().getInt("gatherInterval", defaultGatherInterval);
    }

    public synchronized String getMd5() {
        return getPrefs().getString("md5", null);
    }

    public boolean isDebugEnabled() {
        return AppConfig.debugAllowed && !getDebugVersionId().equals("0");
    }

    /**
     * l2 and l3 default to on and l4 to off when no allocation has set them.
     */
    public synchronized boolean isL2Enabled() {
        return getPrefs().getBoolean("l2", true);
    }

    public synchronized boolean isL3Enabled() {
        return getPrefs().getBoolean("l3", true);
    }

    public synchronized boolean isL4Enabled() {
        return getPrefs().getBoolean("l4", false);
    }

    public String getDebugVersionId() {
        return AppConfig.debugAllowed ? getPrefs().getString("debugVersionId", "0") : "0";
    }

    /**
     * contains() means even an empty string saved by saveTempCache counts as a cache.
     */
    public boolean hasTempCache() {
        return getPrefs().contains(tempCacheKey);
    }

    public String getTempCache() {
        return getPrefs().getString(tempCacheKey, null);
    }

    public synchronized boolean isFirst() {
        return getPrefs().getBoolean("isFirst", true);
    }

    public synchronized Set<String> getSdkChannels() {
        return DataUtils.splitToSet(getPrefs().getString("SDKChannels", null));
    }
}

/*
 * Keeps SDK state in the "TESTIN_AB" preferences file: custom labels, a device id backed by a
 * generated testinId, a first-start flag, a short history of boot times, a time per app version
 * and cached hardware details. Labels live in static fields shared by every instance and guarded
 * by the class lock, and labelsLoaded makes the persisted labels get folded into memory only on
 * their first read. Label persistence goes through ClientIdProvider.getPrefStore rather than this
 * instance. Most getters create and save their value on the first call and return the stored one
 * afterwards.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SharePreference存取
 */
public class TestinPrefStore extends BasePrefs{

    /**
     * In-memory labels for the whole process, read and written only under the class lock.
     */
    private static JSONObject labelJson;
    /**
     * Set as soon as loadSavedLabels runs, even when nothing was stored or the stored text failed
     * to parse, so a failed read is not retried.
     */
    private static boolean labelsLoaded;
    public TestinPrefStore(Context context) {
        super(context, "TESTIN_AB");
    }

    /**
     * 保存自定义label，json{k : v}
     * @param context
     * @param labels
     * @param isPersist
     */
    public static synchronized void saveLabels(Context context, HashMap<String, Object> labels, boolean isPersist) {
        try {
            JSONObject kvs = JsonUtils.toJsonObject(labels);
            labelJson = JsonUtils.merge(kvs, labelJson);

            if (isPersist && context != null) {
                // Captured before loadSavedLabels flips labelsLoaded, so the stored labels are
                // merged into memory only when this is their first load.
                boolean wasLoaded = labelsLoaded;
                JSONObject stored = loadSavedLabels(context);
                if (!wasLoaded) {
                    labelJson = JsonUtils.merge(labelJson, JsonUtils.merge(stored, null));
                }
                // Only the new pairs plus the stored ones are written back, not the whole
                // in-memory set, so labels saved without isPersist stay out of storage.
                kvs = JsonUtils.merge(kvs, stored);
                ClientIdProvider.getPrefStore(context).getEditor().putString("labels", kvs !=null ? kvs.toString() : null).apply();
            }
        } catch (Exception e ) {
            // Any exception, even one raised before persisting began, clears the stored labels
            // when isPersist is set; AppConfig.context is used because the context argument may be
            // null.
            if (isPersist && AppConfig.context != null) {
                ClientIdProvider.getPrefStore(AppConfig.context).getEditor().remove("labels").apply();
            }
        }
    }

    /**
     * Returns null for a missing or empty value; text that is not a JSON object is deleted from
     * storage and also yields null.
     */
    private static JSONObject loadSavedLabels(Context context){
        labelsLoaded = true;
        TestinPrefStore prefStore = ClientIdProvider.getPrefStore(context);
        String stored = prefStore.getPrefs().getString("labels", null);
        if (!TextUtils.isEmpty(stored)) {
            try {
                return new JSONObject(stored);
            } catch(JSONException e) {
                prefStore.getEditor().remove("labels").apply();
            }
        }

        return null;
    }

    /**
     * With no DID stored, the testinId is reused and saved as the DID, so later calls return it
     * directly.
     */
    public String getOrCreateDeviceId(Context context) {
        String did = getPrefs().getString("DID", null);
        if (TextUtils.isEmpty(did)) {
            did = getOrCreateTestinId(context);
            saveDeviceId(did);
        }
        return did;
    }

    /**
     * 获取自定义label，json{k : v}
     * @return
     */
    public synchronized JSONObject getLabels() {
        // Also takes the class lock, because the labels are the same static state that saveLabels
        // changes; the first call reads the persisted labels through AppConfig.context.
        synchronized (TestinPrefStore.class) {
            if (!labelsLoaded) {
                try {
                    JSONObject saved = loadSavedLabels(AppConfig.context);
                    saved = JsonUtils.merge(saved, null);
                    labelJson = JsonUtils.merge(labelJson, saved);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return labelJson;
        }
    }

    /**
     * 保存DID
     * @param did
     */
    public void saveDeviceId(String did) {
        // Null or empty ids are ignored, leaving any stored DID untouched.
        if (!TextUtils.isEmpty(did)) {
            getEditor().putString("DID", did).apply();
        }
    }

    public String getDeviceId() {
        return getOrCreateDeviceId(AppConfig.context);
    }

    /**
     * 返回testinId
     * @param context
     * @return
     */
    public String getOrCreateTestinId(Context context) {
        // Generated by IdGenerator only once and stored under testinId; later calls return the
        // stored value.
        String did = getPrefs().getString("testinId", null);

        // 如果testinId为空，则通过IdGenerator生成新的testinId并保存
        if (TextUtils.isEmpty(did)) {
            SharedPreferences.Editor editor = getEditor();
            IdGenerator idGenerator = new IdGenerator();
            did = idGenerator.generate(context);
            editor.putString("testinId", did).apply();
        }
        return did;
    }

    /**
     * 标记是否第一次运行
     * @return
     */
    public boolean isFirstStart() {
        // Cached per instance: the first call checks whether the key existed, then writes it, so
        // every later launch reports false.
        if (firstStart == null) {
            firstStart = !getPrefs().contains("isFirstStart");
            getEditor().putBoolean("isFirstStart", true).apply();
        }
        return firstStart;
    }

    private Boolean firstStart;


    /**
     * 获取系统启动时间记录
     * @return
     */
    public String getSysStartTimes() {
        JSONArray times = null;
        try {
            // Boot time is the wall clock minus milliseconds since boot, e.g. now 1,000,000 and
            // elapsed 400,000 give 600,000; a non-positive result is never stored.
            long sysStart = System.currentTimeMillis()
                    - SystemClock.elapsedRealtime();
            String store = getPrefs().getString("sysStartTime", null);
            if (TextUtils.isEmpty(store)) {
                // 首次保存
                if (sysStart > 0) {
                    times = new JSONArray();
                    times.put(sysStart);
                    getEditor()
                            .putString("sysStartTime", times.toString())
                            .apply();
                }

            } else {
                times = new JSONArray(store);
                long lastSysStart = times.getLong(times.length() - 1);
                // The computed boot time shifts slightly between calls, so an entry is appended
                // only when it exceeds the last by more than a second, i.e. after a reboot.
                if (sysStart > 0 && (sysStart > (lastSysStart + 1000))) {
                    times.put(sysStart);

                    // Once a sixth entry is added, the list is trimmed by JsonUtils.subArray
                    // before being saved.
                    if (times.length() > 5) {
                        times = JsonUtils.subArray(times, 0);
                    }

                    getEditor()
                            .putString("sysStartTime", times.toString())
                            .apply();
                }
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
        }

        // A JSONException is only logged, and whatever times holds at that point is still passed
        // to JsonUtils.emptyToNull.
        return JsonUtils.emptyToNull(times);
    }

    /**
     * 获取更新时间
     * @return
     */
    public synchronized long getUpdateTime() {
        // The time is stored under the app version string itself, and a stored 0 counts as absent.
        String appVersion = DeviceInfo.getAppVersion(appContext);
        long time = getPrefs().getLong(appVersion, 0);
        if (time == 0) {
            String lastVersion = getPrefs().getString("lastAv", null);
            SharedPreferences.Editor editor = getEditor();

            // lastAv names the previous version's key, which is removed so only the current
            // version keeps an entry.
            if(lastVersion != null){
                editor.remove(lastVersion);
            }
            editor.putString("lastAv", appVersion);

            time = System.currentTimeMillis();
            editor.putLong(appVersion, time);
            editor.apply();
        }
        return time;
    }

    /**
     * Level3信息
     * @return
     */
    public JSONObject getLevel3Info() {
        // A cached value that fails to parse is logged and rebuilt from the device.
        String dev = getPrefs().getString("level3", null);
        if (dev != null) {
            try {
                return new JSONObject(dev);
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
        }

        JSONObject json = new JSONObject();
        try {
            json.put("testin_ram_t", DeviceInfo.getMemoryInfo(appContext)[0]);
            json.put("testin_store_t", DeviceInfo.getTotalStorageSizes(appContext)[0]);
            json.put("testin_cpu_n", DeviceInfo.getCpuCount());
            Map<String, String> cpuInfo = DeviceInfo.getCpuInfo();
            if (cpuInfo != null) {
                json.put("testin_cpu_m", cpuInfo.get("Hardware"));
            }
            // Cached only when every put succeeds; after an exception the partial object is
            // returned without being saved.
            getEditor().putString("level3", json.toString()).apply();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        return json;
    }
}

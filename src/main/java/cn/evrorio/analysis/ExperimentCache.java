/*
 * Keeps experiment assignments from the allocation config in SharedPreferences and in in-memory
 * maps that answer component and event lookups. saveExperiments merges the two JSON sources into
 * one array under "exps", prunes trigger records to experiments still present with isUpload 1, and
 * rebuilds the maps through parseExperiments. restoreExperiments rebuilds the maps from the stored
 * array alone, so until one of the two runs, getComponent and getEventBinding find nothing.
 * Trigger records map an expId and componentsKey pair to the time of its last trigger and are
 * persisted as comma-joined strings. In debugging mode they live only in a separate in-memory map.
 */
package cn.evrorio.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExperimentCache extends BasePrefs {

    private final String expsKey = "exps";
    private final String controlLabel = "CONTROL";
    /**
     * Loaded lazily by loadTriggers and replaced by each saveTriggers; its values are the
     * millisecond times written by recordTrigger.
     */
    private Map<Pair<String, String>, Long> triggerCounts;
    /**
     * Used in place of triggerCounts while AppConfig.debugging is true. No method here writes it
     * to prefs, so it lasts only as long as the instance.
     */
    private Map<Pair<String, String>, Long> debugTriggerCounts;
    private HashMap<String, ExperimentComponent> components = new HashMap<>();
    /**
     * Maps an event name to its (expId, componentsKey) pair, and stays null until the first parse.
     */
    private HashMap<String, Pair<String, String>> eventBindings;
    private final String separator = ",";

    public ExperimentCache(Context context) {
        super(context, "testin.ab.experiment." + AppConfig.appKey);
    }

    /**
     * Each entry is stored as "expId,componentsKey,time". loadTriggers splits on the same
     * separator, so ids must be comma-free to read back as written. Entries with an empty id or
     * key are left out of prefs but stay in the in-memory map.
     */
    private void saveTriggers(Map<Pair<String, String>, Long> triggerCounts) {
        this.triggerCounts = triggerCounts;
        JSONArray json = new JSONArray();
        for (Map.Entry<Pair<String, String>, Long> entry : triggerCounts.entrySet()) {
            Pair<String, String> key = entry.getKey();
            if (!TextUtils.isEmpty(key.first) && !TextUtils.isEmpty(key.second)) {
                String descr = key.first + separator + key.second + separator + entry.getValue();
                json.put(descr);
            }
        }
        getEditor().putString("triggers", json.toString()).apply();
    }

    /**
     * Fresh maps are built and swapped in only after the loop. If an exception occurs, the entries
     * parsed so far still replace the old maps. A component id that appears in two experiments
     * keeps the later one, and event bindings are built only for experiments with isUpload 1.
     */
    private void parseExperiments(JSONArray json) {
        HashMap<String, ExperimentComponent> newComponents = new HashMap<>();
        HashMap<String, Pair<String, String>> newBindings = new HashMap<>();
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject expJson = json.optJSONObject(i);
                // A non-object element makes expJson null, so this call throws and ends the loop
                // in the catch.
                if (!expJson.has("componentsValues")) {
                    continue;
                }
                JSONObject serverComps = expJson.optJSONObject("componentsValues");
                String componentsKey = expJson.optString("componentsKey");
                String expId = expJson.optString("expId");
                boolean shouldUpload = expJson.optInt("isUpload") == 1;
                Iterator<String> keys = serverComps.keys();
                while (keys.hasNext()) {
                    String componentIdKey = keys.next();
                    ExperimentComponent component = new ExperimentComponent(serverComps.opt(componentIdKey), componentsKey, expId, shouldUpload);
                    newComponents.put(componentIdKey, component);
                }
                if (expJson.has("events") && shouldUpload) {
                    Pair<String, String> expIdAndVersion = DataUtils.makePair(expId, componentsKey);
                    JSONArray bindingEvents = expJson.optJSONArray("events");
                    for (int j = 0; j < bindingEvents.length(); j++) {
                        newBindings.put(bindingEvents.optString(j), expIdAndVersion);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        components = newComponents;
        eventBindings = newBindings;
    }

    /**
     * Server-style entries are renamed to the local shape: experiment_id becomes expId, id becomes
     * componentsKey, and actions and event_bindings are dropped. An unparseable string is logged
     * and adds nothing, and non-object elements are skipped.
     */
    private void appendExperimentJson(JSONArray json, String experiments, boolean serverStyle) {
        try {
            if (!TextUtils.isEmpty(experiments)) {
                JSONArray addon = new JSONArray(experiments);
                for (int i = 0; i < addon.length(); i++) {
                    JSONObject obj = addon.optJSONObject(i);
                    if (obj != null) {
                        if (serverStyle) {
                            obj.put("expId", obj.opt("experiment_id"));
                            obj.put("componentsKey", obj.opt("id"));
                            obj.remove("experiment_id");
                            obj.remove("id");
                            obj.remove("actions");
                            obj.remove("event_bindings");
                        }
                        json.put(obj);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Prefs are read only on the first call, and later calls return the cached map. Example:
     * "e1,v2,1700" becomes a key made from e1 and v2 with value 1700. A malformed entry ends the
     * loop in the catch, and the entries read before it are kept.
     */
    private Map<Pair<String, String>, Long> loadTriggers() {
        if (triggerCounts == null) {
            triggerCounts = new HashMap<>();
            String triggers = getPrefs().getString("triggers", null);
            if (!TextUtils.isEmpty(triggers)) {
                try {
                    JSONArray json = new JSONArray(triggers);
                    for (int i = 0; i < json.length(); i++) {
                        String descr = json.optString(i);
                        if (!TextUtils.isEmpty(descr)) {
                            String[] split = descr.split(separator);
                            Pair<String, String> key = DataUtils.makePair(split[0], split[1]);
                            long count = Long.parseLong(split[2]);
                            triggerCounts.put(key, count);
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
        return triggerCounts;
    }

    public ExperimentComponent getComponent(String componentIdKey) {
        if (components == null) {
            return null;
        }
        return components.get(componentIdKey);
    }

    /**
     * Rebuilds the lookup maps from the stored array without touching triggers. When nothing is
     * stored, nothing changes.
     */
    public void restoreExperiments() {
        try {
            String expsStr = getPrefs().getString(expsKey, null);
            if (!TextUtils.isEmpty(expsStr)) {
                JSONArray expsArr = new JSONArray(expsStr);
                parseExperiments(expsArr);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Marks the pair as triggered now. Only outside debugging is the change written to prefs.
     */
    public synchronized void recordTrigger(Pair<String, String> expIdAndVersion) {
        if (expIdAndVersion != null) {
            Map<Pair<String, String>, Long> triggerCounts = getActiveTriggers();
            triggerCounts.put(expIdAndVersion, System.currentTimeMillis());
            if (!AppConfig.debugging) {
                saveTriggers(triggerCounts);
            }
        }
    }

    /**
     * A null config stores an empty array, which drops every persisted trigger and empties both
     * lookup maps.
     */
    public synchronized void saveExperiments(ApiResponse.AllocationConfig allocationConfig) {
        try {
            JSONArray json = new JSONArray();
            if (allocationConfig != null) {
                appendExperimentJson(json, allocationConfig.experiments, false);
                appendExperimentJson(json, allocationConfig.components, true);
            }
            getEditor().putString(expsKey, json.toString()).apply();
            // A trigger is kept only if some stored experiment has the same expId and
            // componentsKey and isUpload 1. This pruning reads the persisted map even in debugging
            // mode.
            Map<Pair<String, String>, Long> triggerCounts = new HashMap<>();
            Iterator<Map.Entry<Pair<String, String>, Long>> iterator = loadTriggers().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Pair<String, String>, Long> entry = iterator.next();
                Pair<String, String> key = entry.getKey();
                for (int i = 0; i < json.length(); i++) {
                    JSONObject obj = json.optJSONObject(i);
                    if (obj != null) {
                        String expId = obj.optString("expId");
                        String componentsKey = obj.optString("componentsKey");
                        Pair<String, String> newExpVersion = DataUtils.makePair(expId, componentsKey);
                        if (key.equals(newExpVersion) && obj.optInt("isUpload") == 1) {
                            triggerCounts.put(key, entry.getValue());
                        }
                    }
                }
            }
            saveTriggers(triggerCounts);
            parseExperiments(json);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public synchronized Pair<String, String> getEventBinding(String event) {
        return eventBindings == null ? null : eventBindings.get(event);
    }

    /**
     * 获取已缓存的实验信息列表
     */
    public JSONArray getExperimentList() {
        // Empty fields are shown as CONTROL, but running is looked up with the raw ids, so an
        // empty expId is checked as empty rather than as CONTROL.
        JSONArray list = new JSONArray();
        try {
            String expsStr = getPrefs().getString(expsKey, null);
            if (!TextUtils.isEmpty(expsStr)) {
                JSONArray expsArr = new JSONArray(expsStr);
                for (int i = 0; i < expsArr.length(); i++) {
                    JSONObject optJson = expsArr.optJSONObject(i);
                    if (optJson != null) {
                        JSONObject descrJson = new JSONObject();
                        String expId = optJson.optString("expId");
                        String expName = optJson.optString("expName");
                        String expVersionId = optJson.optString("componentsKey");
                        String expVersionName = optJson.optString("expVersionName");
                        descrJson.put("layerId", optJson.opt("layerId"));
                        descrJson.put("layerName", optJson.opt("layerName"));
                        descrJson.put("expId", TextUtils.isEmpty(expId) ? controlLabel : expId);
                        descrJson.put("expName", TextUtils.isEmpty(expName) ? controlLabel : expName);
                        descrJson.put("expVersionId", TextUtils.isEmpty(expVersionId) ? controlLabel : expVersionId);
                        descrJson.put("expVersionName", TextUtils.isEmpty(expVersionName) ? controlLabel : expVersionName);
                        descrJson.put("running", getActiveTriggers().containsKey(DataUtils.makePair(expId, expVersionId)));
                        list.put(descrJson);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return list;
    }


    /**
     * The debug map is created on first use. Which map comes back depends on AppConfig.debugging
     * at the time of the call, so records made in one mode are not seen in the other.
     */
    public synchronized Map<Pair<String, String>, Long> getActiveTriggers() {
        Map<Pair<String, String>, Long> triggerCounts;
        if (AppConfig.debugging) {
            if (debugTriggerCounts == null) {
                debugTriggerCounts = new HashMap<>();
            }
            triggerCounts = debugTriggerCounts;
        } else {
            triggerCounts = loadTriggers();
        }
        return triggerCounts;
    }
}

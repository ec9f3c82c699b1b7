/*
 * Builds a request parameter map pre-filled with the client id, app key, app version and SDK
 * version taken from AppConfig, and renders it as JSON.
 */
package cn.evrorio.analysis;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommonParams extends HashMap<String, Object> {

    public CommonParams() {
        putDefaults();
    }

    private void putDefaults() {
        put("clientId", ClientIdProvider.getInstance(AppConfig.context).getClientId());
        put("appKey", AppConfig.appKey);
        put("appVersion", DeviceInfo.getAppVersion(AppConfig.context));
        put("sdkVersion", AppConfig.sdkVersion);
    }

    /**
     * A value JSONObject rejects is printed and left out, and the remaining keys still go in.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        for (String key : keySet()) {
            try {
                json.put(key, get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}

// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface. No push service can be reached here:
// it keeps the SDK's client-side state (debug, stopped, registration id given at init, alias, tags) in memory and
// sends nothing. Tag/alias calls, whose results the real SDK reports later to a JPushMessageReceiver (none
// in the app), just apply the change; push messages reach the app as the broadcasts tests send.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean sDebug, sStopped;
    private static String sRegistrationId = "";
    private static String sAlias = "";
    private static final Set<String> sTags = new LinkedHashSet<>();

    private static void log(String msg) {
        if (sDebug) Log.d(TAG, msg);
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static synchronized void init(Context context) {
        if (sRegistrationId.isEmpty()) sRegistrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        log("init, registration id " + sRegistrationId);
    }

    public static synchronized String getRegistrationID(Context context) {
        return sRegistrationId;
    }

    public static synchronized void stopPush(Context context) {
        sStopped = true;
        log("stopPush");
    }

    public static synchronized void resumePush(Context context) {
        sStopped = false;
        log("resumePush");
    }

    public static synchronized boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias == null ? "" : alias;
        log("setAlias #" + sequence + " " + sAlias);
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = "";
        log("deleteAlias #" + sequence);
    }

    public static synchronized void getAlias(Context context, int sequence) {
        log("getAlias #" + sequence + " " + sAlias);
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        if (tags != null) sTags.addAll(tags);
        log("setTags #" + sequence + " " + sTags);
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) sTags.addAll(tags);
        log("addTags #" + sequence + " " + sTags);
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) sTags.removeAll(tags);
        log("deleteTags #" + sequence + " " + sTags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        sTags.clear();
        log("cleanTags #" + sequence);
    }

    public static synchronized void getAllTags(Context context, int sequence) {
        log("getAllTags #" + sequence + " " + sTags);
    }

    public static synchronized void checkTagBindState(Context context, int sequence, String tag) {
        log("checkTagBindState #" + sequence + " " + tag + " " + sTags.contains(tag));
    }
}

/*
 * Records app events as JSON rows in a content-provider-backed store. init must run first: it
 * stores the application context and key, picks a config, builds the event store, saves a start
 * event, hooks activity lifecycle for foreground and background events, and may install a crash
 * handler. The other entry points only build payloads and funnel them into track, which stamps
 * type and time and hands the object to the store. sConfig and sEvents are the shared state, and
 * both are null until init.
 */
package cn.evrorio.analysis.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.evrorio.analysis.AppConfig;
import cn.evrorio.analysis.ClientIdProvider;
import cn.evrorio.analysis.CommonParams;
import cn.evrorio.analysis.DeviceInfo;
import cn.evrorio.analysis.ErrorLogger;
import cn.evrorio.analysis.TestinPrefStore;
import cn.evrorio.analysis.data.common.TestinActivityLifecycleCallbacks;
import cn.evrorio.analysis.data.common.db.EventDBAccess;
import cn.evrorio.analysis.db.DbRouter;
import cn.evrorio.analysis.db.TrackDataProvider;

import org.json.JSONObject;

/**
 * SDK入口。事件（启动、前后台切换、用户步骤、异常、崩溃）以JSON保存在SDK自己的库中：
 * content://&lt;包名&gt;.TestinABContentProvider/track，经 EventDBAccess 读写（最多保留50条）。
 */
public class TestinDataApi {

    private static TestinDataConfig sConfig;
    private static EventDBAccess sEvents;

    /**
     * 每次调用都按给定的application重新设置（同一进程只应调用一次）
     */
    public static synchronized void init(Context context, String appKey, TestinDataConfig config) {
        // Everything below uses the application context, so the static fields hold no Activity.
        final Context app = context.getApplicationContext();
        AppConfig.context = app;
        AppConfig.appKey = appKey;
        // A null config becomes an all-false TestinDataConfig, so neither crashes nor user steps
        // are recorded.
        sConfig = config != null ? config : new TestinDataConfig();
        sEvents = new EventDBAccess(app) {
            @Override
            public Uri buildUri(Context context) {
                return Uri.parse("content://" + context.getApplicationContext().getPackageName()
                        + ".TestinABContentProvider/track");
            }

            @Override
            public DbRouter createHandler(Context context) {
                return new TrackDataProvider(context);
            }
        };

        // The start event is built in its own try, so a failure reading prefs or device data loses
        // only that event; the lifecycle hooks and the crash handler are still installed.
        try {
            TestinPrefStore prefs = ClientIdProvider.getPrefStore(app);
            JSONObject start = new CommonParams().toJsonObject();
            start.put("firstStart", prefs.isFirstStart());
            start.put("sysStartTimes", prefs.getSysStartTimes());
            start.put("updateTime", prefs.getUpdateTime());
            start.put("brand", DeviceInfo.getBrand());
            start.put("model", DeviceInfo.getModel());
            start.put("osVersion", DeviceInfo.getOsVersion());
            start.put("language", DeviceInfo.getLanguage(app));
            track("start", start);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // Foreground and background events come only from these callbacks, so without an
        // Application context they are never recorded.
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new TestinActivityLifecycleCallbacks(
                    new TestinActivityLifecycleCallbacks.AppDisplayStateListener() {
                        @Override
                        public void switchForeground(Activity activity) {
                            track("foreground", page(activity));
                        }

                        @Override
                        public void switchBackground(Activity activity) {
                            track("background", page(activity));
                        }
                    }));
        }

        // The instanceof check stops a repeated init from wrapping one CrashHandler inside
        // another; the handler found there is kept as previous, so it still receives the crash
        // afterwards.
        if (sConfig.collectCrash && !(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Thread.getDefaultUncaughtExceptionHandler()));
        }
    }

    /**
     * 用户操作步骤，collectUserSteps 打开时保存
     */
    public static void trackStep(String action, Activity activity, JSONObject step) {
        // Before init, sConfig is null, so steps are ignored, just as they are when the flag is
        // off.
        if (sConfig != null && sConfig.collectUserSteps) {
            // A step object passed by the caller is filled in place, and any action or page keys
            // it already had are overwritten.
            JSONObject json = step != null ? step : new JSONObject();
            try {
                json.put("action", action);
                // A null activity throws here; the catch logs it, and the step is still saved,
                // without a page.
                json.put("page", activity.getClass().getName());
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            track("step", json);
        }
    }

    /**
     * Not gated by any config flag, only by init: exception holds toString (class name and
     * message), and stack holds the full trace text.
     */
    public static void trackThrowable(String type, Throwable t) {
        JSONObject json = new JSONObject();
        try {
            json.put("exception", t.toString());
            json.put("stack", Log.getStackTraceString(t));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        track(type, json);
    }

    /**
     * 保存一条事件；init之前的事件被丢弃
     */
    public static synchronized void track(String type, JSONObject event) {
        // Because track and init lock on the same class, a track call from another thread during
        // init waits until init has finished.
        if (sEvents == null) {
            return;
        }
        try {
            // type and time overwrite any keys of the same name in the payload; time is wall-clock
            // milliseconds.
            event.put("type", type);
            event.put("time", System.currentTimeMillis());
            sEvents.addEvent(event);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Builds {"page": activity class name}; if the lookup throws, an object without page is
     * returned, so the event is still saved.
     */
    private static JSONObject page(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put("page", activity.getClass().getName());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return json;
    }

    /**
     * 崩溃时保存 crash 事件，再交给原来的处理器
     */
    private static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            try {
                // sConfig cannot be null here, because this handler is installed only after init
                // has set it. Any Throwable raised while recording is swallowed, so the crash
                // still reaches previous.
                if (sConfig.collectCrash) {
                    trackThrowable("crash", e);
                }
            } catch (Throwable ignored) {
            }
            // When there was no earlier default handler, nothing more runs after the crash event
            // is saved.
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        }
    }
}

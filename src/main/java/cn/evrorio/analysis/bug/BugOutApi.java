/*
 * Hooks that a host activity calls to record lifecycle steps, taps and caught exceptions. Each
 * call builds a small JSON payload and hands it to TestinDataApi. Steps are kept only after init
 * with user-step collection on, while reported exceptions need only init.
 */
package cn.evrorio.analysis.bug;

import android.app.Activity;
import android.view.MotionEvent;

import cn.evrorio.analysis.ErrorLogger;
import cn.evrorio.analysis.data.TestinDataApi;

import org.json.JSONObject;

/**
 * 页面与触摸步骤、主动上报的异常，经 TestinDataApi 保存
 */
public class BugOutApi {

    public static void onResume(Activity activity) {
        TestinDataApi.trackStep("resume", activity, null);
    }

    public static void onPause(Activity activity) {
        TestinDataApi.trackStep("pause", activity, null);
    }

    /**
     * 只记录抬起（一次点击），不记录按下和移动
     */
    public static void onDispatchTouchEvent(Activity activity, MotionEvent ev) {
        if (ev == null || ev.getActionMasked() != MotionEvent.ACTION_UP) {
            return;
        }
        JSONObject step = new JSONObject();
        try {
            // Raw screen coordinates are cast to int, which truncates, so a tap at (120.7, 300.2)
            // is stored as x 120 and y 300; trackStep then adds action "touch" and the page class
            // to this same object.
            step.put("x", (int) ev.getRawX());
            step.put("y", (int) ev.getRawY());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        TestinDataApi.trackStep("touch", activity, step);
    }

    public static void reportException(Throwable t) {
        TestinDataApi.trackThrowable("exception", t);
    }
}

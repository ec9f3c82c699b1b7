/*
 * Keeps one process-wide stack of activities in the order they were added, so code can find the
 * newest page or finish many pages at once. Pages are added on create and removed on destroy; the
 * finish methods also prune the stack themselves.
 */
package net.selnolin.mobile.lib_common.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈，退出或重新登录时统一结束。
 */
public class ActivityHelper {

    private final Stack<Activity> mActivityStack = new Stack<>();

    private static class Singleton {
        private static final ActivityHelper INSTANCE = new ActivityHelper();
    }

    private ActivityHelper() {
    }

    public static ActivityHelper getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Returns the live stack, not a copy, so a caller that changes it changes this helper's state.
     */
    public Stack<Activity> getActivityStack() {
        return mActivityStack;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove drops only the first equal entry, so an activity added twice stays once.
        mActivityStack.remove(activity);
    }

    /**
     * 栈顶（最后加入）的 Activity，栈为空时为 null
     */
    public Activity currentActivity() {
        // lastElement is the most recently added entry, which is the newest page, not necessarily
        // the one on screen.
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    public void finishAllActivity() {
        // The loop runs over a copy, and the stack is cleared only after every finish call has
        // been made.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            activity.finish();
        }
        mActivityStack.clear();
    }

    /**
     * 结束除 cls 类型以外的所有 Activity
     */
    public void finishAllActivityButClass(Class<?> cls) {
        // A copy is needed here because entries are removed inside the loop, which would otherwise
        // break iteration over the stack.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            // The classes must match exactly, so subclasses of cls are finished too, while every
            // instance of cls itself stays.
            if (activity.getClass() != cls) {
                activity.finish();
                mActivityStack.remove(activity);
            }
        }
    }
}

/*
 * Schedules one-shot and fixed-rate jobs on a single shared pool; each startTimer returns the
 * ScheduledFuture that cancelTimer later stops, while cancelAll swaps in a new pool.
 */
package cn.evrorio.analysis.data.common.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 定时器，定时任务
 *
 */
public class TimerUtils {

    /**
     * Core thread count; when more jobs are due at once, the extra ones wait for a free thread.
     */
    private static final int MAX_TIMER_NUM = 10;

    private static volatile ScheduledExecutorService scheduExec = Executors.newScheduledThreadPool(MAX_TIMER_NUM);

    public static void cancelAll() {
        // The shared executor is replaced, so startTimer calls after this use a fresh pool.
        // Pending periodic runs and pending one-shot delays of the old pool are dropped.
        ScheduledExecutorService old = scheduExec;
        scheduExec = Executors.newScheduledThreadPool(MAX_TIMER_NUM);
        ((ScheduledThreadPoolExecutor) old).setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        // shutdown, not shutdownNow, so a run already in progress may finish.
        old.shutdown();
    }

    public static void cancelTimer(ScheduledFuture schedule) {
        // Does not interrupt a run in progress; null or already-cancelled futures are ignored.
        cancelTimer(schedule, false);
    }

    public static void cancelTimer(ScheduledFuture schedule, boolean mayInterruptIfRunning) {
        if (schedule != null && !schedule.isCancelled()) {
            schedule.cancel(mayInterruptIfRunning);
        }
    }

    public static ScheduledFuture startTimer(long initialDelay, long period, Runnable command) {
        // Seconds here: startTimer(5, 60, job) first runs after 5 s, then every 60 s.
        return startTimer(initialDelay, period, TimeUnit.SECONDS, command);
    }

    public static ScheduledFuture startTimer(long initialDelay, long period, TimeUnit unit, Runnable command) {
        return scheduExec.scheduleAtFixedRate(command, initialDelay, period, unit);
    }


    public static ScheduledFuture startTimer(Runnable callable, long delay) {
        // Milliseconds here, unlike the periodic overload: startTimer(job, 500) runs once after
        // 500 ms.
        return startTimer(callable, delay, TimeUnit.MILLISECONDS);
    }

    public static ScheduledFuture startTimer(Runnable callable, long delay, TimeUnit unit) {
        return scheduExec.schedule(callable, delay, unit);
    }

}

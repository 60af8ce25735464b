/*
 * Runs work in the background in two ways. The static asyncExecute picks a shared executor
 * depending on IndependentState. Each instance owns a one-thread pool that is opened, used and
 * then shut down. open must come before execute; after close, execute only logs an error until
 * open is called again. sIndependentExecutor is stored only in independent mode, and nothing in
 * this file reads it.
 */
package com.alipay.android.phone.track;

import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.wallet.ant3d.widget.IndependentState;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 独立运行执行器，能关闭线程
 */
public class ThreadExecutor {
    public static final String TAG = "ThreadExecutor";
    public ThreadPoolExecutor executor;

    public interface IndependentExecutor {
        void excute(Runnable runnable);
    }

    public static IndependentExecutor sIndependentExecutor = null;

    /**
     * In independent mode the task goes to BackgroundExecutor; otherwise it goes to the NORMAL
     * executor of the framework's TaskScheduleService, which is looked up through the launcher
     * context on every call.
     */
    public static void asyncExecute(Runnable runnable) {
        if (IndependentState.independent()) {
            BackgroundExecutor.execute(runnable);
        } else {
            TaskScheduleService service = (TaskScheduleService) LauncherApplicationAgent
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
            service.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(runnable);
        }
    }

    /**
     * 独立运行状态下，提供设置异步操作的方式
     */
    public static void setIndependentExecutor(IndependentExecutor executor) {
        if (IndependentState.independent()) {
            sIndependentExecutor = executor;
        }
    }

    public void open() {
        // With a single thread, tasks run one at a time in the order they were sent. The queue of
        // newFixedThreadPool is unbounded, so tasks are rejected only after shutdown, and
        // DiscardPolicy then drops them without throwing.
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(1);
        executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        XLog.d(TAG, "Open Successfully : " + executor);
    }

    public void close() {
        // Does nothing if open was never called or the pool is already shut down.
        if (executor == null || executor.isShutdown()) {
            return;
        }

        try {
            // shutdownNow interrupts the running task and drops the queued ones; the field is
            // cleared so that a later open builds a new pool.
            executor.shutdownNow();
            XLog.d(TAG, "Shutdown Successfully : " + executor);
            executor = null;
        } catch (Exception e) {
            XLog.e(TAG, "Shutdown executor failed");
        }

    }

    public void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        } else {
            // The new Throwable puts the caller's stack into the log.
            XLog.e(TAG, "Executor is dead", new Throwable());
        }
    }
}

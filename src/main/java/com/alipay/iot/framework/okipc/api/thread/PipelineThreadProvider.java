package com.alipay.iot.framework.okipc.api.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.iot.framework.okipc.api.thread.pipeline.AsyncTaskExecutor;

/**
 * Thread provider backed by the pipelines of {@link AsyncTaskExecutor}.
 *
 * <p>
 *
 * {@link #serially} hands the task to {@link AsyncTaskExecutor#executeSerially},
 * keyed by {@code seriesKey}.
 *
 * <p>
 *
 * {@link #getThreadHandler()} returns a {@link Handler} on the Looper of a lazily
 * started {@link HandlerThread}.
 */
public final class PipelineThreadProvider implements ThreadProvider {

    /**
     * Volatile so that the double-checked lock in get() never hands another thread a partly
     * constructed instance.
     */
    private static volatile PipelineThreadProvider sPipelineThreadProvider;

    public static PipelineThreadProvider get() {
        if (sPipelineThreadProvider == null) {
            synchronized (PipelineThreadProvider.class) {
                if (sPipelineThreadProvider == null) {
                    sPipelineThreadProvider = new PipelineThreadProvider();
                }
            }
        }
        return sPipelineThreadProvider;
    }

    private PipelineThreadProvider() {
    }

    private HandlerThread mHandlerThread;
    private Handler mHandler;

    @Override
    public void execute(Runnable runnable, String category) {
        AsyncTaskExecutor.getInstance().execute(runnable, category);
    }

    @Override
    public void serially(Runnable runnable, String category, String seriesKey) {
        AsyncTaskExecutor.getInstance().executeSerially(seriesKey, runnable, category);
    }

    @Override
    public Handler getThreadHandler() {
        if (mHandler == null) {
            synchronized (this) {
                if (mHandler == null) {
                    // One handler thread per provider. It is created on the first call and never
                    // quit, so later calls reuse its Looper.
                    mHandlerThread = new HandlerThread("PipelineHandlerThread");
                    // The thread must be started before getLooper(), which waits until the Looper
                    // has been prepared.
                    mHandlerThread.start();
                    mHandler = new Handler(mHandlerThread.getLooper());
                }
            }
        }
        return mHandler;
    }
}

/*
 * Creates a single shared instance lazily, using a volatile field and a second check under the
 * class lock. Both methods run work on the same cached pool of daemon threads named okipc-async-N.
 * executeSerially keeps one pipeline per key in a map that nothing here ever removes from. execute
 * ignores the category, while executeSerially passes it to the pipeline as the task name.
 */
package com.alipay.iot.framework.okipc.api.thread.pipeline;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared worker pool. {@link #execute} runs a task as soon as a worker is free;
 * {@link #executeSerially} runs the tasks of one series key one after another through a
 * {@link StandardPipeline} per key.
 */
public final class AsyncTaskExecutor {

    private static volatile AsyncTaskExecutor sInstance;

    public static AsyncTaskExecutor getInstance() {
        if (sInstance == null) {
            synchronized (AsyncTaskExecutor.class) {
                if (sInstance == null) {
                    sInstance = new AsyncTaskExecutor();
                }
            }
        }
        return sInstance;
    }

    private final ExecutorService mExecutor;
    private final Map<String, Pipeline> mSeries = new HashMap<>();

    private AsyncTaskExecutor() {
        final AtomicInteger count = new AtomicInteger();
        // The cached pool starts threads on demand and reuses idle ones; daemon threads do not
        // keep the process alive.
        mExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "okipc-async-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public void execute(Runnable runnable, String category) {
        mExecutor.execute(runnable);
    }

    public void executeSerially(String seriesKey, Runnable runnable, String category) {
        Pipeline pipeline;
        // The lookup and insert happen under one lock so that two callers with the same key share
        // a single pipeline.
        synchronized (mSeries) {
            pipeline = mSeries.get(seriesKey);
            if (pipeline == null) {
                pipeline = new StandardPipeline(seriesKey, mExecutor);
                mSeries.put(seriesKey, pipeline);
            }
        }
        // addTask is called outside the map lock because the pipeline synchronizes itself.
        pipeline.addTask(runnable, category);
    }
}

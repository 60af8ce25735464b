// Stand-in for the mPaaS task scheduler service: one thread pool per kind and one scheduler, all daemon threads.
package com.alipay.mobile.framework.service.common.impl;

import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduleServiceImpl implements TaskScheduleService {
    private final Map<ScheduleType, ThreadPoolExecutor> mExecutors = new EnumMap<>(ScheduleType.class);
    private final ScheduledExecutorService mScheduler = Executors.newSingleThreadScheduledExecutor(daemon("schedule"));

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "TaskSchedule-" + name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    @Override
    public synchronized ThreadPoolExecutor acquireExecutor(ScheduleType type) {
        ThreadPoolExecutor executor = mExecutors.get(type);
        if (executor == null) {
            int threads = type == ScheduleType.ORDERED ? 1 : 4;
            executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), daemon(type.name()));
            executor.allowCoreThreadTimeOut(true);
            mExecutors.put(type, executor);
        }
        return executor;
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable runnable, String name, long delay, TimeUnit unit) {
        return mScheduler.schedule(runnable, delay, unit);
    }
}

// Stand-in for the mPaaS task scheduler service: executors by kind, and delayed tasks.
package com.alipay.mobile.framework.service.common;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public interface TaskScheduleService {
    enum ScheduleType {
        URGENT_DISPLAY, URGENT, NORMAL, IO, RPC, SYNC, MMS_HTTP, MMS_DJANGO, ORDERED
    }

    ThreadPoolExecutor acquireExecutor(ScheduleType type);

    ScheduledFuture<?> schedule(Runnable runnable, String name, long delay, TimeUnit unit);
}

/*
 * Contract for a task queue whose tasks, optionally prioritised, run on a settable Executor;
 * start, stop and next each return an int.
 */
package com.alipay.iot.framework.okipc.api.thread.pipeline;

import java.util.concurrent.Executor;

public interface Pipeline {

    String TAG = "AsyTskExecutor";

    void addIdleListener(Runnable idleHandler);

    void addTask(Runnable task, String name);

    void addTask(Runnable task, String name, int priority);

    int next();

    void setExecutor(Executor executor);

    int start();

    int stop();
}

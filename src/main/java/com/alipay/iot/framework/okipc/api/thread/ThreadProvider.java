package com.alipay.iot.framework.okipc.api.thread;

import android.os.Handler;

/**
 * Installed through ThreadManager.setProvider. When none is set, ThreadManager uses
 * PipelineThreadProvider.
 */
public interface ThreadProvider {
    /**
     * To execute any runnable.
     *
     * @param runnable task to run
     * @param category category label
     */
    public void execute(Runnable runnable, String category);

    /**
     * To execute serial runnable.
     *
     * @param runnable  serial runnable
     * @param category  category label
     * @param seriesKey key of the series the runnable belongs to
     */
    public void serially(Runnable runnable, String category, String seriesKey);

    /**
     * Returns a handler for posting runnables to a background thread.
     */
    public Handler getThreadHandler();
}

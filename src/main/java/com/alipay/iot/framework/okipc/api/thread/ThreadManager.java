/*
 * Static entry point that forwards execute, serially and getThreadHandler to one shared
 * ThreadProvider; setProvider may swap it at any time, and until one is set, first use installs
 * the PipelineThreadProvider singleton.
 */
package com.alipay.iot.framework.okipc.api.thread;

import android.os.Handler;

/**
 * Manager class for client competent to specify threading policy.
 */
public class ThreadManager {

    private static ThreadProvider sProvider;

    public static void setProvider(ThreadProvider provider) {
        synchronized (ThreadManager.class) {
            sProvider = provider;
        }
    }

    // Falls back to the pipeline provider when none has been set.
    private static ThreadProvider getProvider() {
        ThreadProvider provider = sProvider;
        if (provider == null) {
            synchronized (ThreadManager.class) {
                // Rechecked under the lock so a provider installed by setProvider in the meantime
                // is kept rather than replaced by the default.
                if (sProvider == null) {
                    sProvider = PipelineThreadProvider.get();
                }
                provider = sProvider;
            }
        }
        return provider;
    }

    public static void execute(Runnable runnable, String category) {
        getProvider().execute(runnable, category);
    }

    /**
     * The provider is resolved on each call, so tasks of one seriesKey submitted before and after
     * setProvider reach different providers.
     */
    public static void serially(Runnable runnable, String category, String seriesKey) {
        getProvider().serially(runnable, category, seriesKey);
    }

    public static Handler getThreadHandler() {
        return getProvider().getThreadHandler();
    }
}

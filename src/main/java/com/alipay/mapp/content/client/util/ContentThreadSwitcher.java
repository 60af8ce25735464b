/*
 * A single enum instance holds three single-thread executors and a main-looper Handler, so work is
 * queued onto a fixed background thread or onto the UI thread. Tasks on the same executor run one
 * at a time in submission order. startADAction and startIOAction share adExecutor, so ad and IO
 * work are serialized with each other. All start methods ignore a null runnable.
 */
package com.alipay.mapp.content.client.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum ContentThreadSwitcher {
    INS;

    public ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
    public ExecutorService adExecutor = Executors.newSingleThreadExecutor();
    public ExecutorService logExecutor = Executors.newSingleThreadExecutor();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void startADAction(final Runnable runnable, final Runnable appendMainAction) {
        if (runnable == null) {
            return;
        }

        adExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The main-thread follow-up is posted only after the background work returns. If
                // the runnable throws, the follow-up is never posted.
                runnable.run();
                if (appendMainAction != null) {
                    mainHandler.post(appendMainAction);
                }
            }
        });
    }

    public void startEventAction(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        eventExecutor.execute(runnable);
    }

    public void startIOAction(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // IO work goes to adExecutor, not a separate thread, so it waits behind any queued ad
        // work.
        adExecutor.execute(runnable);
    }

    public void startLogAction(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        logExecutor.execute(runnable);
    }

    public void startMainThreadAction(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        mainHandler.post(runnable);
    }

    public void startMainThreadAction(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        // The delay is in milliseconds and is measured from the moment of posting.
        mainHandler.postDelayed(runnable, delay);
    }

}

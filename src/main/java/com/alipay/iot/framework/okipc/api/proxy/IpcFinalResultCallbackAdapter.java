/*
 * Collapses the result, exception and notify-result callbacks of an IpcFuture into one
 * onFinalResult call. A compare-and-set on mCalled lets only the first of them through, even
 * across threads, and progress updates are ignored.
 */
package com.alipay.iot.framework.okipc.api.proxy;

import com.alipay.iot.framework.okipc.api.channel.IpcFuture;

import java.util.concurrent.atomic.AtomicBoolean;

class IpcFinalResultCallbackAdapter<T> implements IpcFuture.IpcResultCallback<T> {

    private final AtomicBoolean mCalled = new AtomicBoolean(false);

    @Override
    public void onResult(IpcFuture<T> future) {
        if (mCalled.compareAndSet(false, true)) {
            onFinalResult(future);
        }
    }

    @Override
    public void onException(IpcFuture<T> future, int status, String subCode, String subMessage, Throwable throwable) {
        if (mCalled.compareAndSet(false, true)) {
            onFinalResult(future);
        }
    }

    @Override
    public void onProgress(IpcFuture<T> future, Object object) {

    }

    @Override
    public void onNotifyResult(IpcFuture<T> future) {
        if (mCalled.compareAndSet(false, true)) {
            onFinalResult(future);
        }
    }

    /**
     * Hook for subclasses; runs at most once per adapter instance.
     */
    public void onFinalResult(IpcFuture<T> future) {

    }
}

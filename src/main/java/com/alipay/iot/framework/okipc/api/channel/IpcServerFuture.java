/*
 * Holds the single outcome of an IPC request, set by setResult, fail or timeout, and lets callers
 * block for it or register callbacks. Whichever of those three runs first under the object lock
 * wins; later ones are logged and ignored. A waiting get is woken by notify, result callbacks run
 * inside the lock, and ordinary callbacks run afterwards, posted to the handler when one was
 * given. startTimeoutTimer arms a handler task that calls timeout after mTimeoutDuration, and
 * reset returns the object to the not-started state for reuse.
 */
package com.alipay.iot.framework.okipc.api.channel;

import android.os.Handler;
import android.os.Looper;

import com.alipay.iot.framework.okipc.api.logger.IpcLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class IpcServerFuture<T> implements IpcFuture<T> {
  private static final String CANCEL_SUB_CODE = "IPC_CANCEL";
  protected static final String TAG = IpcServerFuture.class.getSimpleName();
  /**
   * Cap in milliseconds on how long get may block when it is called on the Android main thread.
   */
  private static final long MAX_MAIN_THREAD_WAIT = 15000;

  private final Handler mHandler;
  private boolean mIsRet = false;
  private boolean mIsTimeout;
  private int mCode = -1;
  private T mResult;
  private String mSubCode;
  private String mSubMessage;

  private boolean mThrowException = false;
  private boolean mWaitingResult;
  private Throwable mThrowable;
  private Runnable mTimeoutTask;
  /**
   * Milliseconds, used by the timer and as the wait for get() without arguments; a value of -1
   * disables both, so get() returns at once.
   */
  private long mTimeoutDuration = 30000;

  private List<IpcFutureCallback<T>> mCallbacks;
  private List<IpcResultCallback<T>> mResultCallbacks;

  private ClassLoader mClassLoader;

  public IpcServerFuture(Handler handler) {
    mHandler = handler;
  }

  /**
   * Callbacks and the class loader are kept; mCode goes back to -1, so handleCallbackList does
   * nothing until a new outcome is set.
   */
  public void reset() {
    stopTimeoutTimer();
    mIsTimeout = false;
    mCode = -1;
    mIsRet = false;
    mResult = null;
    mSubCode = null;
    mSubMessage = null;
    mThrowable = null;
    mWaitingResult = false;
  }

  public void startTimeoutTimer() {
    if (mHandler == null) {
      return;
    }
    stopTimeoutTimer();
    final long duration = mTimeoutDuration;
    if (duration > 0) {
      mTimeoutTask = new Runnable() {
        @Override
        public void run() {
          // Guards against a task that was already dequeued when stopTimeoutTimer replaced or
          // cleared mTimeoutTask.
          if (mTimeoutTask == this) {
            timeout();
          } else {
            IpcLogger.w(TAG, "receive timeout, but task is change");
          }
        }
      };
      mHandler.postDelayed(mTimeoutTask, duration);
    }
    IpcLogger.w(TAG, "startTimeoutTimer duration=" + duration);
  }

  private void stopTimeoutTimer() {
    final Runnable task = mTimeoutTask;
    if (mHandler != null && task != null) {
      mHandler.removeCallbacks(task);
    }
    mTimeoutTask = null;
  }

  public void timeout() {
    IpcLogger.w(TAG, "future timeout");
    synchronized (this) {
      if (isDone()) {
        IpcLogger.w(TAG, "ignore time, already response");
        return;
      }
      // Sets mIsTimeout but not mIsRet, so isDone rejects a later setResult or fail while mResult
      // stays null.
      mIsTimeout = true;
      mCode = TIMEOUT_STATUS_CODE;
      handleNotifyResultLocked();
      notify();
    }
    handleCallbackList();
  }

  public void fail(String subCode, String subMsg) {
    fail(subCode, subMsg, null);
  }

  public void fail(String subCode, String subMsg, Throwable throwable) {
    IpcLogger.w(TAG, "future fail, subCode=" + subCode + "; subMsg=" + subMsg);
    synchronized (this) {
      if (isDone()) {
        IpcLogger.w(TAG, "ignore fail, already response");
        return;
      }
      stopTimeoutTimer();

      mIsRet = true;
      mCode = FAIL_STATUS_CODE;
      mSubCode = subCode;
      mSubMessage = subMsg;
      mThrowable = throwable;
      handleNotifyResultLocked();
      notify();
    }
    handleCallbackList();
  }

  public boolean cancel(boolean mayInterruptIfRunning) {
    if (mayInterruptIfRunning) {
      synchronized (this) {
        // Succeeds only while another thread is blocked in get and no outcome exists; the
        // resulting failure carries the cancel sub code that isCancelled checks. The call to fail
        // re-enters the same monitor, which Java allows.
        if (mWaitingResult && !isDone()) {
          fail(CANCEL_SUB_CODE, "invoke cancel request");
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean isCancelled() {
    return CANCEL_SUB_CODE.equals(mSubCode);
  }

  public boolean isDone() {
    synchronized (this) {
      return mIsTimeout || mIsRet;
    }
  }

  public void setResult(T result) {
    IpcLogger.d(TAG, "setResult");
    synchronized (this) {
      if (isDone()) {
        IpcLogger.w(TAG, "ignore result, already response");
        return;
      }
      stopTimeoutTimer();

      mResult = result;
      mIsRet = true;
      mCode = SUCCESS_STATUS_CODE;
      handleNotifyResultLocked();
      notify();
    }
    handleCallbackList();
  }

  public T get() throws ExecutionException, InterruptedException {
    try {
      return get(mTimeoutDuration, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      IpcLogger.w(TAG, "future get timeout", e);
      return null;
    }
  }

  public T get(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
    // Example: get(30, SECONDS) on the main thread converts to 30000 ms, which is above 15000, so
    // the wait is cut to 15000 ms. The wait ends on notify or on expiry, and either way the
    // current mResult is returned, which is null if no success arrived.
    if (!mIsRet) {
      if (unit != null) {
        long duration = unit.toMillis(timeout);
        if (duration > MAX_MAIN_THREAD_WAIT && (Thread.currentThread() == Looper.getMainLooper().getThread())) {
          IpcLogger.w(TAG, "future get forbidden run in main thread " + duration);
          duration = MAX_MAIN_THREAD_WAIT;
        }
        if (duration > 0) {
          synchronized (this) {
            if (!isDone()) {
              mWaitingResult = true;
              this.wait(duration);
              mWaitingResult = false;
            }
          }
        }
      }
    }
    return mResult;
  }

  @Override
  public T getIpcResult() throws Throwable {
    try {
      return getIpcResult(mTimeoutDuration, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      IpcLogger.w(TAG, "future get timeout", e);
      return null;
    }
  }

  @Override
  public T getIpcResult(long timeout, TimeUnit unit) throws Throwable {

    final T ret = get(timeout, unit);
    // With setThrowException(true), a failure that carried a Throwable is rethrown here instead of
    // returning the null result.
    if (mThrowException && mThrowable != null) {
      throw mThrowable;
    }
    return ret;
  }

  public void setCallback(IpcFutureCallback<T> callback) {
    if (callback == null) {
      return;
    }
    boolean handleCallback = false;
    synchronized (this) {
      // A callback added after the outcome is reported once through handleCallback, but its
      // onNotifyResult is never called because that list was already consumed.
      if (isDone()) {
        handleCallback = true;
      } else {

        if (mCallbacks == null) {
          mCallbacks = new ArrayList<IpcFutureCallback<T>>(2);
        }
        mCallbacks.add(callback);
        if (callback instanceof IpcResultCallback) {
          if (mResultCallbacks == null) {
            mResultCallbacks = new ArrayList<IpcResultCallback<T>>(2);
          }
          mResultCallbacks.add((IpcResultCallback<T>) callback);
        }
      }
    }
    if (handleCallback) {
      handleCallback(callback);
    }
  }

  private void handleNotifyResultLocked() {
    if (mResultCallbacks == null) {
      return;
    }

    for (IpcFutureCallback<T> c : mResultCallbacks) {
      if (c instanceof IpcResultCallback) {
        ((IpcResultCallback<T>) c).onNotifyResult(this);
      }
    }
    // Clearing the list makes sure each result callback is notified at most once.
    mResultCallbacks = null;
  }

  private void handleCallbackList() {
    List<IpcFutureCallback<T>> callbacks;
    synchronized (this) {
      // Skips when no outcome is set; copying and nulling the list under the lock means each
      // callback fires once even if two threads reach this point.
      if (mCode == REQUESTING_STATUS_CODE || mCode == NOT_START_STATUS_CODE) {
        return;
      }

      if (mCallbacks == null) {
        return;
      }
      callbacks = new ArrayList<IpcFutureCallback<T>>(mCallbacks);
      mCallbacks = null;
    }

    for (IpcFutureCallback<T> callback : callbacks) {
      handleCallback(callback);
    }
  }

  /**
   * The status chooses between onResult and onException; with a handler the fields are read when
   * the posted runnable runs, otherwise on the calling thread.
   */
  private void handleCallback(final IpcFutureCallback<T> callback) {
    if (mHandler != null) {
      mHandler.post(new Runnable() {
        @Override
        public void run() {
          if (mCode == SUCCESS_STATUS_CODE) {
            callback.onResult(IpcServerFuture.this);
          } else {
            callback.onException(IpcServerFuture.this, mCode, mSubCode, mSubMessage, mThrowable);
          }
        }
      });
    } else {
      if (mCode == SUCCESS_STATUS_CODE) {
        callback.onResult(this);
      } else {
        callback.onException(this, mCode, mSubCode, mSubMessage, mThrowable);
      }
    }

  }

  public ClassLoader getClassLoader() {
    return mClassLoader;
  }

  public T getResult() {
    return mResult;
  }

  public int getStatusCode() {
    return mCode;
  }

  public String getSubCode() {
    return mSubCode;
  }

  public String getSubMessage() {
    return mSubMessage;
  }

  public Throwable getThrowable() {
    return mThrowable;
  }

  @Override
  public boolean isSuccess() {
    return mCode == SUCCESS_STATUS_CODE;
  }

  @Override
  public void setClassLoader(ClassLoader classLoader) {
    mClassLoader = classLoader;
  }

  @Override
  public void setThrowException(boolean throwException) {
    mThrowException = throwException;
  }

  /**
   * Zero leaves the current duration unchanged; any negative value is stored as -1.
   */
  public void setTimeout(long timeout) {
    if (timeout > 0) {
      mTimeoutDuration = timeout;
    } else if (timeout < 0) {
      mTimeoutDuration = -1;
    }
  }
}

/*
 * Future for an IPC call result that adds a status code, a sub code and message, the failure
 * Throwable, a class loader for the result, and callbacks. The status constants run from -1 for
 * not started to 3 for failure. IpcResultCallback adds onNotifyResult, which IpcServerFuture calls
 * while still holding its lock, before the ordinary result or exception callback.
 */
package com.alipay.iot.framework.okipc.api.channel;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public interface IpcFuture<T> extends Future<T> {
  int NOT_START_STATUS_CODE = -1;
  int REQUESTING_STATUS_CODE = 0;
  int SUCCESS_STATUS_CODE = 1;
  int TIMEOUT_STATUS_CODE = 2;
  int FAIL_STATUS_CODE = 3;

  /**
   * 结果回调
   *
   * @param callback
   */
  void setCallback(final IpcFutureCallback<T> callback);

  /**
   * 获取状态码
   * 0:返回中
   * 1:返回成功
   * 2:超时
   * 3:返回失败
   */
  int getStatusCode();

  String getSubCode();

  String getSubMessage();

  Throwable getThrowable();

  ClassLoader getClassLoader();

  void setClassLoader(ClassLoader classLoader);

  boolean isSuccess();

  T getResult();

  void setThrowException(boolean throwException);

  T getIpcResult(long timeout, TimeUnit tu) throws Throwable;

  T getIpcResult() throws Throwable;

  interface IpcFutureCallback<T> {
    void onProgress(IpcFuture<T> future, Object progress);

    void onResult(IpcFuture<T> future);

    void onException(IpcFuture<T> future, int statusCode, String subCode, String subMsg, Throwable throwable);
  }

  interface IpcResultCallback<T> extends IpcFutureCallback<T> {
    void onNotifyResult(IpcFuture<T> future);
  }
}

/*
 * Plain holder for a typed result with a success flag, sub code and error code.
 */
package com.alipay.iot.framework.okipc.api.channel;

public class IpcResponse<T> {
  public T result;
  public boolean success;
  public String subCode;
  public int errCode;
}

/*
 * Subtype of IpcException with the same sub-code constructors, so handlers can catch it apart from
 * other IPC failures and still read getSubCode.
 */
package com.alipay.iot.framework.okipc.api.exception;

import java.io.Serializable;

public class IpcInvocationTargetException extends IpcException implements Serializable {

    public IpcInvocationTargetException(String subCode, String message) {
        super(subCode, message);
    }

    public IpcInvocationTargetException(String subCode, String message, Throwable cause) {
        super(subCode, message, cause);
    }
}

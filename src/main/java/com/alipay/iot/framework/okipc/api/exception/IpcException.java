/*
 * Checked exception that carries a string sub-code, such as an IpcErrorCode constant, beside the
 * usual message and optional cause.
 */
package com.alipay.iot.framework.okipc.api.exception;

import java.io.Serializable;

public class IpcException extends Exception implements Serializable {
    private final String subCode;

    public IpcException(String subCode, String message) {
        super(message);
        this.subCode = subCode;
    }

    public IpcException(String subCode, String message, Throwable cause) {
        super(message, cause);
        this.subCode = subCode;
    }

    public String getSubCode() {
        return subCode;
    }
}

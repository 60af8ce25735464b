// Stand-in for the xMedia SDK: a detector's error code (0 = none) and message.
package com.ant.phone.xmedia.params;

public class ErrorInfo {
    public int mCode;
    public String mMessage;

    public ErrorInfo(int code, String message) {
        mCode = code;
        mMessage = message;
    }
}

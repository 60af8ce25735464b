/*
 * Flattens a reason and an exception's whole cause chain into one colon-separated line; Log.e uses
 * it to build its message.
 */
package com.alipay.iot.apaas.api.tools;

/**
 * 异常工具类
 *
 */
public class ExceptionUtils {

    public static String getCompleteMessage(String reason, Throwable e) {
        StringBuilder message = new StringBuilder();
        if (reason != null) {
            // With a null reason the result starts directly with the exception message, with no
            // leading separator.
            message.append(reason).append(": ");
        }

        if (e != null) {
            message.append(e.getMessage());
            Throwable cause = e.getCause();
            // Walks every cause in turn. For reason "load" and exception "a" caused by "b", the
            // result is "load: a: b". A null message appears as the text null.
            while (cause != null) {
                message.append(": ").append(cause.getMessage());
                cause = cause.getCause();
            }
        }
        return message.toString();
    }
}

// Stand-in for the mPaaS logging framework: gives the log context that knows the device class.
package com.alipay.mobile.common.logging.api;

public class LoggerFactory {
    private static final LogContext LOG_CONTEXT = new LogContext();

    public static LogContext getLogContext() {
        return LOG_CONTEXT;
    }
}

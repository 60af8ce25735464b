package com.alipay.iot.apaas.api.tools.log;

import com.alipay.iot.apaas.api.tools.ConstantsAPI;
import com.alipay.iot.apaas.api.tools.ExceptionUtils;

/**
 * 日志
 *
 */
public class Log {

    /**
     * Priority constant for the println method; use Log.d.
     */
    public static final int DEBUG = 3;

    /**
     * Priority constant for the println method; use Log.i.
     */
    public static final int INFO = 4;

    /**
     * Priority constant for the println method; use Log.w.
     */
    public static final int WARN = 5;

    /**
     * Priority constant for the println method; use Log.e.
     */
    public static final int ERROR = 6;

    /**
     * Priority constant for the println method.
     */
    public static final int VERBOSE = 2;

    /**
     * Replaceable through setLogPrinter. Every logging method reads this field at call time, so a
     * new printer applies to all later calls.
     */
    private static ILogPrinter sLogPrinter = new DefaultLogPrinter();

    /**
     * Send an {@link #INFO} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void i(String tag, String msg) {
        // The tag always gets the APAAS_LOG_SUFFIX prefix, e.g. "Foo" becomes "APaaSApi_Foo".
        // Whether the message prints is up to the printer.
        sLogPrinter.printLog(INFO, ConstantsAPI.APAAS_LOG_SUFFIX + tag, msg);
    }

    /**
     * Send an {@link #ERROR} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void e(String tag, String msg) {
        sLogPrinter.printLog(ERROR, ConstantsAPI.APAAS_LOG_SUFFIX + tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        // ILogPrinter takes no Throwable, so the message and the whole cause chain are flattened
        // into one string. The stack trace is not logged.
        sLogPrinter.printLog(ERROR, ConstantsAPI.APAAS_LOG_SUFFIX + tag, ExceptionUtils.getCompleteMessage(msg, throwable));
    }


    /**
     * Send a {@link #WARN} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        sLogPrinter.printLog(WARN, ConstantsAPI.APAAS_LOG_SUFFIX + tag, msg);
    }


    /**
     * Send an {@link #DEBUG} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        sLogPrinter.printLog(DEBUG, ConstantsAPI.APAAS_LOG_SUFFIX + tag, msg);
    }

    /**
     * Send an {@link #VERBOSE} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        sLogPrinter.printLog(VERBOSE, ConstantsAPI.APAAS_LOG_SUFFIX + tag, msg);
    }

    /**
     * Low-level logging call.
     *
     * @param priority The priority/type of this log message
     * @param tag      Used to identify the source of a log message.  It usually identifies
     *                 the class or activity where the log call occurs.
     * @param msg      The message you would like logged.
     */
    public static void printLog(int priority, String tag, String msg) {
        // The priority is passed through unchanged, and the printer decides whether it prints.
        sLogPrinter.printLog(priority, ConstantsAPI.APAAS_LOG_SUFFIX + tag, msg);
    }

    /**
     * 客户应用设置自己的日志打印处理器
     *
     * @param logPrinter
     * @return 设置成功返回true，否则返回false
     */
    public static boolean setLogPrinter(ILogPrinter logPrinter) {
        // Null is refused, so sLogPrinter is never null and the logging methods need no null
        // check.
        if (logPrinter == null) {
            return false;
        }

        sLogPrinter = logPrinter;
        return true;
    }
}

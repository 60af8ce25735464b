/*
 * Static logging facade for the IPC code: every call forwards to one shared Logger, which by
 * default writes to Android Log under the tag OkIpc. setLogger wraps a supplied logger so that,
 * while the debug flag is set, each message is also copied to the default system logger. build
 * formats the optional process name, tag, text and stack trace into one line, and the system
 * logger uses it at every level.
 */
package com.alipay.iot.framework.okipc.api.logger;

import android.util.Log;

/**
 * ipc的一些日志代码写到引用方代码里，保持高度的灵活性。
 */

public class IpcLogger {

    /**
     * Fallback logger; it always logs under OkIpc and puts the per-call tag inside the message
     * through build.
     */
    private static final Logger DEFAULT_LOGGER = new SystemLogger("OkIpc");

    public static final String TAG = "OkIpc";

    public static void setLogger(Logger logger) {
        // Null restores the default; any other logger is wrapped rather than used directly, so
        // debug mirroring to the system logger keeps working.
        sLogger = logger == null ? DEFAULT_LOGGER : new LoggerWrapper(logger, DEFAULT_LOGGER);
    }

    private static Logger sLogger = DEFAULT_LOGGER;

    /**
     * LoggerWrapper reads this on every call, so setDebug takes effect at once for an installed
     * logger; it changes nothing while the default logger is active.
     */
    private static boolean sDebug = false;

    public interface Logger {

        void d(String tag, String msg);

        void v(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg, Throwable throwable);

        void e(String tag, String msg, Throwable throwable);
    }

    public static void d(String msg) {
        // Overloads without a tag pass null, which build leaves out, so the line has no bracketed
        // tag.
        sLogger.d(null, msg);
    }

    public static void d(String tag, String msg) {
        sLogger.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        sLogger.v(tag, msg);
    }

    public static void i(String msg) {
        sLogger.i(null, msg);
    }

    public static void i(String tag, String msg) {
        sLogger.i(tag, msg);
    }

    public static void w(String msg) {
        sLogger.w(null, msg, null);
    }

    public static void w(String tag, String msg) {
        sLogger.w(tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        sLogger.w(tag, msg, throwable);
    }

    public static void w(Throwable throwable) {
        sLogger.w(null, null, throwable);
    }

    public static void w(String tag, Throwable throwable) {
        sLogger.w(tag, null, throwable);
    }

    public static void e(String msg) {
        sLogger.e(null, msg, null);
    }

    public static void e(String tag, String msg) {
        sLogger.e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        sLogger.e(tag, msg, throwable);
    }

    public static void e(Throwable throwable) {
        sLogger.e(null, null, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        sLogger.e(tag, null, throwable);
    }

    /**
     * Shown in parentheses at the start of each built message; while null, no prefix is added.
     */
    private static String sProcessName;

    public static void setProcessName(String processName) {
        sProcessName = processName;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static class LoggerWrapper implements Logger {
        private final Logger mLogger;
        private final Logger mDebugLogger;

        public LoggerWrapper(Logger logger, Logger debugLogger) {
            mLogger = logger;
            mDebugLogger = debugLogger;
        }

        @Override
        public void d(String tag, String msg) {
            // The debug copy is written before the main logger runs, so it is still logged even if
            // the main logger throws.
            if (sDebug) {
                mDebugLogger.d(tag, msg);
            }
            mLogger.d(tag, msg);
        }

        @Override
        public void v(String tag, String msg) {
            if (sDebug) {
                mDebugLogger.v(tag, msg);
            }
            mLogger.v(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            if (sDebug) {
                mDebugLogger.i(tag, msg);
            }
            mLogger.i(tag, msg);
        }

        @Override
        public void w(String tag, String msg, Throwable throwable) {
            if (sDebug) {
                mDebugLogger.w(tag, msg, throwable);
            }
            mLogger.w(tag, msg, throwable);
        }

        @Override
        public void e(String tag, String msg, Throwable throwable) {
            if (sDebug) {
                mDebugLogger.e(tag, msg, throwable);
            }
            mLogger.e(tag, msg, throwable);
        }
    }

    /**
     * Appends only the non-null parts, in a fixed order. For example, process app, tag Net and
     * message hi give "(app)[Net] hi". A throwable adds a space and its full stack trace. If every
     * part is null, the result is empty.
     */
    public static String build(String tag, String msg, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        if (sProcessName != null) {
            sb.append("(").append(sProcessName).append(")");
        }
        if (tag != null) {
            sb.append("[").append(tag).append("]");
        }
        if (msg != null) {
            sb.append(" ").append(msg);
        }
        if (throwable != null) {
            sb.append(" ").append(Log.getStackTraceString(throwable));
        }
        return sb.toString();
    }

    /**
     * System logger
     */
    public static class SystemLogger implements Logger {

        /**
         * Android Log tag used for every line; build puts the per-call tag inside the message
         * instead.
         */
        private final String mTag;

        public SystemLogger(String tag) {
            mTag = tag;
        }

        @Override
        public void d(String tag, String msg) {
            Log.d(mTag, build(tag, msg, null));
        }

        @Override
        public void v(String tag, String msg) {
            Log.v(mTag, build(tag, msg, null));
        }

        @Override
        public void i(String tag, String msg) {
            Log.i(mTag, build(tag, msg, null));
        }

        @Override
        public void w(String tag, String msg, Throwable throwable) {
            Log.w(mTag, build(tag, msg, throwable));
        }

        @Override
        public void e(String tag, String msg, Throwable throwable) {
            Log.e(mTag, build(tag, msg, throwable));
        }
    }

}

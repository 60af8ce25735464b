/*
 * Adapts the alipaylogger Logger interface onto ContentClientLogger, with the two e methods going
 * to e and every other level to d, each returning 0. The given tag becomes a suffix of the client
 * tag, and msg is used as a format string with no arguments.
 */
package com.alipay.mapp.content.client.log;

import android.util.Log;

import com.alipay.alipaylogger.Logger;

/**
 * Description: 播控层日志适配器<p>
 */
public class MediaLogger implements Logger {

    @Override
    public int v(String tag, String msg) {
        ContentClientLogger.d(tag, msg);
        return 0;
    }

    @Override
    public int i(String tag, String msg) {
        ContentClientLogger.d(tag, msg);
        return 0;
    }

    @Override
    public int d(String tag, String msg) {
        ContentClientLogger.d(tag, msg);
        return 0;
    }

    @Override
    public int w(String tag, String msg) {
        ContentClientLogger.d(tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg) {
        ContentClientLogger.e(tag, msg);
        return 0;
    }

    @Override
    public int e(String tag, String msg, Throwable throwable) {
        // The stack trace is appended after a newline into the same message.
        ContentClientLogger.e(tag, msg + "\n" + Log.getStackTraceString(throwable));
        return 0;
    }
}

package com.alipay.mapp.content.client.log;

import android.util.Log;

import com.alipay.alipaylogger.Logger;

/**
 * Description: 播控层日志适配器<p>
 */
public class MediaLogger implements Logger {

    /**
     * v, i, d and w all log at debug level and only e logs at error level. Every method returns 0.
     */
    @Override
    public int v(String s, String s1) {
        ContentClientLogger.d(s, s1);
        return 0;
    }

    @Override
    public int i(String s, String s1) {
        ContentClientLogger.d(s, s1);
        return 0;
    }

    @Override
    public int d(String s, String s1) {
        ContentClientLogger.d(s, s1);
        return 0;
    }

    @Override
    public int w(String s, String s1) {
        ContentClientLogger.d(s, s1);
        return 0;
    }

    @Override
    public int e(String s, String s1) {
        ContentClientLogger.e(s, s1);
        return 0;
    }

    @Override
    public int e(String s, String s1, Throwable throwable) {
        ContentClientLogger.e(s, s1 + "\n" + Log.getStackTraceString(throwable));
        return 0;
    }
}

// Stand-in for the Alipay logger SDK: the sink that Log forwards to.
package com.alipay.alipaylogger;

public interface Logger {
    int v(String tag, String msg);

    int d(String tag, String msg);

    int i(String tag, String msg);

    int w(String tag, String msg);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable throwable);
}

/*
 * Reports an outcome to an optional ContentInvokeCallback, doing nothing when the callback is
 * null.
 */
package com.alipay.mapp.content.client.util;

import com.alipay.mapp.content.client.api.ContentInvokeCallback;

public class ContentInvokeUtil {
    public static void report(ContentInvokeCallback callback, boolean success, String msg) {
        if (callback != null) {
            callback.onFinish(success, msg);
        }
    }
}

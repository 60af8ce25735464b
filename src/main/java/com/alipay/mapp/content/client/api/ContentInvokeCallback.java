/*
 * Reports whether an invoked operation succeeded, together with a message.
 */
package com.alipay.mapp.content.client.api;

public interface ContentInvokeCallback {

    void onFinish(boolean success, String message);

}

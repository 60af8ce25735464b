/*
 * Generic callback that reports success, a message and a result of type T.
 */
package com.alipay.mapp.content.client.api;

public interface ContentFetchCallback<T> {

    void onFinish(boolean success, String message, T content);

}

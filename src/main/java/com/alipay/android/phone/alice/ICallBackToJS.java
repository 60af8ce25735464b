package com.alipay.android.phone.alice;

/**
 * Answers a JS bridge call made by the scene's script.
 */
public interface ICallBackToJS {
    void onResult(String type, String content, JsContext context);
}

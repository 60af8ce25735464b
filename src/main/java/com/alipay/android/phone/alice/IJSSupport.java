package com.alipay.android.phone.alice;

/**
 * Host side of the JS bridge: handles a call from the scene's script and answers it through the
 * callback, with the context it was given.
 */
public interface IJSSupport {
    void callFromJS(String type, String data, JsContext context, ICallBackToJS callback);
}

// Stand-in for the jsbridge library: the web view side of the bridge (handlers it serves, script it runs).
package com.smallbuer.jsbridge.core;

import android.webkit.ValueCallback;

import java.util.Map;

public interface IWebView {
    Map<String, BridgeHandler> getLocalMessageHandlers();

    void addHandlerLocal(String handlerName, BridgeHandler bridgeHandler);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    void callHandler(String handlerName, Object data, OnBridgeCallback responseCallback);
}

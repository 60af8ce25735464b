// Stand-in for the jsbridge library: the message bridge between native handlers and the page's script.
package com.smallbuer.jsbridge.core;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Protocol: the page sends a message with prompt(JSON); a message holds handlerName, data and an optional
 * callbackId, or a responseId and responseData when it answers a native call. Native sends messages of the
 * same shape to window.WebViewJavascriptBridge._handleMessageFromNative. Native calls made before the page
 * has loaded the bridge script are queued and sent once webViewLoadJs runs.
 */
public class BridgeTiny {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(message){prompt(JSON.stringify(message));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,handler){handlers[name]=handler;},"
            + "callHandler:function(name,data,callback){var message={handlerName:name,data:data};"
            + "if(callback){var id='js_cb_'+(++uid);callbacks[id]=callback;message.callbackId=id;}send(message);},"
            + "_handleMessageFromNative:function(message){"
            + "if(message.responseId){var cb=callbacks[message.responseId];delete callbacks[message.responseId];if(cb){cb(message.responseData);}return;}"
            + "var handler=handlers[message.handlerName];var reply=function(data){if(message.callbackId){send({responseId:message.callbackId,responseData:data});}};"
            + "if(handler){handler(message.data,reply);}else{reply(null);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final IWebView webView;
    private final Map<String, OnBridgeCallback> responseCallbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeTiny(IWebView webView) {
        this.webView = webView;
    }

    /** Loads the bridge script into the page and sends the calls queued before it. */
    public void webViewLoadJs(IWebView view) {
        view.evaluateJavascript(BRIDGE_JS, value -> { });
        List<JSONObject> queued = startupMessages;
        startupMessages = null;
        if (queued != null) {
            for (JSONObject message : queued) {
                dispatch(message);
            }
        }
    }

    /** Handles one message the page sent with prompt(). */
    public void onJsPrompt(IWebView view, String message) {
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            BridgeLog.d("BridgeTiny", "not a bridge message: " + message);
            return;
        }
        String responseId = json.optString("responseId", "");
        if (!responseId.isEmpty()) {
            OnBridgeCallback callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(text(json, "responseData"));
            }
            return;
        }
        String callbackId = json.optString("callbackId", "");
        CallBackFunction reply = data -> {
            if (!callbackId.isEmpty()) {
                JSONObject response = new JSONObject();
                put(response, "responseId", callbackId);
                put(response, "responseData", data);
                dispatch(response);
            }
        };
        BridgeHandler handler = view.getLocalMessageHandlers().get(json.optString("handlerName"));
        if (handler == null) {
            reply.onCallBack(null);
            return;
        }
        Context context = view instanceof View ? ((View) view).getContext() : null;
        handler.handler(context, text(json, "data"), reply);
    }

    /** Calls a handler the page registered; its answer goes to responseCallback. */
    public void callHandler(String handlerName, Object data, OnBridgeCallback responseCallback) {
        JSONObject message = new JSONObject();
        put(message, "handlerName", handlerName);
        if (data != null) {
            put(message, "data", data instanceof String ? data : String.valueOf(data));
        }
        if (responseCallback != null) {
            String callbackId = "native_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, responseCallback);
            put(message, "callbackId", callbackId);
        }
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatch(message);
        }
    }

    public void freeMemory() {
        responseCallbacks.clear();
        if (startupMessages != null) {
            startupMessages.clear();
        }
    }

    private void dispatch(JSONObject message) {
        webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + message + ");", value -> { });
    }

    private static String text(JSONObject json, String key) {
        Object value = json.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
            // keys are never null
        }
    }
}

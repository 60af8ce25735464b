// Stand-in for the jsbridge library: receives the page's answer to a native call.
package com.smallbuer.jsbridge.core;

public interface OnBridgeCallback {
    void onCallBack(String data);
}

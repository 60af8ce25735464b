// Stand-in for the jsbridge library: sends a native handler's answer back to the page.
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {
    void onCallBack(String data);
}

package com.alipay.android.phone.alice;

/**
 * Called by the native engine when the scene's script calls the host through the JS bridge.
 */
public interface IJNIToJavaStub {
    void jsBridgeToJavaStub(String reqType, String reqData, long sessionContext);
}

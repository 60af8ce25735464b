// Stand-in for the CV engine's error from its native hand tracker.
package com.alipay.streammedia.cvengine;

public class CVNativeException extends Exception {
    public CVNativeException(String message) {
        super(message);
    }
}

/*
 * Callback that receives a detection event name with a message.
 */
package com.alipay.android.phone.track;

public interface IDetectListener {
    public void onDetectEvent(String event, String message);
}

/*
 * Callback invoked with each incoming event message after it has been decoded from IPC.
 */
package com.alipay.iot.apaas.api.event;

public interface MessageReceiver {
    void onReceive(EventMessage message);
}

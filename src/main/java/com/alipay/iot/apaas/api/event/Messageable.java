/*
 * Pairs a name with the receiver meant to handle messages for it.
 */
package com.alipay.iot.apaas.api.event;

public interface Messageable {
    String getName();
    MessageReceiver getMessageReceiver();
}

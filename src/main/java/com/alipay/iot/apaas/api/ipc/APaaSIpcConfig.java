/*
 * Holds the channel address that IPCInvokeBridge binds to through its OkIpcServer annotation.
 */
package com.alipay.iot.apaas.api.ipc;

public interface APaaSIpcConfig {
    String CHANNEL_NAME = "service://com.alipay.zoloz.smile/com.alipay.iot.apaas.api.APaaSService";
}

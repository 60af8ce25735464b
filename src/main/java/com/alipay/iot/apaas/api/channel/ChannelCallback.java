/*
 * Single-method callback that receives the command response when an asynchronous invocation
 * finishes.
 */
package com.alipay.iot.apaas.api.channel;

public interface ChannelCallback {
    void onCallback(CmdInvokeResponse response);
}

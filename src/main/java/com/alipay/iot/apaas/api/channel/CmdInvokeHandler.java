/*
 * Contract for running a parsed command request either synchronously or with a completion
 * callback.
 */
package com.alipay.iot.apaas.api.channel;

public interface CmdInvokeHandler {
        CmdInvokeResponse invokeSync(CmdInvokeRequest request);
        void invokeAsync(CmdInvokeRequest request, ChannelCallback callback);
}

/*
 * Receives the parsed response of IPCInvoker.invokeAsync, or null when the call failed or the
 * service returned nothing.
 */
package com.alipay.iot.apaas.api.ipc;

import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;

public interface APaaSSendCallback<T extends BaseAPaaSResponse> {
    void onCallback(T t);
}

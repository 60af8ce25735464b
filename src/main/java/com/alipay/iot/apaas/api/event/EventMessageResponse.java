/*
 * Field-less response paired with EventMessage under the same "apaas_message" method; every
 * instance passes checkArgs.
 */
package com.alipay.iot.apaas.api.event;

import com.alipay.iot.apaas.api.annotation.RequestType;
import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;

@RequestType(method = "apaas_message")
public class EventMessageResponse extends BaseAPaaSResponse {

    @Override
    public boolean checkArgs() {
        return true;
    }
}

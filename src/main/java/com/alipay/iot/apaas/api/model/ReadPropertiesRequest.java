/*
 * Describes a readProperties call with no arguments of its own, so checkArgs always passes; the
 * reply is read into ReadPropertiesResponse.
 */
package com.alipay.iot.apaas.api.model;

import com.alipay.iot.apaas.api.annotation.RequestType;

@RequestType(method = "readProperties")
public class ReadPropertiesRequest extends BaseAPaaSRequest {
    @Override
    public String getRespClazz() {
        return ReadPropertiesResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        return true;
    }
}

/*
 * Request for getDeviceInfo with no fields of its own, so its bundle holds only the method key.
 * checkArgs always passes, and GetDeviceInfoResponse is the reply type.
 */
package com.alipay.iot.apaas.api.model;

import com.alipay.iot.apaas.api.annotation.RequestType;

//设备信息
@RequestType(method = "getDeviceInfo")
public class GetDeviceInfoRequest extends BaseAPaaSRequest {

    @Override
    public String getRespClazz() {
        return GetDeviceInfoResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        return true;
    }
}

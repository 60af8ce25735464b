/*
 * Request for getAppInfo with no fields of its own, so its bundle holds only the method key.
 * checkArgs always passes, and GetAppInfoResponse is the reply type.
 */
package com.alipay.iot.apaas.api.model;

import com.alipay.iot.apaas.api.annotation.RequestType;

//应用信息
@RequestType(method = "getAppInfo")
public class GetAppInfoRequest extends BaseAPaaSRequest {

    @Override
    public String getRespClazz() {
        return GetAppInfoResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        return true;
    }
}

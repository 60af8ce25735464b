/*
 * Reply to initAPaaS with only the inherited code and message; checkArgs always passes.
 */
package com.alipay.iot.apaas.api.model;

public class InitAPaaSResponse extends BaseAPaaSResponse {

    @Override
    public boolean checkArgs() {
        return true;
    }
}

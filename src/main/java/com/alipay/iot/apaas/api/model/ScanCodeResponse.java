/*
 * Reply to a scanCode call; it has no fields of its own, and checkArgs always accepts it.
 */
package com.alipay.iot.apaas.api.model;

public class ScanCodeResponse extends BaseAPaaSResponse {
    @Override
    public boolean checkArgs() {
        return true;
    }
}

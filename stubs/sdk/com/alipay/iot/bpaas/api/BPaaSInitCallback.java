// Stand-in for the BPaaS SDK: outcome of BPaaSApi.init.
package com.alipay.iot.bpaas.api;

public interface BPaaSInitCallback {
    void onSuccess();

    void onFail(String subCode);
}

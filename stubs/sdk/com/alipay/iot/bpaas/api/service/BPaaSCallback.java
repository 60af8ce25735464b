// Stand-in for the BPaaS SDK: receives a started service's response and its events.
package com.alipay.iot.bpaas.api.service;

import android.os.Bundle;

public interface BPaaSCallback {
    void onResponse(BPaaSResponse response);

    void onEvent(String eventId, String data, Bundle bundle);
}

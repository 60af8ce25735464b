/*
 * Request for the closeRocket method that carries only a sessionId and is answered by
 * CloseRocketAppResponse.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;

@RequestType(method = "closeRocket")
public class CloseRocketAppRequest extends BaseAPaaSRequest {
    public String sessionId;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        // Stored under the plain key sessionId, next to the inherited method key.
        bundle.putString("sessionId", sessionId);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        sessionId = bundle.getString("sessionId");
    }

    @Override
    public String getRespClazz() {
        return CloseRocketAppResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        // Rejects both null and empty ids, since TextUtils.isEmpty covers both.
        return !TextUtils.isEmpty(sessionId);
    }
}

/*
 * Carries the reply to a launchRocket call. sessionId is the only value it adds to the base
 * Bundle, and checkArgs treats a reply without a non-empty sessionId as invalid.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;
import android.text.TextUtils;

public class LaunchRocketAppResponse extends BaseAPaaSResponse{
    public String sessionId;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("sessionId", sessionId);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        sessionId = bundle.getString("sessionId");
    }

    @Override
    public boolean checkArgs() {
        return !TextUtils.isEmpty(sessionId);
    }
}

/*
 * Request for initAPaaS carrying an appId. The appId travels under the key apaas_id rather than
 * its field name, and fromBundle reads that same key.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;

@RequestType(method = "initAPaaS")
public class InitAPaaSRequest extends BaseAPaaSRequest {

    public String appId;

    @Override
    public String getRespClazz() {
        return InitAPaaSResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        // A null or empty appId fails the check.
        return !TextUtils.isEmpty(appId);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("apaas_id", appId);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        appId = bundle.getString("apaas_id");
    }
}

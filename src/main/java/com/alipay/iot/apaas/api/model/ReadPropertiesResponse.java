/*
 * Reply to readProperties holding one string under the "data" key. The string is null when that
 * key is absent, and checkArgs accepts the reply either way.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;

public class ReadPropertiesResponse extends BaseAPaaSResponse {

    public String data;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("data", data);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        data = bundle.getString("data");
    }

    @Override
    public boolean checkArgs() {
        return true;
    }
}

/*
 * Reply carrying an integer resultCode on top of the base Bundle fields; checkArgs accepts any
 * value.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;

public class OpenSettingResponse extends BaseAPaaSResponse {
    public int resultCode;

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putInt("resultCode", resultCode);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // getInt returns 0 when the key is absent, so a missing code reads as 0.
        resultCode = bundle.getInt("resultCode");
    }

    @Override
    public boolean checkArgs() {
        return true;
    }
}

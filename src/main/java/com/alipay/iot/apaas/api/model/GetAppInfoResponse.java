/*
 * Reply for getAppInfo that adds package name, signature and logo strings to the base code and
 * message. fromBundle and toBundle must use the same key names.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;

public class GetAppInfoResponse extends BaseAPaaSResponse {

    // 所属App包名
    public String packageName;
    // 所属App签名
    public String sign;
    // APP Logo
    public String appLogo;

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        // Keys missing from the reply read back as null rather than failing.
        packageName = bundle.getString("packageName");
        sign = bundle.getString("sign");
        appLogo = bundle.getString("appLogo");
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("packageName", packageName);
        bundle.putString("sign", sign);
        bundle.putString("appLogo", appLogo);
        return bundle;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }
}

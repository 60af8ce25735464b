/*
 * Bundles a Context, DeviceAttributes and a result callback.
 */
package com.alipay.mapp.content.client.api;

import android.content.Context;

public class DeviceRegisterParam {

    public Context context;

    public DeviceAttributes attributes;

    public ContentInvokeCallback callback;

    public boolean valid() {
        // The attribute rules come from DeviceAttributes.valid(); the callback may be null here.
        if (context == null || attributes == null || !attributes.valid()) {
            return false;
        }
        return true;
    }

}

/*
 * Holds the inputs to init: a Context, device attributes, a result callback and two optional ids.
 */
package com.alipay.mapp.content.client.api;

import android.content.Context;

public class InitParam {

    public Context context;
    public DeviceAttributes attributes;
    public ContentInvokeCallback callback;
    public String contentAppId;//appid
    public String invokerId;

    public boolean valid() {
        // Unlike DeviceRegisterParam, a missing callback makes this invalid; contentAppId and
        // invokerId are not checked.
        if (context == null || callback == null || attributes == null || !attributes.valid()) {
            return false;
        }
        return true;
    }

}

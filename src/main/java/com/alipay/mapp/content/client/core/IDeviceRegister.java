/*
 * Contract for pushing device extension info; DeviceRegister implements it.
 */
package com.alipay.mapp.content.client.core;

import com.alipay.mapp.content.client.api.DeviceExtParam;

public interface IDeviceRegister {
    void updateDeviceExt(DeviceExtParam param);
}

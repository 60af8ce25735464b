package com.alipay.mapp.content.client.ipc.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备注册请求对象
 * 
 */
public class DeviceRegisterReq extends UpdateDeviceExtReq {
    // 广告位列表
    public List<String> adPosList = new ArrayList<String>();
}

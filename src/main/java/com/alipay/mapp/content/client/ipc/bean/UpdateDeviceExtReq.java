/*
 * Request bean for updating device identity, media scene and free-form extra info;
 * DeviceRegisterReq extends it with ad positions.
 */
package com.alipay.mapp.content.client.ipc.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新设备信息请求对象
 * 
 */
public class UpdateDeviceExtReq extends BaseReq {
    public String                   deviceId;
    public String                   deviceTypeId;
    public String                   mediascene;

    // 扩展字段随意存放必须的信息
    public Map<String, String> extInfo =  new HashMap<String, String>();

}

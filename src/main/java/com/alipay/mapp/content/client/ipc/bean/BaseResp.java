package com.alipay.mapp.content.client.ipc.bean;

/**
 * 所有返回结果的基类
 * 
 */
public class BaseResp {
    // service的版本信息
    public String serviceVersion;
    // 服务调用是否成功
    public boolean success;
    // 服务调用的报错信息
    public String error;

}

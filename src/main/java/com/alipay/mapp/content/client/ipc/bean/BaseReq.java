package com.alipay.mapp.content.client.ipc.bean;

/**
 * 所有请求参数的基类
 * 
 */
public class BaseReq {
    // content sdk的版本信息
    public String clientVersion;
}

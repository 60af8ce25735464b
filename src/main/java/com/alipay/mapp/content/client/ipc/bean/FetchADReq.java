/*
 * Request bean naming the ad position and the caller for a single ad fetch.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class FetchADReq extends BaseReq {
    // 要拉取广告的广告位
    public String adPos;
    // 调用方id
    public String invokerId;
}

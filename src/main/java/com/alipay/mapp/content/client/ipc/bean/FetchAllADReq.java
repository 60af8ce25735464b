/*
 * Request bean naming the ad position whose full ad list is fetched.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class FetchAllADReq extends BaseReq {
    // 要拉取广告的广告位
    public String adPos;
}

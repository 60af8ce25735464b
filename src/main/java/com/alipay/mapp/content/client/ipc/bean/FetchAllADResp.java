/*
 * Response bean carrying the list of ads returned by a fetch-all call.
 */
package com.alipay.mapp.content.client.ipc.bean;

import java.util.List;

public class FetchAllADResp extends BaseResp {
    // 拉取到的广告列表
    public List<AdInfo> adInfos;
}

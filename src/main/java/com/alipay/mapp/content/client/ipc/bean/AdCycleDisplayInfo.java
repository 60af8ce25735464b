/*
 * Request bean that records one ad display cycle's timestamps and outcome, sent to the service as
 * JSON.
 */
package com.alipay.mapp.content.client.ipc.bean;

import com.alibaba.fastjson.JSON;

public class AdCycleDisplayInfo extends BaseReq {
    // 广告id
    public String adId;
    // 广告位
    public String adPosId;
    // 广告素材类型，参考 ADMediaType
    public String adMediaType;
    // 业务唯一id
    public String bizId;
    // 本次广告循环是否有播放过广告
    public boolean playSuccess;
    // 本次广告参数提取时间戳
    public long tsFetch;
    // 广告开始加载时间戳
    public long tsLoadStart;
    // 广告加载结束时间戳
    public long tsLoadEnd;
    // 广告开始播放时间戳
    public long tsPlayStart;
    // 广告停止播放时间戳
    public long tsPlayStop;
    // 广告播放结束时间戳
    public long tsPlayEnd;
    // 广告显示开始时间戳
    public long tsDisplayStart;

    /**
     * Deep copy by a fastjson round trip, so the copy shares no state with the original; null in
     * gives null out.
     */
    public static AdCycleDisplayInfo getCopy(AdCycleDisplayInfo adCycleDisplayInfo) {
        if (adCycleDisplayInfo == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(adCycleDisplayInfo), AdCycleDisplayInfo.class);
    }
}

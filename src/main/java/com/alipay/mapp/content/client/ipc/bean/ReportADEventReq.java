/*
 * Request bean reporting one ad display event, identified by ad, position and trace id, with fetch
 * and event timestamps.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class ReportADEventReq extends BaseReq {

    /**
     * eventType stays null, not INVALID, when the caller does not set it.
     */
    public enum ADDisplayEventType {
       INVALID,         // 无类型
       DISPLAY_START,   // 开始显示
       DISPLAY_END,     // 结束显示
       DISPLAY_STOP     // 停止显示
    }

    // 广告id
    public long adId;
    // 广告位id
    public String adPos;
    // 广告类型
    public long adType;
    public String extSearchInfo;
    // 广告拉取时间戳
    public long tsFetchTime;
    // 事件时间戳
    public long eventTimestamp;
    public String adTraceId;
    // 广告播放事件类型，DISPLAY_START，DISPLAY_END，DISPLAY_STOP
    public ADDisplayEventType eventType;
}

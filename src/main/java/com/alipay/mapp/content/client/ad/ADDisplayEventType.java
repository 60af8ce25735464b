package com.alipay.mapp.content.client.ad;

/**
 * 内容展示事件类型
 *
 */
public enum ADDisplayEventType {
    /**
     * Order matters: ADManager maps each constant to ReportADEventReq.ADDisplayEventType by
     * ordinal + 1.
     */
    DISPLAY_START, // 展示开始
    DISPLAY_END, // 展示结束
    DISPLAY_STOP // 展示终止
}

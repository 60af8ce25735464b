/*
 * IPC request carrying one event id whose support the service should check.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseReq;

/**
 * Description: 检查eventId是否支持
 */
public class CheckEventIdReq extends BaseReq {
    public String eventId;
}

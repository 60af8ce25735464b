/*
 * IPC request naming the play session to stop by its id.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseReq;

/**
 * Description: 停止播放会话请求参数<p>
 */
public class StopPlaySessionReq extends BaseReq {
    public long sessionId;
}

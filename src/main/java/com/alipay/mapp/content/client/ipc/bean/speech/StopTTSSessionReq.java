/*
 * IPC request naming the TTS session to stop by its id.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseReq;

public class StopTTSSessionReq extends BaseReq {
    public long sessionId;
}

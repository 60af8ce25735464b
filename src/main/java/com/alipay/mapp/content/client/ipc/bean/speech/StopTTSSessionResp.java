/*
 * IPC response whose success flag reports the outcome of a TTS stop request.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseResp;

public class StopTTSSessionResp extends BaseResp {
    public boolean success;
}

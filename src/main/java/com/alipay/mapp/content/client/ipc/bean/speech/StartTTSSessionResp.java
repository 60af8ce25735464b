/*
 * IPC response for a TTS session, where type tells whether respStr carries a status, an error or a
 * result for sessionId.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseResp;

public class StartTTSSessionResp extends BaseResp {
    public long sessionId;
    public SpeechTTSRespType type;
    public String respStr;
    public enum SpeechTTSRespType {
        STATUS,
        ERROR,
        RESULT,
    }
}

/*
 * IPC request to start a text-to-speech session, with session type, text, business name, timeout
 * in milliseconds, minimum play volume percent and the copied synthesis config.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.api.speech.SpeechTTSSession;
import com.alipay.mapp.content.client.ipc.bean.BaseReq;

public class StartTTSSessionReq extends BaseReq {
    public SpeechTTSSession.SessionType type;
    public String text;
    public String bizName;
    public long timeoutMillisecond;
    public int minPlayVolumePercent;
    public TTSConfigInternal config;
}

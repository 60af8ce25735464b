/*
 * Describes one TTS request: the text, config, callback, timeout, minimum volume percent, and
 * whether to only synthesize or also play.
 */
package com.alipay.mapp.content.client.api.speech;

public class SpeechTTSSession {

    public enum SessionType {
        SYNTHESIZE,//仅合成
        SPEAK//合成并播放
    }

    //bizName打印日志用，可为空
    public String bizName;
    //播报文本
    public String text;
    //最低播报音量（百分比）
    public int minPlayVolumePercent;
    public SpeechTTSConfig config;
    public SessionType type;
    public ISpeechTTSCallback callback;
    public long timeoutMillisecond;

}

/*
 * Receives the events of a TTS session, keyed by sessionId: status changes, results that may
 * arrive several times, and errors.
 */
package com.alipay.mapp.content.client.api.speech;

/**
 * TTS回调
 */
public interface ISpeechTTSCallback {

    void onStatus(long sessionId, SpeechTTSStatus status);

    /**
     * 结果回调，此接口会回调多次：包含语音合成、下载 结果、播放结果。参考对应Status的注释以了解
     */
    void onResult(long sessionId, SpeechTTSResult result);

    void onError(long sessionId, SpeechTTSError error);
}

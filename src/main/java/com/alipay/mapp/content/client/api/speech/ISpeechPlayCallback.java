/*
 * Receives the events of a speech play session, keyed by sessionId: a start report that carries an
 * error code, then an end report.
 */
package com.alipay.mapp.content.client.api.speech;

public interface ISpeechPlayCallback {

    /**
     * @param errorCode 仅供日志统计
     */
    void onPlayStart(long sessionId, SpeechPlayError errorCode);

    /**
     * 播放完毕，成功、失败、取消 都会回调
     */
    void onPlayEnd(long sessionId);

}

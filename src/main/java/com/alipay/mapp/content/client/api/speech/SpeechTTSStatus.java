/*
 * Stages a TTS session passes through, from start, through synthesis and playback results, to end.
 */
package com.alipay.mapp.content.client.api.speech;

public enum SpeechTTSStatus {


    //会话开始处理
    START,
    //正在合成
    SYNTHESIZING,
    //合成成功
    SYNTHESIZE_OK,
    //合成失败
    SYNTHESIZE_FAIL,
    //正在播放
    PLAYING,
    //播放成功
    PLAY_OK,
    //播放失败
    PLAY_FAIL,
    //会话结束
    END,
    ;


    /**
     * Maps an ordinal back to its constant, so 0 gives START and 7 gives END; any value outside 0
     * to 7 gives null, and reordering the constants changes this mapping.
     */
    public static SpeechTTSStatus getByOrdinal(int ordinal) {
        SpeechTTSStatus[] allStatus = SpeechTTSStatus.values();
        if (ordinal >= 0 && ordinal < allStatus.length) {
            return allStatus[ordinal];
        } else {
            return null;
        }
    }


}

package com.alipay.mapp.content.client.api.speech;

/**
 * Reported through IPlayListener.onStatus. SUCCESS fires once per task and FINISH once for all
 * tasks.
 */
public enum PlayStatus {

    /**
     * 创建句柄
     */
    CREATED,

    /**
     * 正在播放
     */
    PLAYING,

    /**
     * 播放任务被取消
     */
    CANCELED,

    /**
     * 某条任务播放成功
     */
    SUCCESS,

    /**
     * 所有任务播放完毕
     */
    FINISH,

    /**
     * 播放失败，或播放 超时
     */
    ERROR;
}

package com.alipay.mapp.content.client.api.speech;

/**
 * 语音播放监听器
 * <br> 添加监听通常要继承 ITextPlayListener
 */
public interface IPlayListener {
    /**
     * 参数错误，未初始化，等原因导致 紧急通知失败
     */
    void onFail(int errCode, String errMsg);

    /**
     * 播放结束（失败，成功，取消 都会回调）
     */
    void onFinish();

    /**
     * 播放状态 PlayStatus：
     * <p>
     * [CREATED] 创建句柄<br>
     * [PLAYING] 正在播放<br>
     * [CANCELED] 播放任务被取消<br>
     * [SUCCESS] 某条任务播放成功, 多条播放任务，每条任务播放完成都会回调<br>
     * [FINISH] 所有任务播放完毕 <br>
     * [ERROR] 播放失败<br>
     *
     * @param status  播放状态
     * @param message 播放状态描述，如失败和取消时，提供错误描述
     */
    void onStatus(PlayStatus status, String message);


}

package com.alipay.android.phone.tex2d.views;

import android.view.Surface;

/**
 * 视频文件播放器
 */
public interface IVideoPlay {

    /**
     * 开始播放文件
     * @param videoPath
     */
    void start(String videoPath);

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 继续播放
     */
    void resume();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 设置播放区域
     * @param surface
     */
    void setSurface(Surface surface);

    /**
     * 设置是否图像居中裁剪
     * @param isCropped 是否居中裁剪
     */
    void setCenterCroped(boolean isCropped);

    /**
     * setVolume
     * @param volume
     */
    void setVolume(float volume);

    /**
     * Implementations here forward calls to their VideoPlayer. start is deferred until a surface
     * exists.
     */
    void setMediaPlayerListener(MediaPlayerListener listener);
}

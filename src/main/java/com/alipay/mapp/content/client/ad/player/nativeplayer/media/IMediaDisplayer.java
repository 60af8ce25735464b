/*
 * Contract that each ad media type implements: load a file and report through a listener, provide
 * a view, start it, and pass on pause, resume, face-state and audibility changes.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.media;

import android.content.Context;
import android.view.View;

/**
 * 广告媒体渲染接口，每种媒体实现自己的播放器
 */
public interface IMediaDisplayer {
    void destroy();
    View getDisplayView(Context context);

    /* 图片处理功能不需要
    pause
    resume
    setNormalState
    setActiveState
     */
    void pause();
    void resume();
    void setNormalState();
    void setActiveState();
    void setAudiblity(boolean audible);

    void start();

    void load(Context context, String filePath, IMediaLoadListener listener);
}

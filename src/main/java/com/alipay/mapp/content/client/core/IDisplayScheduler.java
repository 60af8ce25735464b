/*
 * Contract for driving content display in the slot chosen by DisplayParam: start, pause, resume
 * and destroy it, toggle or read its audio, notify its view, and read the content now shown.
 */
package com.alipay.mapp.content.client.core;

import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.api.DisplayParam;

import java.util.Map;

public interface IDisplayScheduler {
    /**
     * 启动指定的广告位创作容器渲染内容
     */
    void startDisplay(DisplayParam param);

    /**
     * 停止渲染内容
     */
    void destroyDisplayContent(DisplayParam param);

    void pauseDisplayContent(DisplayParam param);

    void resumeDisplayContent(DisplayParam param);

    void setContentAudibility(DisplayParam param);

    boolean getContentAudibility(DisplayParam param);

    void notifyDisplayView(DisplayParam param, String type, Map extraInfo);

    ContentInfo getCurrentContentInfo(DisplayParam param);
}

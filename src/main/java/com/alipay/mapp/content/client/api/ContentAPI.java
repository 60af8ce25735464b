/*
 * Declares the client's public operations: init with an InitParam, device updates, and settings
 * given as a ConfigParam. For each display, identified by a DisplayParam, it covers the start,
 * pause, resume and destroy steps plus queries of the current content and round.
 */
package com.alipay.mapp.content.client.api;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

public interface ContentAPI {

    /**
     * 初始化
     */
    void init(InitParam param);

    /**
     * 更新device信息
     */
    void updateDeviceExt(DeviceExtParam param);


    /**
     * 开始展示广告
     */
    void startDisplayContent(DisplayParam param);

    /**
     * 停止展示广告
     */
    void destroyDisplayContent(DisplayParam param);

    /**
     * 暂停展示广告
     */
    void pauseDisplayContent(DisplayParam param);

    /**
     * 继续展示广告
     */
    void resumeDisplayContent(DisplayParam param);

    /**
     * 获取当前的广告信息
     */
    ContentInfo getCurrentContentInfo(DisplayParam param);


    List<ContentInfo> getAllContentInfo(DisplayParam displayParam);

    int getCurrentDisplayRound(DisplayParam param);

    void setConfig(ConfigParam param);

    /**
     * The bitmap and the URL forms both return their result through the callback's onFinish, not
     * as a return value.
     */
    void getUploadQRCode(ContentFetchCallback<Bitmap> callback);

    void getUploadQRCodeUrl(ContentFetchCallback<String> callback);

    void notifyDisplayView(DisplayParam param, String method, Map methodParam);

    void setContentAudibility(DisplayParam param);

    boolean getContentAudibility(DisplayParam param);

}

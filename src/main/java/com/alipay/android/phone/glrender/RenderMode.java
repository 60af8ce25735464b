package com.alipay.android.phone.glrender;

/**
 * cameraRenderMode
 */

public enum  RenderMode {
    /**
     * 关闭cornode 仅采集数据，并帧buff贴图
     */
    DrawCameraOES,
    /**
     * 异步合成OES
     */
    DrawAsyncCompOES,
    /**
     * 同步合成OES
     */
    DrawSyncCompOES,
    /**
     * 同步合成YUV
     */
    DrawSyncCompYUV,
}

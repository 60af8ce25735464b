/*
 * Holds the tunable settings of the content client, each with a default set in its field
 * initializer. A nested Builder makes one instance through the private constructor. Each setter
 * writes one field on that instance and returns the builder so calls can chain, and build() hands
 * that instance back. Fields stay public and the getters just return them, so a value can also be
 * read or changed directly after building. toString() renders the whole object as JSON with
 * fastjson.
 */
package com.alipay.mapp.content.client.api;

import com.alibaba.fastjson.JSON;

public class ConfigParam {

    /**
     * Default is 10 * 1000 = 10000; the int product is widened to long when stored.
     */
    public long checkContentUpdateInterval = 10 * 1000;
    public boolean autoPlayBackupPlan = false;

    public long serviceGetAdBatchInterval = 600;

    public long serviceAdControllerSleepMs = 1000;

    //广告素材缓存的最大大小 单位Byte 默认900M
    public long serviceAdMaterialMaxSize = 900 * 1024 * 1024;

    //广告最小刷出时间间隔 默认2s
    public long minAdDuration = 2 * 1000;

    //如果可视区域内容需要放缩 则可以通过该参数限制广告展示区域的最大宽度 默认-1
    public int scaleDisplayAreaMaxSize = -1;

    /**
     * On by default; getWhetherEnableAR() reads it and Builder.setEnableAR(false) turns it off.
     */
    public boolean enableAR = true;

    //人脸进入时 如果连续2帧检测到人脸 则出发人脸通知
    public int arFaceInThreshold = 2;

    //人脸退出时 如果连续1帧没有检测到人脸 则出发人脸通知
    public int arFaceOutThreshold = 1;

    //AR帧率的时间间隔 单位:ms 默认间隔为35ms
    public int arRenderInterval = 35;

    //content-sdk返回时长后 显示广告额外的时间单位ms
    public int adDurationExtra = 500;

    public float videoMaxVolume = 1.0f;

    /**
     * Off by default and written by Builder.setUseExternalNebuzlaAppProvider.
     */
    public boolean useExternalNebulaAppProvider = false;

    public float posterSwipeTriggerScale = 0.05f;
    public float posterSwipeIndicatorTopMargin = 0.775f;
    public float posterSwipeIndicatorDividerWidth = 0.0075f;

    public boolean enablePosterAnimation = true;

    public int posterSwipeAnimationDuration = 300;

    public boolean enableImageCache = true;

    //海报边框宽度占展现宽度的比
    public float posterBorderWidthRatio = 0.01875f;

    public boolean enableWebViewControlSwipe = false;

    //在有左右滑广告的情况下 是否开启webview平滑滚动能力
    public boolean isEnableWebViewControlSwipe() {
        return enableWebViewControlSwipe;
    }

    public boolean whetherEnablePosterAnimation() {
        return enablePosterAnimation;
    }

    public boolean whetherEnableImageCache() {
        return enableImageCache;
    }

    public float getPosterBorderWidthRatio() {
        return posterBorderWidthRatio;
    }

    /**
     * Default is 2 * 1000 = 2000, which is two seconds expressed in milliseconds.
     */
    public long getMinAdDuration() {
        return minAdDuration;
    }

    /**
     * Default is 900 * 1024 * 1024 = 943718400 bytes. The product is computed in int before
     * widening to long, and it fits because it is below 2^31 - 1. A larger limit must be passed to
     * the setter as a long.
     */
    public long getServiceAdMaterialMaxSize() {
        return serviceAdMaterialMaxSize;
    }

    public int getScaleDisplayAreaMaxSize() {
        return scaleDisplayAreaMaxSize;
    }

    public long getServiceGetAdBatchInterval() {
        return serviceGetAdBatchInterval;
    }

    public long getServiceAdControllerSleepMs() {
        return serviceAdControllerSleepMs;
    }

    public boolean getWhetherEnableAR() {
        return enableAR;
    }

    public int getARFaceInThreshold() {
        return arFaceInThreshold;
    }

    public int getARFaceOutThreshold() {
        return arFaceOutThreshold;
    }

    /**
     * If the value is a millisecond period, as its field comment states, the default 35 gives
     * about 1000 / 35 ≈ 28.6 renders per second.
     */
    public int getARRenderInterval() {
        return arRenderInterval;
    }

    /**
     * Default is 500 and is added on top of the duration the content SDK reports, so a 5000 ms
     * item stays for 5500 ms.
     */
    public int getAdDurationExtra() {
        return adDurationExtra;
    }

    public float getPosterSwipeTriggerScale() {
        return posterSwipeTriggerScale;
    }

    public float getPosterSwipeIndicatorTopMargin() {
        return posterSwipeIndicatorTopMargin;
    }

    public int getPosterSwipeAnimationDuration() {
        return posterSwipeAnimationDuration;
    }

    public float getPosterSwipeIndicatorDividerWidth() {
        return posterSwipeIndicatorDividerWidth;
    }

    public float getVideoMaxVolume() {
        return videoMaxVolume;
    }

    public boolean getUseExternalNebulaAppProvider() {
        return useExternalNebulaAppProvider;
    }

    public long getCheckContentUpdateInterval() {
        return checkContentUpdateInterval;
    }

    public boolean getAutoPlayBackupPlan() {
        return autoPlayBackupPlan;
    }

    @Override
    public String toString() {
        // fastjson serializes the instance into a single JSON object string of its settings.
        return JSON.toJSONString(this);
    }

    /**
     * Private, so code outside this class can get instances only through Builder, and each one
     * starts from the field defaults.
     */
    private ConfigParam() {
    }


    /**
     * Each Builder owns exactly one ConfigParam, created along with the builder. The setters do no
     * validation, so zero, negative or out-of-range values are stored as given.
     */
    public static class Builder {

        /**
         * Public, so callers can reach the instance before build(); it is the same object that
         * build() later returns.
         */
        public ConfigParam param = new ConfigParam();

        public Builder setEnableWebViewControlSwipe(boolean enableWebViewControlSwipe) {
            param.enableWebViewControlSwipe = enableWebViewControlSwipe;
            return this;
        }

        public Builder setPosterBorderWidthRatio(float posterBorderWidthRatio) {
            param.posterBorderWidthRatio = posterBorderWidthRatio;
            return this;
        }

        public Builder setEnableImageCache(boolean enableImageCache) {
            param.enableImageCache = enableImageCache;
            return this;
        }

        public Builder setEnablePosterAnimation(boolean enablePosterAnimation) {
            param.enablePosterAnimation = enablePosterAnimation;
            return this;
        }

        public Builder setPosterSwipeAnimationDuration(int posterSwipeAnimationDuration) {
            param.posterSwipeAnimationDuration = posterSwipeAnimationDuration;
            return this;
        }

        public Builder setPosterSwipeIndicatorDividerWidth(float posterSwipeIndicatorDividerWidth) {
            param.posterSwipeIndicatorDividerWidth = posterSwipeIndicatorDividerWidth;
            return this;
        }

        public Builder setPosterSwipeTriggerScale(float posterSwipeTriggerScale) {
            param.posterSwipeTriggerScale = posterSwipeTriggerScale;
            return this;
        }

        public Builder setPosterSwipeIndicatorTopMargin(float posterSwipeIndicatorTopMargin) {
            param.posterSwipeIndicatorTopMargin = posterSwipeIndicatorTopMargin;
            return this;
        }

        public Builder setVideoMaxVolume(float videoMaxVolume) {
            param.videoMaxVolume = videoMaxVolume;
            return this;
        }

        public Builder setUseExternalNebuzlaAppProvider(boolean externalNebulaAppProvider) {
            param.useExternalNebulaAppProvider = externalNebulaAppProvider;
            return this;
        }


        public Builder setMinAdDuration(long minAdDuration) {
            param.minAdDuration = minAdDuration;
            return this;
        }

        public Builder setServiceAdMaterialMaxSize(long serviceAdMaterialMaxSize) {
            param.serviceAdMaterialMaxSize = serviceAdMaterialMaxSize;
            return this;
        }

        public Builder setScaleDisplayAreaMaxSize(int scaleDisplayAreaMaxSize) {
            param.scaleDisplayAreaMaxSize = scaleDisplayAreaMaxSize;
            return this;
        }

        public Builder setAutoPlayBackupPlan(boolean autoPlayBackupPlan) {
            param.autoPlayBackupPlan = autoPlayBackupPlan;
            return this;
        }

        public Builder setCheckContentUpdateInterval(long checkContentUpdateInterval) {
            param.checkContentUpdateInterval = checkContentUpdateInterval;
            return this;
        }

        public Builder setServiceGetAdBatchInterval(long serviceGetAdBatchInterval) {
            param.serviceGetAdBatchInterval = serviceGetAdBatchInterval;
            return this;
        }

        public Builder setServiceAdControllerSleepMs(long serviceAdControllerSleepMs) {
            param.serviceAdControllerSleepMs = serviceAdControllerSleepMs;
            return this;
        }

        public Builder setEnableAR(boolean enableAR) {
            param.enableAR = enableAR;
            return this;
        }

        /**
         * Writes arFaceInThreshold, which getARFaceInThreshold() reads back.
         */
        public Builder setARFaceInThreshhold(int arFaceInThreshhold) {
            param.arFaceInThreshold = arFaceInThreshhold;
            return this;
        }

        /**
         * Writes arFaceOutThreshold, which getARFaceOutThreshold() reads back.
         */
        public Builder setARFaceOutThreshhold(int arFaceOutThreshhold) {
            param.arFaceOutThreshold = arFaceOutThreshhold;
            return this;
        }

        public Builder setARRenderInterval(int arRenderInterval) {
            param.arRenderInterval = arRenderInterval;
            return this;
        }

        public Builder setADDurationExtra(int adDurationExtra) {
            param.adDurationExtra = adDurationExtra;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy. Calling build() twice yields the same
         * object, and setters called after build() still change it.
         */
        public ConfigParam build() {
            return param;
        }

    }

}

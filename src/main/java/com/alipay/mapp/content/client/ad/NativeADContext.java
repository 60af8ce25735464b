/*
 * Holds one ad exposure's data together with the poster display options: the switch direction, the
 * swipe-animation flag and two listeners. The constructor sets only adInfo, so the other fields
 * stay null or false until their setters are called. getADDuration, getADMaterialPath,
 * getADMediaType and getH5PageInfo all read through adInfo, so it must be non-null before any of
 * them runs. getADMaterialPath picks the resource location from the media type and returns null
 * when the needed data is absent.
 */
package com.alipay.mapp.content.client.ad;

import android.text.TextUtils;

import com.alipay.mapp.content.client.core.CreationTemplateView;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;

import java.util.List;

public class NativeADContext {

    /**
     * 开屏该次曝光的广告数据
     */
    public AdInfo adInfo;

    /** 开屏广告海报切换的动画方向 */
    public ADSwitchDirection adSwitchDirection;

    /** 是否开启开屏广告海报切换动画 */
    public boolean enableSwipeAnimation;

    /** 海报展示事件监听 */
    public PosterDisplayListener posterDisplayListener;

    /** 当需要定义广告海报资源的加载监听时设置 */
    public CreationTemplateView.TemplateResourceLoadListener templateResourceLoadListener;

    /**
     * 广告海报的切换方向
     */
    public enum ADSwitchDirection {
        Next, Last
    }

    /**
     * 海报动画事件监听类
     */
    public interface PosterDisplayListener extends CreationTemplateView.TemplateResourceLoadListener {

        /**
         * 海报页面的用户事件，通知业务当前的状态
         */
        void onPageAction(boolean isClicked, String action);

        void onDisplayAnimationEnd();

        void onDisplayViewLeftSwipe();

        void onDisplayViewRightSwipe();
    }

    /**
     * Only adInfo is set here; the direction, animation flag and listeners keep their defaults
     * until set.
     */
    public NativeADContext(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * 是否包含同样的广告数据
     */
    public static boolean hasSameAdInfo(NativeADContext nativeADContext1, NativeADContext nativeADContext2) {
        // Any null context or null adInfo gives false, so two empty contexts never count as the
        // same ad; otherwise only adId is compared.
        return nativeADContext1 != null && nativeADContext1.adInfo != null && nativeADContext2 != null
                && nativeADContext2.adInfo != null && nativeADContext1.adInfo.adId == nativeADContext2.adInfo.adId;
    }

    /**
     * 获取广告的播放时长
     */
    public long getADDuration() {
        // Reads adInfo directly, so a null adInfo throws NullPointerException.
        return adInfo.playTime;
    }

    /**
     * 获取广告的资源地址
     */
    public String getADMaterialPath() {
        // VIDEO and IMAGE share one branch; both build a local path from adHome and the first
        // schema config.
        switch (getADMediaType()) {
        case VIDEO:
        case IMAGE:
            // For example, adHome "/ads/" and a first paramValue of "a.mp4" give "/ads/a.mp4".
            // Only the first schema config is used. When adHome is non-empty, schemaConfigList
            // must not be null.
            if (!TextUtils.isEmpty(adInfo.adHome)) {
                List<AdInfo.SchemaConfig> schemaConfigList = adInfo.schemaConfigList;
                if (schemaConfigList.size() > 0) {
                    return adInfo.adHome + schemaConfigList.get(0).paramValue;
                }
            }
            break;
        case H5:
            // H5 ads use the page URL as the material path, and a null h5PageInfo falls through to
            // null.
            if (adInfo.h5PageInfo != null) {
                return adInfo.h5PageInfo.pageUrl;
            }
            break;
        default:
            break;
        }
        // Reached for other media types, an empty adHome, an empty schema list or a missing H5
        // page, so callers must handle null.
        return null;
    }

    /**
     * 获取广告的媒体类型
     */
    public AdInfo.ADMediaType getADMediaType() {
        return adInfo.getADMediaType();
    }

    /**
     * 获取广告的H5PageInfo
     */
    public AdInfo.H5PageInfo getH5PageInfo() {
        return adInfo.h5PageInfo;
    }

    /**
     * 获取广告的切换方向
     */
    public ADSwitchDirection getAdSwitchDirection() {
        return adSwitchDirection;
    }

    /**
     * 获取海报动画事件监听类
     */
    public PosterDisplayListener getPosterDisplayListener() {
        return posterDisplayListener;
    }

    /**
     * 获取自定义资源加载监听器
     */
    public CreationTemplateView.TemplateResourceLoadListener getTemplateResourceLoadListener() {
        return templateResourceLoadListener;
    }

    public boolean isEnableSwipeAnimation() {
        return enableSwipeAnimation;
    }

    public void setAdSwitchDirection(ADSwitchDirection adSwitchDirection) {
        this.adSwitchDirection = adSwitchDirection;
    }

    /**
     * 是否开启开屏广告海报切换动画
     */
    public void setEnableSwipeAnimation(boolean enableSwipeAnimation) {
        this.enableSwipeAnimation = enableSwipeAnimation;
    }

    /**
     * 设置海报动画事件监听类
     */
    public void setPosterDisplayListener(PosterDisplayListener posterDisplayListener) {
        this.posterDisplayListener = posterDisplayListener;
    }

    /**
     * 设置自定义资源加载监听器
     */
    public void setTemplateResourceLoadListener(CreationTemplateView.TemplateResourceLoadListener templateResourceLoadListener) {
        this.templateResourceLoadListener = templateResourceLoadListener;
    }
}

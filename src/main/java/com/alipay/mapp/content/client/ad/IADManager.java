package com.alipay.mapp.content.client.ad;

import com.alipay.mapp.content.client.api.DisplayType;
import com.alipay.mapp.content.client.ipc.bean.AdCycleDisplayInfo;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;

import java.util.List;

/**
 * Ad source and display reporting, keyed by ad position. LoopAdManager uses fetchAllAd or repeated
 * fetchNextAd, depending on PosterFeatureManager.
 */
public interface IADManager
{
    /**
     * 获取下一条广告数据
     *
     * @param adPos       获取广告的广告位
     * @param displayType 展现类型
     */
    AdInfo fetchNextAd(String adPos, DisplayType displayType);

    /**
     * 汇报广告展现事件
     *
     * @param adDisplayEventType 广告展示事件类型
     * @param adInfo             广告数据
     */
    void reportAdEvent(ADDisplayEventType adDisplayEventType, AdInfo adInfo);

    /**
     * 获取全量广告。
     *
     * @param adPos 获取广告的广告位
     */
    List<AdInfo> fetchAllAd(String adPos);

    void deactiveAdSystem();

    /**
     * 汇报一轮广告展示信息
     *
     * @param adCycleDisplayInfo 广告展示信息对象
     */
    void reportAdCycleDisplayInfo(AdCycleDisplayInfo adCycleDisplayInfo);
}

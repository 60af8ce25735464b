/*
 * Builds an ordered list of ads for one ad position and steps through it as a loop. The list comes
 * either from a bulk fetch or by calling fetchNextAd until an ad repeats. getLoopAdInfo refreshes
 * the shared cache synchronously, while next and previous read the cached list and then schedule a
 * background refresh. Each result is wrapped in a LoopAdInfo holding the ad, its position and the
 * list size.
 */
package com.alipay.mapp.content.client.ad;

import android.text.TextUtils;

import com.alipay.mapp.content.client.api.DisplayType;
import com.alipay.mapp.content.client.core.PosterFeatureManager;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoopAdManager
{
    public static final String LOG_TAG = "LoopAdManager";
    public IADManager adManager;
    /**
     * Guarded by synchronizing on itself, because background refreshes replace its contents while
     * callers copy it.
     */
    public List<AdInfo> adInfoCache;

    public LoopAdManager(IADManager adManager)
    {
        this.adManager = adManager;
        adInfoCache = new ArrayList<AdInfo>();
    }

    /**
     * Without bulk fetch support, it collects ads until fetchNextAd returns null, an adId repeats,
     * or 20 ads are held. For example, a source cycling A, B, C, A yields [A, B, C] sorted by
     * adIndex, while a list cut off at 20 stays in fetch order.
     */
    private List<AdInfo> getAllADImpl(String adPos)
    {
        if (PosterFeatureManager.isFetchAllADSupported())
        {
            return adManager.fetchAllAd(adPos);
        }
        else
        {
            List<AdInfo> adInfos = new ArrayList<AdInfo>();
            AdInfo adInfo;
            do
            {
                adInfo = adManager.fetchNextAd(adPos, DisplayType.IMAGE_VIDEO);
                if (adInfo != null)
                {
                    if (AdInList(adInfo, adInfos))
                    {
                        //Looped
                        sortAdByAdIndex(adInfos);
                        return adInfos;
                    }
                    if (adInfos.size() >= 20)
                    {
                        return adInfos;
                    }
                    adInfos.add(adInfo);
                }
            }
            while (adInfo != null);

            return adInfos;
        }
    }

    /**
     * Matches only by adId; an empty or null list never matches.
     */
    private boolean AdInList(final AdInfo adInfo, final List<AdInfo> adInfos)
    {
        if (adInfo == null || adInfos == null || adInfos.size() == 0)
        {
            return false;
        }
        for (AdInfo info : adInfos)
        {
            if (info.adId == adInfo.adId)
            {
                return true;
            }
        }
        return false;
    }

    private void sortAdByAdIndex(final List<AdInfo> adInfos)
    {
        if (adInfos != null && adInfos.size() > 0)
        {
            Collections.sort(adInfos, new Comparator<AdInfo>()
            {
                @Override public int compare(AdInfo adInfo1, AdInfo adInfo2)
                {
                    return adInfo1.adIndex - adInfo2.adIndex;
                }
            });
        }
    }

    /**
     * Returns a copy of the cache as it stands before the refresh, because updateAllAd only
     * schedules the refresh. Until a refresh completes, the copy can be empty.
     */
    private List<AdInfo> getAllADInCache(String adPos)
    {
        List<AdInfo> adInfos = new ArrayList<AdInfo>();
        synchronized (adInfoCache)
        {
            adInfos.addAll(adInfoCache);
        }

        updateAllAd(adPos);
        return adInfos;
    }

    public LoopAdInfo getFirstAvailableAdInfo(String adPos)
    {
        List<AdInfo> adInfos = getAllADImpl(adPos);
        if (adInfos != null && adInfos.size() > 0)
        {
            LoopAdInfo loopAdInfo = new LoopAdInfo();
            loopAdInfo.adInfo = adInfos.get(0);
            loopAdInfo.loopIndex = 0;
            loopAdInfo.loopTotal = adInfos.size();
            return loopAdInfo;
        }
        return null;
    }

    /**
     * The next position comes from the old ad's adIndex, not its place in the list. For example,
     * adIndex 2 in a list of 3 wraps to position 0. A negative adIndex or an empty cache returns
     * null.
     */
    public LoopAdInfo getNextLoopAdInfo(AdInfo oldAdInfo)
    {
        if (oldAdInfo == null)
        {
            return null;
        }

        LoopAdInfo loopAdInfo = null;
        ContentClientLogger.d(LOG_TAG, "try to get next ad of %s", oldAdInfo.adPos);
        List<AdInfo> adInfos = getAllADInCache(oldAdInfo.adPos);
        if (adInfos != null && adInfos.size() > 0 && oldAdInfo.adIndex >= 0)
        {
            loopAdInfo = new LoopAdInfo();
            loopAdInfo.loopIndex = (oldAdInfo.adIndex + 1) % adInfos.size();
            loopAdInfo.adInfo = adInfos.get(loopAdInfo.loopIndex);
            loopAdInfo.loopTotal = adInfos.size();
            ContentClientLogger.d(LOG_TAG, "get next ad of %s with id = %d", loopAdInfo.adInfo.adPos, loopAdInfo.adInfo.adId);
        }

        return loopAdInfo;
    }

    /**
     * Adding the list size keeps the result non-negative. For example, adIndex 0 in a list of 3
     * gives (3 + 0 - 1) % 3 = 2, the last position.
     */
    public LoopAdInfo getLastLoopAdInfo(AdInfo oldAdInfo)
    {
        if (oldAdInfo == null)
        {
            return null;
        }

        LoopAdInfo loopAdInfo = null;
        ContentClientLogger.d(LOG_TAG, "try to get last ad of %s", oldAdInfo.adPos);
        List<AdInfo> adInfos = getAllADInCache(oldAdInfo.adPos);
        if (adInfos != null && adInfos.size() > 0 && oldAdInfo.adIndex >= 0)
        {
            loopAdInfo = new LoopAdInfo();
            loopAdInfo.loopIndex = (adInfos.size() + oldAdInfo.adIndex - 1) % adInfos.size();
            loopAdInfo.adInfo = adInfos.get(loopAdInfo.loopIndex);
            loopAdInfo.loopTotal = adInfos.size();
            ContentClientLogger.d(LOG_TAG, "get last ad of %s with id = %d", loopAdInfo.adInfo.adPos, loopAdInfo.adInfo.adId);
        }

        return loopAdInfo;
    }

    /**
     * Fetches the full list synchronously, replaces the cache with it, and locates the old ad by
     * adId. loopIndex is then its position in the fresh list; the result is null if the ad is no
     * longer there.
     */
    public LoopAdInfo getLoopAdInfo(AdInfo oldAdInfo)
    {
        if (oldAdInfo == null)
        {
            return null;
        }

        List<AdInfo> adInfos = getAllADImpl(oldAdInfo.adPos);
        synchronized (adInfoCache)
        {
            adInfoCache.clear();
            adInfoCache.addAll(adInfos);
        }
        if (adInfos != null && adInfos.size() > 0)
        {
            AdInfo adInfo = null;
            for (AdInfo item : adInfos)
            {
                if (item.adId == oldAdInfo.adId)
                {
                    adInfo = item;
                    break;
                }
            }

            if (adInfo != null)
            {
                LoopAdInfo loopAdInfo = new LoopAdInfo();
                loopAdInfo.adInfo = adInfo;
                loopAdInfo.loopIndex = adInfos.indexOf(adInfo);
                loopAdInfo.loopTotal = adInfos.size();
                return loopAdInfo;
            }
        }

        return null;
    }

    /**
     * 将广告池全量广告更新到缓存
     *
     * @param adPos ad-pos
     */
    private void updateAllAd(final String adPos)
    {

        // An empty position skips the refresh and leaves the cache unchanged.
        if (TextUtils.isEmpty(adPos))
        {
            ContentClientLogger.d(LOG_TAG, "updateAllAd, empty adPos");
            return;
        }

        ContentThreadSwitcher.INS.startADAction(new Runnable()
        {
            @Override public void run()
            {
                List<AdInfo> adInfos = getAllADImpl(adPos);
                synchronized (adInfoCache)
                {
                    adInfoCache.clear();
                    adInfoCache.addAll(adInfos);
                }
            }
        }, null);
    }

    /**
     * loopIndex is the ad's position in the list it was taken from, and loopTotal is that list's
     * size.
     */
    public static class LoopAdInfo
    {
        public AdInfo adInfo;
        public int loopIndex;
        public int loopTotal;
    }
}

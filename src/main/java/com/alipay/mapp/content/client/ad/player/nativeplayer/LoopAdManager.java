/*
 * Builds a looping list of ads for one ad position and steps forward or back through it with
 * wrap-around. getAllADImpl fetches synchronously, either in one call or by repeated fetchNextAd
 * until an ad repeats, null comes back, or 20 distinct ads are collected. getFirstAvailableAdInfo
 * and getLoopAdInfo fetch directly, and getLoopAdInfo also replaces the cache. getNextLoopAdInfo
 * and getLastLoopAdInfo read a snapshot of adInfoCache and then schedule a background refresh, so
 * they resolve neighbours against the previously cached list. adInfoCache is shared across threads
 * and always guarded by synchronizing on the list itself.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer;

import android.text.TextUtils;

import com.alipay.mapp.content.client.ad.IADManager;
import com.alipay.mapp.content.client.api.DisplayType;
import com.alipay.mapp.content.client.core.PosterFeatureManager;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoopAdManager {
    public static final String LOG_TAG        = "LoopAdManager";

    public IADManager          adManager;

    /**
     * Serves as its own lock, so it must stay the same object; replace its contents, never the
     * reference.
     */
    public List<AdInfo>        adInfoCache;

    public LoopAdManager(IADManager adManager) {
        this.adManager = adManager;
        this.adInfoCache = new ArrayList<AdInfo>();
    }

    /**
     * Matches by adId only; a null ad, null list or empty list gives false.
     */
    private boolean AdInList(AdInfo adInfo, List<AdInfo> adInfos) {
        if (adInfo == null || adInfos == null) {
            return false;
        }

        if (adInfos.size() == 0) {
            return false;
        }

        for (AdInfo info : adInfos) {
            if (info.adId == adInfo.adId) {
                return true;
            }
        }

        return false;
    }

    private List<AdInfo> getAllADImpl(final String adPos) {
        List<AdInfo> adInfos = new ArrayList<>();

        if (PosterFeatureManager.isFetchAllADSupported()) {
            /** 支持获取全部广告时，直接获取所有广告 */
            adInfos = adManager.fetchAllAd(adPos);
        } else {
            /** 依次获取直到重复，最多获取20个广告 */
            AdInfo adInfo;
            // The loop ends in three ways. A repeated adId returns the list sorted by adIndex; for
            // example, A, B, C, A returns [A, B, C]. A 21st distinct ad returns the first 20
            // unsorted. A null result exits the loop and returns the list unsorted.
            do {
                adInfo = adManager.fetchNextAd(adPos, DisplayType.IMAGE_VIDEO);
                if (adInfo != null) {
                    if (AdInList(adInfo, adInfos)) {
                        sortAdByAdIndex(adInfos);
                        return adInfos;
                    } else {
                        // Checked before adding, so the list never exceeds 20 entries.
                        if (adInfos.size() >= 20) {
                            return adInfos;
                        }
                        adInfos.add(adInfo);
                    }
                }
            } while (adInfo != null);
        }

        return adInfos;
    }

    /**
     * The copy is taken under the lock so callers can iterate without holding it. The refresh is
     * only scheduled afterward, so this call still returns the old data.
     */
    private List<AdInfo> getAllADInCache(String adPos) {
        final List<AdInfo> adInfos = new ArrayList<>();

        synchronized (adInfoCache) {
            adInfos.addAll(adInfoCache);
        }

        // 更新一波广告数据
        updateAllAd(adPos);

        return adInfos;
    }

    private void sortAdByAdIndex(List<AdInfo> adInfos) {
        if (adInfos != null && adInfos.size() > 0) {
            Collections.sort(adInfos, new Comparator<AdInfo>() {
                @Override
                public int compare(AdInfo adInfo1, AdInfo adInfo2) {
                    // Orders ads by ascending adIndex.
                    return adInfo1.adIndex - adInfo2.adIndex;
                }
            });
        }
    }

    private void updateAllAd(final String adPos) {
        // An empty position skips the refresh, leaving the cache unchanged.
        if (TextUtils.isEmpty(adPos)) {
            ContentClientLogger.d(LOG_TAG, "updateAllAd, empty adPos");
            return;
        }

        // 异步线程去更新广告数据
        ContentThreadSwitcher.INS.startADAction(new Runnable() {
            @Override
            public void run() {
                // The fetch runs off the caller's thread. Clearing and refilling the cache inside
                // one lock means readers never see a half-filled list.
                List<AdInfo> adInfos = getAllADImpl(adPos);

                synchronized (adInfoCache) {
                    adInfoCache.clear();
                    adInfoCache.addAll(adInfos);
                }
            }
        }, null);
    }

    /**
     * 获取第一个可用广告
     */
    public LoopAdInfo getFirstAvailableAdInfo(String adPos) {
        // Fetches synchronously and leaves the cache untouched; the first ad in the fetched order
        // is index 0.
        List<AdInfo> adInfos = getAllADImpl(adPos);

        if (adInfos != null && adInfos.size() > 0) {
            LoopAdInfo loopAdInfo = new LoopAdInfo();
            loopAdInfo.adInfo = adInfos.get(0);
            loopAdInfo.loopIndex = 0;
            loopAdInfo.loopTotal = adInfos.size();
            return loopAdInfo;
        }

        return null;
    }

    /**
     * 获取上一个广告，循环取值，存在无限长的假象
     * <p>
     * LoopAdInfo.loopIndex 代表应当展示的广告在缓存列表中的下标，取值 0 ~ loopTotal-1
     */
    public LoopAdInfo getLastLoopAdInfo(AdInfo pageA) {
        if (pageA != null) {
            ContentClientLogger.d(LOG_TAG, "try to get last ad of %s", pageA.adPos);

            List<AdInfo> list = getAllADInCache(pageA.adPos);
            if (list != null && list.size() > 0) {
                // 找到当前loop广告的下标
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).adId == pageA.adId) {
                        index = i;
                        break;
                    }
                }

                // If the current ad is not in the cached snapshot, for example before any refresh
                // has filled it, no previous ad is returned.
                if (index >= 0) {
                    LoopAdInfo loopAdInfo = new LoopAdInfo();

                    // 默认查询的数量是20个，如果非常多，那么就会导致显示的数量比实际的少
                    loopAdInfo.loopIndex = (index + list.size() - 1) % list.size();
                    loopAdInfo.adInfo = list.get(loopAdInfo.loopIndex);
                    loopAdInfo.loopTotal = list.size();
                    ContentClientLogger.d(LOG_TAG, "get last ad of %s with id = %d",
                            loopAdInfo.adInfo.adPos, loopAdInfo.adInfo.adId);
                    return loopAdInfo;
                }
            }
        }

        return null;
    }

    /**
     * 获取指定广告的循环序列，并同步更新缓存。
     */
    public LoopAdInfo getLoopAdInfo(AdInfo pageA) {
        if (pageA == null) {
            return null;
        }

        // A synchronous fetch whose result also replaces the cache, so later next/last lookups see
        // this list.
        List<AdInfo> list = getAllADImpl(pageA.adPos);

        //同步更新Cache
        synchronized(adInfoCache) {
            adInfoCache.clear();
            adInfoCache.addAll(list);
        }

        if (list != null && list.size() > 0) {
            AdInfo adInfo = null;

            for (AdInfo info : list) {
                if (info.adId == pageA.adId) {
                    adInfo = info;
                    break;
                }
            }

            if (adInfo != null) {
                LoopAdInfo loopAdInfo = new LoopAdInfo();
                loopAdInfo.adInfo = adInfo;
                // The index is the ad's position in the freshly fetched list, and loopTotal is
                // that list's size.
                loopAdInfo.loopIndex = list.indexOf(adInfo);
                loopAdInfo.loopTotal = list.size();

                return loopAdInfo;
            }
        }

        return null;
    }

    /**
     * 获取下一个广告，取的是缓存的数据
     */
    public LoopAdInfo getNextLoopAdInfo(AdInfo pageA) {
        if (pageA != null) {
            ContentClientLogger.d(LOG_TAG, "try to get next ad of %s", pageA.adPos);

            List<AdInfo> list = getAllADInCache(pageA.adPos);
            if (list != null && list.size() > 0) {
                // 找到当前loop广告的下标
                int index = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).adId == pageA.adId) {
                        index = i;
                        break;
                    }
                }

                if (index >= 0) {
                    // 默认查询的数量是20个，如果非常多，那么就会导致显示的数量比实际的少
                    LoopAdInfo loopAdInfo = new LoopAdInfo();
                    // Wraps past the end; for example, size 3 and index 2 give (2 + 1) % 3 = 0.
                    loopAdInfo.loopIndex = (index + 1) % list.size();
                    loopAdInfo.adInfo = list.get(loopAdInfo.loopIndex);
                    loopAdInfo.loopTotal = list.size();
                    ContentClientLogger.d(LOG_TAG, "get next ad of %s with id = %d",
                            loopAdInfo.adInfo.adPos, loopAdInfo.adInfo.adId);
                    return loopAdInfo;
                }
            }
        }

        return null;
    }

    /**
     * The ad to show, its position in the list snapshot used (0 to loopTotal - 1) and that
     * snapshot's size; these values feed setup-style indicators.
     */
    public static class LoopAdInfo {
        public AdInfo adInfo;

        public int    loopIndex; // loop的index值

        public int    loopTotal; // 总共有的loop的个数
    }
}

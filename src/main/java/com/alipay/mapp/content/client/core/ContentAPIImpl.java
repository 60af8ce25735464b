/*
 * Implements the public content API by routing calls to helpers. init wraps the caller's callback
 * to record initOK and then hands off to ClientInitializer. startDisplayContent creates a
 * DisplayScheduler for each DisplayParam and stores it in displayMap. The pause, resume,
 * audibility, notify, info and destroy calls look up that scheduler and forward to it; with no
 * scheduler they do nothing or return defaults. Display start and device-extension updates need
 * initOK, so init must report success first.
 */
package com.alipay.mapp.content.client.core;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mapp.content.client.ad.ADManager;
import com.alipay.mapp.content.client.ad.DisplayScheduler;
import com.alipay.mapp.content.client.api.ConfigParam;
import com.alipay.mapp.content.client.api.ContentAPI;
import com.alipay.mapp.content.client.api.ContentFetchCallback;
import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.api.ContentInvokeCallback;
import com.alipay.mapp.content.client.api.DeviceExtParam;
import com.alipay.mapp.content.client.api.DisplayParam;
import com.alipay.mapp.content.client.api.InitParam;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentInvokeUtil;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * ContentSDK 外部接口实现
 */
public class ContentAPIImpl implements ContentAPI {
    public static final String LOG_TAG = ContentAPIImpl.class.getSimpleName();
    /**
     * The wrapped init callback writes this with each init result, so a later failed init turns
     * these features off again.
     */
    public boolean initOK = false;
    public ADManager adManager;
    /* 管理displayParam到DisplayScheduler的映射 */
    public WeakHashMap<DisplayParam, IDisplayScheduler> displayMap = new WeakHashMap<DisplayParam, IDisplayScheduler>();
    public IDeviceRegister deviceRegister;
    public ClientInitializer initializer;
    public UploadQRCodeFetcher qrCodeFetcher;

    public ContentAPIImpl() {
        deviceRegister = new DeviceRegister();
        initializer = new ClientInitializer();
        qrCodeFetcher = new UploadQRCodeFetcher();
    }

    /**
     * The lookup follows DisplayParam's equals and hashCode. Keys are held weakly, so a
     * DisplayParam no longer referenced elsewhere loses its scheduler entry.
     */
    private IDisplayScheduler getDisplayScheduler(DisplayParam displayParam) {
        return displayMap.get(displayParam);
    }

    @Override
    public void destroyDisplayContent(final DisplayParam displayParam) {
        final IDisplayScheduler scheduler = getDisplayScheduler(displayParam);
        if (scheduler != null) {
            // The scheduler's teardown is posted to the main thread, but the map entry is removed
            // at once. A new startDisplayContent with the same param can therefore create a fresh
            // scheduler before the old teardown runs.
            ContentThreadSwitcher.INS.startMainThreadAction(new Runnable() {
                @Override
                public void run() {
                    scheduler.destroyDisplayContent(displayParam);
                }
            });
        }
        displayMap.remove(displayParam);
    }

    @Override
    public boolean getContentAudibility(DisplayParam displayParam) {
        IDisplayScheduler scheduler = getDisplayScheduler(displayParam);
        if (scheduler != null) {
            return scheduler.getContentAudibility(displayParam);
        }
        // With no scheduler for the param, the content is reported as audible.
        return true;
    }

    @Override
    public ContentInfo getCurrentContentInfo(DisplayParam displayParam) {
        IDisplayScheduler scheduler = getDisplayScheduler(displayParam);
        if (scheduler != null) {
            return scheduler.getCurrentContentInfo(displayParam);
        }
        return null;
    }

    @Override
    public int getCurrentDisplayRound(DisplayParam displayParam) {
        return 0;
    }

    @Override
    public void setConfig(ConfigParam param) {
        ConfigManager.INS.setConfig(param);
    }

    @Override
    public void getUploadQRCode(ContentFetchCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        qrCodeFetcher.fetch(callback);
    }

    @Override
    public void getUploadQRCodeUrl(ContentFetchCallback<String> callback) {
        if (callback == null) {
            return;
        }
        qrCodeFetcher.fetchUrl(callback);
    }

    @Override
    public void init(final InitParam initParam) {
        if (initParam == null) {
            return;
        }
        // The caller's InitParam is changed here: its callback is replaced by a wrapper.
        // ClientInitializer reports through the wrapper, so initOK is updated before the original
        // callback hears the result.
        final ContentInvokeCallback origCallback = initParam.callback;
        initParam.callback = new ContentInvokeCallback() {
            @Override
            public void onFinish(boolean success, String errorMsg) {
                //回调后，设置是否可用标志，方便API内部直接判断功能可用性
                initOK = success;
                if (origCallback != null) {
                    ContentInvokeUtil.report(origCallback, success, errorMsg);
                } else {
                    ContentClientLogger.d(LOG_TAG, "callback null");
                }
            }
        };
        initializer.init(initParam);
    }

    @Override
    public void notifyDisplayView(DisplayParam displayParam, String action, Map extras) {
        IDisplayScheduler scheduler = getDisplayScheduler(displayParam);
        if (scheduler != null) {
            scheduler.notifyDisplayView(displayParam, action, extras);
        }
    }

    @Override
    public void pauseDisplayContent(DisplayParam displayParam) {
        IDisplayScheduler scheduler = getDisplayScheduler(displayParam);
        if (scheduler != null) {
            scheduler.pauseDisplayContent(displayParam);
        }
    }

    @Override
    public void resumeDisplayContent(DisplayParam displayParam) {
        IDisplayScheduler scheduler = getDisplayScheduler(displayParam);
        if (scheduler != null) {
            scheduler.resumeDisplayContent(displayParam);
        }
    }

    @Override
    public void setContentAudibility(DisplayParam displayParam) {
        IDisplayScheduler scheduler = getDisplayScheduler(displayParam);
        if (scheduler != null) {
            scheduler.setContentAudibility(displayParam);
        }
    }

    @Override
    public void startDisplayContent(DisplayParam displayParam) {
        // Before a successful init, the caller is told SDK_NOT_INIT and no scheduler is created.
        if (!initOK) {
            ContentInvokeUtil.report(displayParam.callback, false, ContentErr.SDK_NOT_INIT.toString());
            return;
        }
        // Only one scheduler exists per DisplayParam. A second start with an equal param is
        // ignored until destroyDisplayContent removes the entry.
        if (displayMap.containsKey(displayParam)) {
            ContentClientLogger
                    .d(LOG_TAG, "already startDisplayContent of " + displayParam.toString() + ", ignore to duplicate invoke");
            return;
        }
        DisplayScheduler scheduler = new DisplayScheduler();
        //将参数对象存入map
        displayMap.put(displayParam, scheduler);
        //用调度器处理显示的调用
        scheduler.startDisplay(displayParam);
    }

    @Override
    public void updateDeviceExt(DeviceExtParam deviceExtParam) {
        if (deviceExtParam == null) {
            return;
        }
        if (!initOK) {
            ContentInvokeUtil.report(deviceExtParam.callback, false, ContentErr.SDK_NOT_INIT.toString());
            return;
        }
        deviceRegister.updateDeviceExt(deviceExtParam);
    }

    /**
     * 取出外部参数中指定位置类型的所有内容信息list
     * @param displayParam 显示参数
     * @return 内容信息list
     */
    @Override
    public List<ContentInfo> getAllContentInfo(DisplayParam displayParam) {
        /* 初始化adManager，后续用来主动获取全部的ContentInfo */
        if (adManager == null) {
            // The first call's package name becomes the ADManager prefix. Later calls reuse that
            // manager whatever their own context. A null or context-less first param leaves the
            // prefix null.
            String prefix = null;
            if (displayParam != null && displayParam.getContext() != null) {
                prefix = displayParam.getContext().getPackageName();
            }
            adManager = new ADManager(prefix);
        }
        List<ContentInfo> res = new ArrayList<ContentInfo>();
        // The manager is created even for an unusable param. A null param or an empty posType
        // returns an empty list, never null.
        if (displayParam == null || TextUtils.isEmpty(displayParam.posType)) {
            return res;
        }
        List<AdInfo> adInfoList = adManager.fetchAllAd(displayParam.posType);
        // Each AdInfo is converted in order. A null or empty result from the manager gives an
        // empty list.
        if (adInfoList != null && adInfoList.size() > 0) {
            for (AdInfo ad : adInfoList) {
                res.add(ad.toContentInfo());
            }
        }
        return res;
    }
}

/*
 * Shows a rotating sequence of ads inside a CreationTemplateView. prepareInflate takes the first
 * AdInfo from the TemplateContext, runs the template parser on it and has LongTermMixMediaView
 * load the chosen media type. When loading finishes, the inflate listener hears the outcome and an
 * end message is scheduled on a main-thread Handler. At each end the cycle is reported, and either
 * a different ad fetched earlier replaces the current one, or the timer is rearmed and a fetch is
 * made. Pause, break and destroy drop all pending messages, which stops the rotation until resume
 * or recover.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.ltm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alipay.mapp.content.client.ad.ADManager;
import com.alipay.mapp.content.client.ad.IADManager;
import com.alipay.mapp.content.client.ad.player.nativeplayer.media.IMediaLoadListener;
import com.alipay.mapp.content.client.analysis.LTMADAnalysis;
import com.alipay.mapp.content.client.analysis.LTMErrorAnalysis;
import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.api.CustomTemplateParser;
import com.alipay.mapp.content.client.api.DisplayListener;
import com.alipay.mapp.content.client.core.CreationContainerView;
import com.alipay.mapp.content.client.core.CreationTemplateView;
import com.alipay.mapp.content.client.core.TemplateContext;
import com.alipay.mapp.content.client.ipc.bean.AdCycleDisplayInfo;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

import java.util.Map;

public class LongTermMixMediaTemplateView extends CreationTemplateView {

    public static final String MSG_NOTIFY_FACE_STATE = "notifyFaceState";
    public static final String KEY_FACE_STATE = "faceState";
    public static final int STATE_FACE_DETECTED = 1;

    public static final String LOG_TAG = "LongTermMixMediaTemplateView";
    public static final int MSG_PREPARE_NEXT_AD = 1;
    public static final int MSG_AD_DISPLAY_END = 2;

    /**
     * Ad being shown, set by prepareInflate, onRecover and processADDisplayEnd; both message
     * handlers read it without a null check.
     */
    public AdInfo curAdInfo;
    public LongTermMixMediaView mixMediaView;
    public CustomTemplateParser customTemplateParser;
    public DisplayListener displayListener;
    public IADManager adManager;
    /**
     * Ad fetched ahead by getNextAD. It is non-null only when its adId differs from the current
     * one, and it is cleared when swapped in or on pause.
     */
    public AdInfo nextAdInfo;
    /**
     * Last requested audibility, reapplied to each new displayer at the end of displayImpl.
     */
    public boolean contentAudible;

    /**
     * Runs on the main looper, so fetching, swapping and reporting all happen on the UI thread;
     * every send is guarded by hasMessages, so at most one message of each kind is pending.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case MSG_PREPARE_NEXT_AD:
                    getNextAD();
                    break;
                case MSG_AD_DISPLAY_END:
                    processADDisplayEnd();
                    break;
            }
        }
    };

    public LongTermMixMediaTemplateView(CreationContainerView parent, TemplateInflateListener inflateListener, TemplateContext context) {
        super(parent, inflateListener, context);

        customTemplateParser = context.getCustomTemplateParser();
        displayListener = context.getDisplayListener();
        adManager = new ADManager(parent.getContext().getPackageName());
    }

    /**
     * Stamps the ids and a success flag onto the ad's own AdCycleDisplayInfo, then hands the
     * object from getCopy, not the live one, to ContentThreadSwitcher for reporting. displayImpl
     * keeps writing load timestamps into the live object. playSuccess is set true whatever the
     * load result was.
     */
    private void executeReportADCycle(AdInfo adInfo) {
        AdCycleDisplayInfo adCycleDisplayInfo = adInfo.adCycleDisplayInfo;
        adCycleDisplayInfo.bizId = templateContext.getSubBizId();
        adCycleDisplayInfo.adId = "" + adInfo.adId;
        adCycleDisplayInfo.adPosId = adInfo.adPos;
        adCycleDisplayInfo.playSuccess = true;
        final AdCycleDisplayInfo copy = AdCycleDisplayInfo.getCopy(adCycleDisplayInfo);

        ContentThreadSwitcher.INS.startEventAction(new Runnable() {
            @Override
            public void run() {
                adManager.reportAdCycleDisplayInfo(copy);
            }
        });
    }

    /**
     * A null fetch result reports failure through inflateListener.onStart(false) even after
     * inflation has finished. An ad with the same adId as the current one is discarded, so the
     * current ad plays for another period.
     */
    private void getNextAD() {
        ContentClientLogger.d(LOG_TAG, "try to get next ad");
        AdInfo adInfo = adManager.fetchNextAd(curAdInfo.adPos, templateContext.getDisplayType());
        if (adInfo == null) {
            ContentClientLogger.d(LOG_TAG, "fail to get ad");
            inflateListener.onStart(false, this);
        } else {
            if (adInfo.adId != curAdInfo.adId) {
                ContentClientLogger.d(LOG_TAG, "get new ad %d", adInfo.adId);
                nextAdInfo = adInfo;
            } else {
                nextAdInfo = null;
                ContentClientLogger.d(LOG_TAG, "fail to get new ad");
            }
        }
    }

    /**
     * Worked timing, with playTime P: ad A finishes loading at 0 and its end fires at P.
     * nextAdInfo is still null, so the timer is rearmed for 2P and a fetch is queued. If that
     * fetch returns B, the end at 2P reports A again and swaps to B, whose own load then schedules
     * the next end.
     */
    private void processADDisplayEnd() {
        executeReportADCycle(curAdInfo);
        if (nextAdInfo != null) {
            curAdInfo = nextAdInfo;
            nextAdInfo = null;
            ContentClientLogger.d(LOG_TAG, "start to display new ad %d", curAdInfo.adId);
            displayImpl(false);
        } else {
            processADDisplayStart();
        }
    }

    /**
     * Arms the end timer for the current ad's playTime and queues an immediate fetch, skipping
     * either one if it is already pending. onResume relies on this to restart the cycle after
     * onPause emptied the queue.
     */
    private void processADDisplayStart() {
        long displayTime = curAdInfo.playTime;
        if (!handler.hasMessages(MSG_AD_DISPLAY_END)) {
            handler.sendEmptyMessageDelayed(MSG_AD_DISPLAY_END, displayTime);
        }
        if (!handler.hasMessages(MSG_PREPARE_NEXT_AD)) {
            handler.sendEmptyMessage(MSG_PREPARE_NEXT_AD);
        }
    }

    @Override
    public void onBreak() {
        ContentClientLogger.d(LOG_TAG, "onBreak");
        mixMediaView.destroy();
        // Removing all messages stops both the end timer and any pending fetch, so no swap happens
        // after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        ContentClientLogger.d(LOG_TAG, "onDestroy");
        mixMediaView.destroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNotify(String action, Map dataMap) {
        // Only the face-state action is handled. A missing or non-Integer faceState throws during
        // the cast or unboxing and is caught and logged. Any value other than 1 returns the view
        // to its normal state.
        if (MSG_NOTIFY_FACE_STATE.equals(action) && dataMap != null) {
            try {
                int faceState = (Integer) dataMap.get(KEY_FACE_STATE);
                ContentClientLogger.d(LOG_TAG, "onNotify : " + faceState);
                if (faceState == STATE_FACE_DETECTED) {
                    mixMediaView.setActiveState();
                } else {
                    mixMediaView.setNormalState();
                }
            } catch (Exception e) {
                ContentClientLogger.d(LOG_TAG, "onNotify %s failed: %s", action, e.toString());
            }
        }
    }

    @Override
    public void onPause() {
        ContentClientLogger.d(LOG_TAG, "onPause");
        mixMediaView.pause();
        // Clearing nextAdInfo along with the messages means resume starts a fresh fetch and a full
        // countdown, rather than swapping to an ad fetched before the pause.
        handler.removeCallbacksAndMessages(null);
        nextAdInfo = null;
    }

    @Override
    public void onRecover(TemplateContext templateContext) {
        ContentClientLogger.d(LOG_TAG, "onRecover");
        if (templateContext == null) {
            return;
        }
        // Only the context and current ad are replaced; the parser and display listener taken in
        // the constructor stay as they were. displayImpl(false) sends no inflate callback.
        this.templateContext = templateContext;
        curAdInfo = templateContext.getAdInfo();
        displayImpl(false);
    }

    @Override
    public void onResume() {
        ContentClientLogger.d(LOG_TAG, "onResume");
        mixMediaView.resume();
        processADDisplayStart();
    }

    @Override
    public void prepareInflate() {
        AdInfo adInfo = templateContext.getAdInfo();
        contentAudible = templateContext.getContentAudibility();
        // A null AdInfo fails the inflate at once. Otherwise the media view is created before
        // executeInflate and displayImpl(true); displayImpl uses it and getInflateView returns it.
        if (adInfo == null) {
            ContentClientLogger.e(LOG_TAG, "prepareInflate failed: null AdInfo");
            inflateListener.onStart(false, this);
            return;
        }
        curAdInfo = adInfo;
        mixMediaView = new LongTermMixMediaView(parent.getContext());

        executeInflate();

        displayImpl(true);
    }

    /**
     * Parses the current ad's template to pick a media element, then starts that element in the
     * media view. With inflate true, the listener hears the outcome either here, on a null or
     * ignored parse result, or from onLoadFinish. With no parser the method returns without any
     * callback.
     */
    private void displayImpl(final boolean inflate) {
        if (customTemplateParser == null) {
            return;
        }
        final AdCycleDisplayInfo adCycleDisplayInfo = curAdInfo.adCycleDisplayInfo;
        final ContentInfo contentInfo = curAdInfo.toContentInfo();
        CustomTemplateParser.CustomTemplateParseParam param = new CustomTemplateParser.CustomTemplateParseParam();
        param.templateId = contentInfo.templateId;
        param.extraInfo = contentInfo.getExtraInfo();
        CustomTemplateParser.CustomTemplateParseResult result = customTemplateParser.parse(param);
        if (result == null || result.shouldIgnore) {
            if (inflate) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inflateListener.onStart(false, LongTermMixMediaTemplateView.this);
                    }
                });
            }
            // A null result is also reported as an invalid-template error, while an ignored one
            // just stops here.
            if (result == null) {
                LTMErrorAnalysis errorAnalysis = new LTMErrorAnalysis();
                errorAnalysis.errid = "inv_tmp";
                errorAnalysis.content = String.format("tid=%s^extra=%s", param.templateId, param.extraInfo.toString());
                errorAnalysis.report();
            }
            return;
        }

        // These timestamps go into the ad's live AdCycleDisplayInfo, which the next
        // executeReportADCycle for this ad picks up.
        adCycleDisplayInfo.tsLoadStart = System.currentTimeMillis();
        adCycleDisplayInfo.adMediaType = result.elementType.name();

        final LTMADAnalysis analysis = new LTMADAnalysis();
        analysis.adId = curAdInfo.adId;
        analysis.adPos = curAdInfo.adPos;
        analysis.type = result.elementType.name();
        analysis.tsStart = System.currentTimeMillis();

        IMediaLoadListener mediaLoadListener = new IMediaLoadListener() {
            @Override
            public String getMediaId() {
                // Reads curAdInfo at call time, so after a swap it returns the newer ad's id.
                return "" + curAdInfo.adId;
            }

            @Override
            public void onLoadFinish(final boolean success, String error, ContentInfo.Type mediaType, int mediaX, int mediaY, int mediaWidth, int mediaHeight) {
                contentInfo.type = result.elementType;
                if (success && displayListener != null) {
                    displayListener.onBeforeDisplay(contentInfo, mediaX, mediaY, mediaWidth, mediaHeight);
                }

                if (inflate) {
                    // 这里使用 post 切换到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            inflateListener.onStart(success, LongTermMixMediaTemplateView.this);
                        }
                    });
                }

                // The end timer is armed whether or not loading succeeded, so a failed ad still
                // advances the rotation. The delay uses curAdInfo.playTime as it is when the
                // callback runs.
                if (!handler.hasMessages(MSG_AD_DISPLAY_END)) {
                    handler.sendEmptyMessageDelayed(MSG_AD_DISPLAY_END, curAdInfo.playTime);
                }
            }

            @Override
            public void onInflateFinish() {
                adCycleDisplayInfo.tsLoadEnd = System.currentTimeMillis();
                analysis.tsEnd = System.currentTimeMillis();
                analysis.report();
            }

            @Override
            public void onMediaEvent(int eventType, Map extraInfo) {
                if (displayListener != null) {
                    displayListener.onEvent(eventType, extraInfo);
                }
            }
        };

        // An element type not listed here starts nothing, so no load callback arrives and this ad
        // arms no end timer.
        switch(result.elementType) {
            case AR:
                mixMediaView.startDisplayAR(result.elementPath, mediaLoadListener);
                break;
            case IMAGE:
                mixMediaView.startDisplayImage(result.elementPath, mediaLoadListener);
                break;
            case TRANSPARENT_VIDEO:
                mixMediaView.startDisplayTranparentVideo(result.elementPath, mediaLoadListener);
                break;
            case VIDEO:
                mixMediaView.startDisplayVideo(result.elementPath, mediaLoadListener);
                break;
        }
        // Runs after the start call, so it reaches the displayer the media view has just
        // installed.
        mixMediaView.setAudibility(contentAudible);
    }

    @Override
    public ContentInfo getCurrentContentInfo() {
        if (curAdInfo != null) {
            return curAdInfo.toContentInfo();
        }
        return null;
    }

    @Override
    public void setAudibility(boolean audibility) {
        contentAudible = audibility;
        // Stored as well as applied, so later displayers inherit it through displayImpl.
        mixMediaView.setAudibility(audibility);
    }

    @Override
    public View getInflateView() {
        return mixMediaView;
    }
}

/*
 * Plays a looping sequence of poster ads inside a template view. prepareInflate finds the first
 * ad's loop position, builds a gesture-aware container and opens a PosterPlayer on it. Each
 * display start schedules a main-thread end message after the ad's play time plus a configured
 * extra, and asks for the following loop entry, which is queued in nextLoopAdInfoList. When the
 * end message fires, or a swipe replaces the queue with the next or previous entry,
 * processAdDisplayEnd reports the finished ad and opens the queued one. Pause clears the handler
 * and the queue, and resume restarts the cycle; ad switches feed tracker, event and monitor
 * reports, and swipes are also timed by a smoothness calculator.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.poster;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.mapp.content.client.ad.ADDisplayEventType;
import com.alipay.mapp.content.client.ad.ADManager;
import com.alipay.mapp.content.client.ad.ContentMonitorManager;
import com.alipay.mapp.content.client.ad.IADManager;
import com.alipay.mapp.content.client.ad.LoopAdManager;
import com.alipay.mapp.content.client.ad.NativeADContext;
import com.alipay.mapp.content.client.ad.player.ADPlayerException;
import com.alipay.mapp.content.client.ad.player.nativeplayer.component.GestureRelativeLayout;
import com.alipay.mapp.content.client.ad.player.nativeplayer.component.SwipeIndicatorView;
import com.alipay.mapp.content.client.analysis.ADFlowAnalysis;
import com.alipay.mapp.content.client.analysis.PosterSmoothnessAnalysis;
import com.alipay.mapp.content.client.api.ContentBroadcast;
import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.api.DisplayListener;
import com.alipay.mapp.content.client.core.BitmapCache;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.core.CreationContainerView;
import com.alipay.mapp.content.client.core.CreationTemplateView;
import com.alipay.mapp.content.client.core.SmoothnessCalculator;
import com.alipay.mapp.content.client.core.TemplateContext;
import com.alipay.mapp.content.client.ipc.bean.AdCycleDisplayInfo;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Receives swipes from its own GestureRelativeLayout and, through NativeADContext, from the
 * player's display view, plus resource-load and animation-end callbacks. These drive the same
 * switching code that the end timer uses.
 */
public class PosterTemplateView extends CreationTemplateView 
        implements GestureRelativeLayout.SwipeListener, NativeADContext.PosterDisplayListener, CreationTemplateView.TemplateResourceLoadListener {
    
    /**
     * Message that appends the following loop entry to nextLoopAdInfoList. processAdDisplayStart
     * sends it without delay and skips it when one is already pending.
     */
    public static final int MSG_PREPARE_NEXT_AD = 1;
    /**
     * Message that ends the current ad. It is sent delayed by play time plus the configured extra,
     * and removed by swipes, pause, break and destroy, so a stale timer cannot end the ad that
     * replaced it.
     */
    public static final int MSG_AD_DISPLAY_END  = 2;
    
    /**
     * Root view returned by getInflateView. It is created in prepareInflate, so it stays null
     * before that call and when the context had no AdInfo.
     */
    public GestureRelativeLayout playerContainer;
    /**
     * Created once in initDisplayAD and reused for every later ad through open. If there was no
     * current ad at inflate time it stays null, and audibility, pause, resume and loadNewAd then
     * skip the player.
     */
    public PosterPlayer player;
    public SwipeIndicatorView swipeIndicatorView;
    /**
     * Resolves an AdInfo to its loop entry and gives the next and previous entries. It wraps the
     * same ADManager that is held in adManager.
     */
    public LoopAdManager loopAdManager;
    public DisplayListener displayListener;

    // The ad curLoopInfo which is playing
    public LoopAdManager.LoopAdInfo curLoopAdInfo;
    // The ad next loopInfo
    public List<LoopAdManager.LoopAdInfo> nextLoopAdInfoList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Receives ad event and cycle reports on the event thread, and is deactivated in onPause.
     */
    public IADManager adManager;
    
    /**
     * Desired audio state. It is applied as setMuted(!contentAudible) each time an ad is opened or
     * resumed, and copied into tracker and monitor reports.
     */
    public boolean contentAudible;
    /**
     * Makes duplicate pause and resume calls only log, and makes swipes do nothing while paused.
     * Being volatile, a read on any thread sees the latest write.
     */
    public volatile boolean displayPauseNow;
    
    /**
     * Animation flag for the next NativeADContext only. getADContext copies it and then resets it
     * to the configured value, so a swipe's setting lasts for one open.
     */
    public boolean enableSwipeAnimation;
    /**
     * Direction handed to the next NativeADContext. It is reset to Next after each context is
     * built, so Last from a right swipe applies to exactly one transition.
     */
    public NativeADContext.ADSwitchDirection adSwitchDirection;
    
    // smoothness calculator
    public SmoothnessCalculator smoothnessCalculator;
    
    public static String LOG_TAG = "PosterTemplateView";

    /**
     * Builds its own ADManager for the host package and a LoopAdManager over it. Animation starts
     * disabled, so the first ad opened in initDisplayAD gets no swipe animation even when the
     * config enables it.
     */
    public PosterTemplateView(CreationContainerView parent, TemplateInflateListener inflateListener,
                              TemplateContext templateContext) {
        super(parent, inflateListener, templateContext);
        LOG_TAG = new StringBuilder("NativeAdTemplateView_").append(hashCode()).toString();
        this.displayPauseNow = false;
        this.displayListener = templateContext.getDisplayListener();
        ADManager manager = new ADManager(parent.getContext().getPackageName());
        this.adManager = manager;
        this.loopAdManager = new LoopAdManager(manager);
        this.enableSwipeAnimation =  false;
        this.adSwitchDirection = NativeADContext.ADSwitchDirection.Next;
        this.smoothnessCalculator = new SmoothnessCalculator();
    }
    
    @Override
    public void setAudibility(final boolean audible) {
        ContentClientLogger.d(LOG_TAG, "try setAudibility " + audible);
        // The value is only recorded when a player exists, so a call before initDisplayAD is
        // dropped. prepareInflate reads the audibility from the template context instead.
        if(player != null){
            ContentClientLogger.d(LOG_TAG, "do setAudibility " + audible);
            contentAudible = audible;
            player.setMuted(!audible);
        }
    }

    @Override
    public void prepareInflate() {
        // 获取AdInfo
        final AdInfo adInfo = templateContext.getAdInfo();
        contentAudible = templateContext.getContentAudibility();
        // Without an AdInfo the listener is told of failure at once and no container or player is
        // built.
        if(adInfo == null){
            ContentClientLogger.e(LOG_TAG, "prepareInflate failed: null AdInfo");
            inflateListener.onStart(false, PosterTemplateView.this);
            return;
        }
        // The resolved entry's adInfo drives the next and previous lookups, and its loopIndex and
        // loopTotal feed the swipe indicator.
        this.curLoopAdInfo = loopAdManager.getLoopAdInfo(adInfo);
        // The container must exist before initDisplayAD, because the player is created on it.
        // initDisplayAD itself tells the inflate listener whether the first ad opened.
        this.playerContainer = new GestureRelativeLayout(parent.getContext());
        this.playerContainer.setSwipeListener(this);
        executeInflate();
        initDisplayAD();
        reportPosterPageExposure(adInfo);
    }

    @Override
    public View getInflateView() {
        return playerContainer;
    }

    @Override
    public void onBreak() {
        ContentClientLogger.d(LOG_TAG, "try onBreak");
        // Stops timers and destroys the player but keeps curLoopAdInfo and the queue. Unlike
        // onDestroy it leaves the bitmap cache alone and catches any exception from destroy.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(player != null){
            ContentClientLogger.d(LOG_TAG, "do onBreak");
            try {
                player.destroy();
                enableSwipeAnimation = false;
            } catch (Exception e) {
                ContentClientLogger.e(LOG_TAG, e.toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        ContentClientLogger.d(LOG_TAG, "try onDestroy");
        // Pending messages and queued ads are dropped first, so no handler callback can open an ad
        // on the player that is destroyed next.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(nextLoopAdInfoList != null){
            nextLoopAdInfoList.clear();
        }
        if (player != null) {
            ContentClientLogger.d(LOG_TAG, "do onDestroy");
            try {
                player.destroy();
            } catch (ADPlayerException e) {
                ContentClientLogger.e(LOG_TAG, e.toString());
            }
        }
        // 回收bitmap缓存
        BitmapCache.INS.clear();
    }

    /**
     * Switches to the following loop entry at once. The pending end timer is removed, the queue is
     * replaced by that single entry, and processAdDisplayEnd reports the current ad as ended and
     * opens the entry. Nothing happens while paused or when there is no current or next entry.
     */
    @Override
    public void onLeftSwipe() {
        ContentClientLogger.d(LOG_TAG, "try onLeftSwipe");
        if(!displayPauseNow){
            // Get next loop ad info
            if (curLoopAdInfo != null) {
                LoopAdManager.LoopAdInfo nextLoopAdInfo = loopAdManager.getNextLoopAdInfo(curLoopAdInfo.adInfo);
                final AdInfo nextAd = nextLoopAdInfo == null ? null : nextLoopAdInfo.adInfo;
                if (nextLoopAdInfo != null) {
                    // When the lookup returns an entry with the current ad's id, the else branch
                    // still switches to it, but without restarting the smoothness measurement.
                    if (nextAd.adId != curLoopAdInfo.adInfo.adId) {
                        ContentClientLogger.d(LOG_TAG, "do onLeftSwipe");
                        
                        // 重新开始流畅度统计
                        if(smoothnessCalculator.isRunning()){
                            smoothnessCalculator.stop(smoothCalcResult);
                        }
                        smoothnessCalculator.start();
                        
                        // 根据配置判断是否开启海报动画
                        if(ConfigManager.INS.getConfig().whetherEnablePosterAnimation()){
                            enableSwipeAnimation = true;
                            adSwitchDirection = NativeADContext.ADSwitchDirection.Next;
                        }
                        // Cancel the pending display end message
                        if(handler.hasMessages(MSG_AD_DISPLAY_END)){
                            handler.removeMessages(MSG_AD_DISPLAY_END);
                        }
                        // Clearing drops any entry prefetched by MSG_PREPARE_NEXT_AD, so
                        // processAdDisplayEnd takes exactly the swiped-to entry at index 0.
                        nextLoopAdInfoList.clear();
                        nextLoopAdInfoList.add(nextLoopAdInfo);
                        reportSwipeBehaviorAction(curLoopAdInfo.adInfo, nextAd);
                        processAdDisplayEnd();
                    } else {
                        // 根据配置判断是否开启海报动画
                        if(ConfigManager.INS.getConfig().whetherEnablePosterAnimation()){
                            enableSwipeAnimation = true;
                            adSwitchDirection = NativeADContext.ADSwitchDirection.Next;
                        }
                        // Cancel the pending display end message
                        if(handler.hasMessages(MSG_AD_DISPLAY_END)){
                            handler.removeMessages(MSG_AD_DISPLAY_END);
                        }
                        nextLoopAdInfoList.clear();
                        nextLoopAdInfoList.add(nextLoopAdInfo);
                        reportSwipeBehaviorAction(curLoopAdInfo.adInfo, nextAd);
                        processAdDisplayEnd();
                        ContentClientLogger.d(LOG_TAG, "curLoopAdInfo is the same with nextLoopAdInfo, ignore swipe");
                    }
                } else {
                    ContentClientLogger.d(LOG_TAG, "nextLoopAdInfo is null");
                }
            }else{
                ContentClientLogger.d(LOG_TAG, "curLoopAdInfo is null");
            }
        }else{
            ContentClientLogger.d(LOG_TAG, "ad pause - displayPauseNow: " + displayPauseNow);
        }
    }

    /**
     * Mirror of onLeftSwipe that moves to the previous entry via getLastLoopAdInfo and marks the
     * transition with direction Last. Once opened, the normal prefetch asks for the entry after
     * it, so playback then continues forward from there.
     */
    @Override
    public void onRightSwipe() {
        ContentClientLogger.d(LOG_TAG, "try onRightSwipe");
        if(!displayPauseNow){
            if (curLoopAdInfo != null) {
                LoopAdManager.LoopAdInfo lastLoopAdInfo = loopAdManager.getLastLoopAdInfo(curLoopAdInfo.adInfo);
                final AdInfo lastAd = lastLoopAdInfo == null ? null : lastLoopAdInfo.adInfo;
                if (lastLoopAdInfo != null) {
                    if (lastAd.adId != curLoopAdInfo.adInfo.adId) {
                        ContentClientLogger.d(LOG_TAG, "do onRightSwipe");
                        
                        // 重新开始流畅度统计
                        if(smoothnessCalculator.isRunning()){
                            smoothnessCalculator.stop(smoothCalcResult);
                        }
                        smoothnessCalculator.start();
                        
                        // 根据配置判断是否开启海报动画
                        if(ConfigManager.INS.getConfig().whetherEnablePosterAnimation()){
                            enableSwipeAnimation = true;
                            adSwitchDirection = NativeADContext.ADSwitchDirection.Last;
                        }
                        // Cancel the pending display end message
                        if(handler.hasMessages(MSG_AD_DISPLAY_END)){
                            handler.removeMessages(MSG_AD_DISPLAY_END);
                        }
                        nextLoopAdInfoList.clear();
                        nextLoopAdInfoList.add(lastLoopAdInfo);
                        reportSwipeBehaviorAction(curLoopAdInfo.adInfo, lastAd);
                        processAdDisplayEnd();
                    } else {
                        // 根据配置判断是否开启海报动画
                        if(ConfigManager.INS.getConfig().whetherEnablePosterAnimation()){
                            enableSwipeAnimation = true;
                            adSwitchDirection = NativeADContext.ADSwitchDirection.Last;
                        }
                        // Cancel the pending display end message
                        if(handler.hasMessages(MSG_AD_DISPLAY_END)){
                            handler.removeMessages(MSG_AD_DISPLAY_END);
                        }
                        nextLoopAdInfoList.clear();
                        nextLoopAdInfoList.add(lastLoopAdInfo);
                        reportSwipeBehaviorAction(curLoopAdInfo.adInfo, lastAd);
                        processAdDisplayEnd();
                        ContentClientLogger.d(LOG_TAG, "curLoopAdInfo is the same with lastLoopAdInfo, ignore swipe");
                    }
                } else {
                    ContentClientLogger.d(LOG_TAG, "lastLoopAdInfo is null");
                }
            } else {
                ContentClientLogger.d(LOG_TAG, "curLoopAdInfo is null");
            }
        }else{
            ContentClientLogger.d(LOG_TAG, "ad pause - displayPauseNow: " + displayPauseNow);
        }
    }

    /**
     * Swipes reported by the player's display view take the same path as container gestures,
     * including the pause check.
     */
    @Override
    public void onDisplayViewLeftSwipe() {
        ContentClientLogger.d(LOG_TAG, "onDisplayViewLeftSwipe");
        onLeftSwipe();
    }

    @Override
    public void onDisplayViewRightSwipe() {
        ContentClientLogger.d(LOG_TAG, "onDisplayViewRightSwipe");
        onRightSwipe();
    }

    /**
     * Adopts a new template context and reopens the existing player on its ad without rebuilding
     * the view; a null context changes nothing. A still-pending end message is kept, since
     * processAdDisplayStart only schedules one when none is pending.
     */
    @Override
    public void onRecover(TemplateContext templateContext) {
        ContentClientLogger.d(LOG_TAG, "try onRecover");
        if(templateContext != null){
            ContentClientLogger.d(LOG_TAG, "do onRecover");
            this.templateContext = templateContext;
            AdInfo adInfo = this.templateContext.getAdInfo();
            curLoopAdInfo = loopAdManager.getLoopAdInfo(adInfo);
            contentAudible = this.templateContext.getContentAudibility();
            player.open(getADContext(adInfo));
            player.setMuted(!contentAudible);
            processAdDisplayStart();
        }
    }

    @Override
    public void onPause() {
        ContentClientLogger.d(LOG_TAG, "try onPause");
        // The flag is set before any other step, so a second call only logs.
        if(!displayPauseNow){
            displayPauseNow = true;
            ContentClientLogger.d(LOG_TAG, "do onPause");
            if (player != null && curLoopAdInfo != null) {
                final AdInfo adInfo = curLoopAdInfo.adInfo;
                try {
                    player.pause(getADContext(adInfo));
                } catch (ADPlayerException e) {
                    ContentClientLogger.e(LOG_TAG, e.toString());
                }
                // Set display stop time for current ad
                adInfo.adCycleDisplayInfo.tsPlayStop = System.currentTimeMillis();
                adInfo.adCycleDisplayInfo.playSuccess = true;
                executeReportADTracker(adInfo);
                executeReportADEvent(ADDisplayEventType.DISPLAY_STOP, adInfo);
            }
            // Removing every message cancels both the end timer and any pending prefetch, and
            // clearing the queue drops a prefetched successor.
            handler.removeCallbacksAndMessages(null);
            nextLoopAdInfoList.clear();
            adManager.deactiveAdSystem();
        }else{
            ContentClientLogger.d(LOG_TAG, "duplicate onPause");
        }
    }

    @Override
    public void onResume() {
        ContentClientLogger.d(LOG_TAG, "try onResume");
        // Only acts after a real pause. Because onPause removed all messages,
        // processAdDisplayStart schedules a fresh full-length timer rather than the time left:
        // with 5000 ms play time and 1000 ms extra, an ad paused after 4000 ms runs another 6000
        // ms after resume.
        if(displayPauseNow){
            displayPauseNow = false;
            ContentClientLogger.d(LOG_TAG, "do onResume");
            if(player != null && curLoopAdInfo != null){
                final AdInfo adInfo = curLoopAdInfo.adInfo;
                try {
                    ContentClientLogger.d(LOG_TAG, "resume ad %d", adInfo.adId);
                    player.resume(getADContext(adInfo));
                    player.setMuted(!contentAudible);
                } catch (ADPlayerException e) {
                    ContentClientLogger.e(LOG_TAG, e.toString());
                }
                // This call sits outside the try, so the timer and the DISPLAY_START report still
                // happen when resume throws.
                processAdDisplayStart();
            }
        }else{
            ContentClientLogger.d(LOG_TAG, "duplicate onResume");
        }
    }

    @Override
    public void onResourceLoadStart() {
        if(curLoopAdInfo != null){
            // Load timestamps are stored on the current ad's cycle info and later travel with it
            // in the cycle report.
            curLoopAdInfo.adInfo.adCycleDisplayInfo.tsLoadStart = System.currentTimeMillis();
        }
    }

    @Override
    public void onResourceLoadEnd() {
        if(curLoopAdInfo != null){
            curLoopAdInfo.adInfo.adCycleDisplayInfo.tsLoadEnd = System.currentTimeMillis();
            // The indicator is raised above the freshly loaded content and set to this ad's loop
            // index and total, but only once an indicator view exists.
            if(swipeIndicatorView != null){
                swipeIndicatorView.bringToFront();
                if (curLoopAdInfo != null) {
                    swipeIndicatorView.setup(curLoopAdInfo.loopIndex, curLoopAdInfo.loopTotal);
                }
            }
        }
    }

    @Override
    public void onPageAction(boolean success, String errorCode) {
        ContentClientLogger.d(LOG_TAG, "onPageAction %s, %s", success, errorCode);
        // A click on the current poster is reported with its outcome and error code; with no
        // current ad nothing is sent.
        if(curLoopAdInfo != null){
            reportPosterMaterialClick(curLoopAdInfo.adInfo, success, errorCode);
        }
    }

    @Override
    public void onNotify(String notification, Map parameters) {
        // 海报没有处理
    }

    @Override
    public ContentInfo getCurrentContentInfo() {
        // Returns null after processAdDisplayEnd finds an empty queue, because that sets
        // curLoopAdInfo to null.
        if(curLoopAdInfo != null && curLoopAdInfo.adInfo != null){
            return curLoopAdInfo.adInfo.toContentInfo();
        }
        return null;
    }
    
    @Override
    public void onDisplayAnimationEnd() {
        // Ends the measurement started by a swipe once the player's transition finishes. The
        // result is attributed to the ad now current, which is the one swiped to.
        if(smoothnessCalculator.isRunning()){
            smoothnessCalculator.stop(smoothCalcResult);
        }
    }
    
    /**
     * Create the player and display the current ad
     */
    private void initDisplayAD(){
        if(curLoopAdInfo == null || curLoopAdInfo.adInfo == null){
            ContentClientLogger.d(LOG_TAG, "initDisplayAD, null curLoopAdInfo or curLoopAdInfo.adInfo");
            return;
        }
        // The only place a player is created; later ads reuse it through loadNewAd.
        player = PosterPlayerManager.create(playerContainer);
        try {
            player.open(getADContext(curLoopAdInfo.adInfo));
            player.setMuted(!contentAudible);
            // The timer and prefetch are started before success is reported. Any exception from
            // open, setMuted or processAdDisplayStart reports failure instead.
            processAdDisplayStart();
            ContentClientLogger.d(LOG_TAG, "load ad success %d", curLoopAdInfo.adInfo.adId);
            inflateListener.onStart(true, PosterTemplateView.this);
        } catch (Exception e) {
            ContentClientLogger.e(LOG_TAG, "load failed: %s", e.toString());
            inflateListener.onStart(false, PosterTemplateView.this);
        }
    }
    
    /**
     * Init swipe indicator view
     */
    private void initSwipeIndicatorView(){
        parent.post(new Runnable() {
            @Override
            public void run() {
                final Context context = parent.getContext();
                swipeIndicatorView = new SwipeIndicatorView(context);
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                final float parentHeight = (float) parent.getHeight();
                layoutParams.topMargin = (int) (ConfigManager.INS.getConfig().getPosterSwipeIndicatorTopMargin() * parentHeight);
                playerContainer.addView(swipeIndicatorView, layoutParams);
                if (curLoopAdInfo != null) {
                    swipeIndicatorView.setup(curLoopAdInfo.loopIndex, curLoopAdInfo.loopTotal);
                }
            }
        });
    }
    
    /**
     * Prepare the next ad which will be displayed next time
     */
    private void getNextAd(){
        ContentClientLogger.d(LOG_TAG, "try to get next ad");
        // 获取下一个广告的轮播信息
        if(curLoopAdInfo != null){
            // The entry found here is appended and later taken from index 0 by
            // processAdDisplayEnd. A null result leaves the queue empty, so the current ad's end
            // becomes a failure report.
            LoopAdManager.LoopAdInfo nextLoopAdInfo = loopAdManager.getNextLoopAdInfo(curLoopAdInfo.adInfo);
            if(nextLoopAdInfo != null){
                nextLoopAdInfoList.add(nextLoopAdInfo);
                ContentClientLogger.d(LOG_TAG, "success to get new ad: %d", nextLoopAdInfo.adInfo.adId);
            }else{
                ContentClientLogger.d(LOG_TAG, "fail to get new ad");
            }
        }
    }
    
    /**
     * 1. Report current display info for one ad, and broadcast when a round has been displayed.
     * 2. Continue to display next ad if there is next ad, otherwise notify the inflate listener of failure.
     */
    private void processAdDisplayEnd(){
        // Runs from the end timer and from swipes. With no current ad it does nothing, so after a
        // failure it stays idle until another ad is set.
        if(curLoopAdInfo != null){
            if(curLoopAdInfo.adInfo != null){
                final AdInfo oldAd = curLoopAdInfo.adInfo;
                // Last ad of a round, with adIndex counted from zero: for adIndex 2 and adTotal 3,
                // 2 + 1 == 3, and a local ACTION_DISPLAY_A_ROUND broadcast carries the ad
                // position.
                if (oldAd.adIndex + 1 == oldAd.adTotal) {
                    // 已播放完一轮
                    ContentClientLogger.d(LOG_TAG, "display a round");
                    final Intent intent = new Intent(ContentBroadcast.ACTION_DISPLAY_A_ROUND);
                    intent.putExtra(ContentBroadcast.KEY_DISPLAY_A_ROUND_POSTYPE, oldAd.adPos);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
                // 记录这次播放结束的时间戳
                oldAd.adCycleDisplayInfo.tsPlayStop = 0;
                // Together with the zeroed tsPlayStop just above, this marks a normal end, unlike
                // the stop recorded by onPause.
                oldAd.adCycleDisplayInfo.tsPlayEnd = System.currentTimeMillis();
                oldAd.adCycleDisplayInfo.playSuccess = true;
                executeReportADTracker(oldAd);
                executeReportADEvent(ADDisplayEventType.DISPLAY_END, oldAd);
            }
            // The queue holds the prefetched or swiped-to entry. If it is empty, for example
            // because the auto-play backup plan skipped prefetching for the last ad of a round,
            // curLoopAdInfo becomes null and the inflate listener is told of failure.
            if (nextLoopAdInfoList.size() > 0) {
                curLoopAdInfo = nextLoopAdInfoList.get(0);
                nextLoopAdInfoList.remove(0);
                ContentClientLogger.d(LOG_TAG, "start to display new ad %d", curLoopAdInfo.adInfo.adId);
                loadNewAd(curLoopAdInfo.adInfo);
            } else {
                curLoopAdInfo = null;
                ContentClientLogger.d(LOG_TAG, "fail to display new ad");
                inflateListener.onStart(false, PosterTemplateView.this);
            }
        }
    }
    
    /**
     * 1. Report log for ad play start
     * 2. Trigger DisplayListener.onBeforeDisplay callback
     * 3. The way to trigger next ad display
     */
    private void processAdDisplayStart(){
        if (curLoopAdInfo != null) {
            final AdInfo adInfo = curLoopAdInfo.adInfo;
            executeReportADEvent(ADDisplayEventType.DISPLAY_START, adInfo);

            if(displayListener != null){
                // The listener receives the ad as ContentInfo with the fixed arguments 0, 0, -1
                // and -1.
                displayListener.onBeforeDisplay(adInfo.toContentInfo(), 0, 0, -1 ,-1);
            }
            // 记录本次广告播放开始工作的时间戳
            // 同时使用handler 在播放时长加上额外时长后通知广告结束
            adInfo.adCycleDisplayInfo.tsPlayStart = System.currentTimeMillis();
            // 记录广告时长
            final long displayLength = adInfo.playTime + ConfigManager.INS.getConfig().getAdDurationExtra();
            // displayLength, computed just above, is play time plus the configured extra; for
            // example 5000 + 1000 gives 6000 ms before MSG_AD_DISPLAY_END fires.
            final long curPosOfAd = adInfo.adIndex;
            final long totalAdCount = adInfo.adTotal;

            // A pending end message is left in place rather than replaced, which is why callers
            // that switch ads remove it first.
            if(!handler.hasMessages(MSG_AD_DISPLAY_END)){
                handler.sendEmptyMessageDelayed(MSG_AD_DISPLAY_END,displayLength);
            }
            // 去获取下一首广告
            if (ConfigManager.INS.getConfig().getAutoPlayBackupPlan()) {
                // 回放的情况不需要去获取下一首
                if (curPosOfAd + 1 == totalAdCount) {
                    // With the auto-play backup plan on, the last ad of a round (adIndex + 1 ==
                    // adTotal) fetches no successor, so its end finds an empty queue unless a
                    // swipe fills it.
                    ContentClientLogger.d(LOG_TAG, "prepare to auto play backup, quit to get next ad");
                    return;
                }
            }
            // Prefetch is posted without delay, and a pending request is not duplicated.
            if(!handler.hasMessages(MSG_PREPARE_NEXT_AD)){
                handler.sendEmptyMessage(MSG_PREPARE_NEXT_AD);
            }
        }
    }
    
    /**
     * Bound to the main looper, so both messages are handled on the UI thread whichever thread
     * posted them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PREPARE_NEXT_AD:{
                    getNextAd();
                    break;
                }
                case MSG_AD_DISPLAY_END:{
                    processAdDisplayEnd();
                    break;
                }
                default:
            }
        }
    };
    
    /**
     * Builds a fresh context for each open, carrying the pending animation flag and direction and
     * registering this view for display-view swipes, animation end and resource loads. Afterwards
     * the flag goes back to the config value and the direction to Next. So one swipe affects one
     * transition, while timer-driven switches animate forward whenever the config allows. A null
     * ad gives null.
     */
    private NativeADContext getADContext(final AdInfo adInfo){
        if(adInfo != null){
            NativeADContext adContext = new NativeADContext(adInfo);
            adContext.setEnableSwipeAnimation(enableSwipeAnimation);
            adContext.setAdSwitchDirection(adSwitchDirection);
            adContext.setPosterDisplayListener(PosterTemplateView.this);
            adContext.setTemplateResourceLoadListener(PosterTemplateView.this);
            enableSwipeAnimation = ConfigManager.INS.getConfig().whetherEnablePosterAnimation();
            adSwitchDirection = NativeADContext.ADSwitchDirection.Next;
            return adContext;
        }else{
            return null;
        }
    }

    private void loadNewAd(final AdInfo newAd){
        // If open throws, processAdDisplayStart is skipped. No end timer or prefetch is then
        // scheduled, and the sequence stays on the failed ad until a swipe or lifecycle call moves
        // it.
        if(newAd != null && player != null){
            try {
                player.open(getADContext(newAd));
                player.setMuted(!contentAudible);
                processAdDisplayStart();
            } catch (Exception e) {
                ContentClientLogger.e(LOG_TAG, "loadNewAd %d failed: %s", newAd.adId, e.toString());
            }
        }
    }
    
    private void reportPosterPageExposure(final AdInfo adInfo){
        // Page exposure only needs a non-null ad, and no ad fields are attached to the monitor
        // info.
        if(adInfo != null){
            final ContentMonitorManager.ContentMonitorInfo contentMonitorInfo = new ContentMonitorManager.ContentMonitorInfo();
            contentMonitorInfo.seedModule = "frontAds";
            contentMonitorInfo.seed = "frontAds.backPage";
            contentMonitorInfo.behaviorId = "expo";
            ContentMonitorManager.INS.report(contentMonitorInfo);
        }
    }
    
    private void reportPosterMaterialClick(AdInfo adInfo, final boolean success, final String errorCode){
        if(adInfo != null){
            final ContentMonitorManager.ContentMonitorInfo contentMonitorInfo = new ContentMonitorManager.ContentMonitorInfo();
            contentMonitorInfo.seedModule = "frontAds";
            contentMonitorInfo.seed = "frontAds.mainAds";
            contentMonitorInfo.behaviorId = "clk";
            // Adds the ad id, current and max volume and audibility before the outcome fields.
            putAdInfoInMonitorInfo(contentMonitorInfo, adInfo);
            contentMonitorInfo.extInfo.put("success", String.valueOf(success));
            contentMonitorInfo.extInfo.put("error", errorCode);
            ContentMonitorManager.INS.report(contentMonitorInfo);
        }
    }
    
    private void reportSwipeBehaviorAction(final AdInfo oldAdInfo, final AdInfo newAdInfo){
        // Uses the same seed and behavior id as the click report; the before and after ad ids in
        // extInfo tell the two apart.
        if(oldAdInfo != null && newAdInfo != null){
            final ContentMonitorManager.ContentMonitorInfo contentMonitorInfo = new ContentMonitorManager.ContentMonitorInfo();
            contentMonitorInfo.seedModule = "frontAds";
            contentMonitorInfo.seed = "frontAds.mainAds";
            contentMonitorInfo.behaviorId = "clk";
            contentMonitorInfo.extInfo.put("before", extractAdId(oldAdInfo));
            contentMonitorInfo.extInfo.put("after", extractAdId(newAdInfo));
            ContentMonitorManager.INS.report(contentMonitorInfo);
        }
    }
    
    /**
     * Report a copy of the ad cycle display info
     */
    private void executeReportADCycle(final AdInfo adInfo) {
        if (adInfo != null && adInfo.adCycleDisplayInfo != null) {
            AdCycleDisplayInfo adcdi = adInfo.adCycleDisplayInfo;
            // These identity fields are written onto the live cycle info, so they remain on it for
            // later reports of the same ad.
            adcdi.bizId = templateContext.getSubBizId();
            adcdi.adId = extractAdId(adInfo);
            adcdi.adMediaType = adInfo.getADMediaType().name();
            adcdi.adPosId = adInfo.adPos;
            final AdCycleDisplayInfo copyAcdi = AdCycleDisplayInfo.getCopy(adcdi);
             
            // The background task gets the getCopy result rather than the live object, which the
            // main thread keeps changing with new timestamps.
            ContentThreadSwitcher.INS.startEventAction(new Runnable() {
                @Override
                public void run() {
                    adManager.reportAdCycleDisplayInfo(copyAcdi);
                }
            });
        }
    }
    /**
     * Report current ad active
     */
    private void executeReportADEvent(final ADDisplayEventType adEvent, final AdInfo adInfo) {
        ContentThreadSwitcher.INS.startEventAction(new Runnable() {
            @Override
            public void run() {
                if (adInfo != null) {
                    // Runs on the event thread. Ads whose templateId equals "h5" send no display
                    // events, and TextUtils.equals treats a null templateId as not matching.
                    if (TextUtils.equals(adInfo.templateId, "h5")) {
                        return;
                    }
                    adManager.reportAdEvent(adEvent, adInfo);
                }
            }
        });
    }

    private void executeReportADTracker(final AdInfo adInfo){
        // Sends the cycle report and an ADFlowAnalysis built from the same timestamps. Result is 1
        // when playSuccess is set, which both callers here do just before calling.
        if(adInfo != null){
            executeReportADCycle(adInfo);
            AdCycleDisplayInfo adcdi = adInfo.adCycleDisplayInfo;
            ADFlowAnalysis adFlowAnalysis = new ADFlowAnalysis();
            adFlowAnalysis.subBizId = templateContext.getSubBizId();
            adFlowAnalysis.adId = adInfo.adId;
            adFlowAnalysis.adDuration = adInfo.playTime;
            adFlowAnalysis.adType = adInfo.adType;
            adFlowAnalysis.adMediaType = adInfo.getADMediaType().name();
            adFlowAnalysis.adPos = adInfo.adPos;
            // tsDisplayStart and tsFetch are not written anywhere in this class; they are passed
            // through as the cycle info holds them.
            adFlowAnalysis.tsStart = adcdi.tsDisplayStart;
            adFlowAnalysis.tsFetch = adcdi.tsFetch;
            adFlowAnalysis.tsPlayStart = adcdi.tsPlayStart;
            adFlowAnalysis.tsPlayStop = adcdi.tsPlayStop;
            adFlowAnalysis.tsPlayEnd = adcdi.tsPlayEnd;
            adFlowAnalysis.result = adcdi.playSuccess ? 1 : 0;
            adFlowAnalysis.curVolume = getCurrentVolume();
            adFlowAnalysis.maxVolue = getMaxVolume();
            adFlowAnalysis.audible = contentAudible;
            // 海报搜索信息
            adFlowAnalysis.extSearchInfo = adInfo.extSearchInfo;
            adFlowAnalysis.report();
        }
    }
    
    private void putAdInfoInMonitorInfo(final ContentMonitorManager.ContentMonitorInfo contentMonitorInfo, AdInfo adInfo){
        if(contentMonitorInfo != null && contentMonitorInfo.extInfo != null && adInfo != null){
            contentMonitorInfo.extInfo.put("adId", extractAdId(adInfo));
            contentMonitorInfo.extInfo.put("curVol", String.valueOf(getCurrentVolume()));
            contentMonitorInfo.extInfo.put("maxVol", String.valueOf(getMaxVolume()));
            contentMonitorInfo.extInfo.put("audible", String.valueOf(contentAudible));
        }
    }
    
    private String extractAdId(AdInfo adInfo){
        String adId = "";
        // H5 ads are identified by their page id, which is empty when h5PageInfo is missing; other
        // ads use the numeric adId as decimal text, so 42 becomes "42". A null ad gives an empty
        // string.
        if(adInfo != null){
            if(adInfo.getADMediaType() == AdInfo.ADMediaType.H5){
                if(adInfo.h5PageInfo != null){
                    adId = adInfo.h5PageInfo.pageId;
                }
            }else{
                adId = new StringBuilder("").append(adInfo.adId).toString();
            }
        }
        return adId;
    }
    
    /**
     * Labels the frame statistics with whatever ad is current when stop is called: the old ad when
     * a swipe restarts measurement, the new one when onDisplayAnimationEnd stops it. The id rule
     * matches extractAdId, and without a current ad only frame data is sent.
     */
    public SmoothnessCalculator.ResultCallback smoothCalcResult = new SmoothnessCalculator.ResultCallback(){
        @Override
        public void onResult(int totalFrameCount, int slowFrameCount, float minInterval, float maxInterval, float averageInterval) {
            // 上报流畅度数据
            PosterSmoothnessAnalysis analysis = new PosterSmoothnessAnalysis();
            analysis.slowFrameCount = slowFrameCount;
            analysis.totalFrameCount = totalFrameCount;
            analysis.minInterval = minInterval;
            analysis.maxInterval = maxInterval;
            analysis.averageInterval = averageInterval;
            if(curLoopAdInfo != null && curLoopAdInfo.adInfo != null){
                AdInfo adInfo = curLoopAdInfo.adInfo;
                if(adInfo.getADMediaType() == AdInfo.ADMediaType.H5){
                    if(adInfo.h5PageInfo != null){
                        analysis.adId = adInfo.h5PageInfo.pageId;
                    }
                }else{
                    analysis.adId = new StringBuilder("").append(adInfo.adId).toString();
                }
                analysis.adMediaType = adInfo.getADMediaType().name();
                analysis.adPos = curLoopAdInfo.adInfo.adPos;
            }
            analysis.report();
        }
    };
}

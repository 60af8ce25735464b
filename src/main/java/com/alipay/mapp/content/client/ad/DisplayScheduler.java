/*
 * Drives one ad display slot: startDisplay looks up a first ad through the nativeplayer
 * LoopAdManager, inflates it into the target view and reports the outcome once to the caller's
 * callback. If no ad is found, it retries on the main-looper handler. After that it falls back to
 * polling, where each MSG_CHECK_NEW_AD looks up an ad again and either inflates it or recovers the
 * existing container with it. pause, resume and destroy flip the volatile flags displayRunning and
 * destroyed. Queued lookups read those flags before they touch the view, so a paused or destroyed
 * slot stops polling and ignores late results.
 */
package com.alipay.mapp.content.client.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.api.ContentInvokeCallback;
import com.alipay.mapp.content.client.api.DisplayParam;
import com.alipay.mapp.content.client.api.OnContentChangeListener;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.core.ContentErr;
import com.alipay.mapp.content.client.core.CreationContainerView;
import com.alipay.mapp.content.client.core.CreationInflater;
import com.alipay.mapp.content.client.core.CreationTemplateView;
import com.alipay.mapp.content.client.core.IDisplayScheduler;
import com.alipay.mapp.content.client.core.TemplateContext;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

import java.util.Map;

public class DisplayScheduler implements IDisplayScheduler
{
    /**
     * The constructor appends hashCode() to this tag, and startDisplay later replaces it with
     * "DisplayScheduler_" plus the position type.
     */
    public String LOG_TAG = "DisplayScheduler";
    public DisplayParam displayParam;
    public CreationInflater creationInflater = new CreationInflater();
    public CreationTemplateView creationTemplateView;
    /**
     * Holds the ad found by a polling lookup until the main-thread step displays it and sets it
     * back to null.
     */
    public AdInfo newAdInfo = null;
    /**
     * Becomes true once the first display attempt has ended, whether it succeeded, gave up, or was
     * cut short by a pause. resumeDisplayContent starts polling only after this is set.
     */
    public boolean initDisplayFinished = false;
    /**
     * Guards notifyInvokerResult so the caller's callback fires at most once for this scheduler;
     * any later success or failure is dropped.
     */
    public boolean hasNotifiedResult = false;
    /**
     * Checked by doCheckNewAD, triggerCheckNewAD and the queued main-thread step; while it is
     * false, polling neither schedules nor displays anything.
     */
    public volatile boolean displayRunning = false;
    public volatile boolean displayingAD = false;
    public volatile boolean contentAudible = true;
    public static final int INIT_DISPLAY_RETRY_INTERVAL = 1000;
    public static final int INIT_DISPLAY_MAX_FAIL = 10;
    public AdInfo initADInfo = null;
    /**
     * Counts delayed retries of the first lookup and is reset to 0 when the retries are exhausted.
     */
    public int initDisplayFailCount = 0;
    public volatile boolean destroyed = false;
    public com.alipay.mapp.content.client.ad.player.nativeplayer.LoopAdManager loopAdManager;

    public static final int MSG_CHECK_NEW_AD = 1;
    public Handler handler;
    /**
     * Delay between polling checks, taken from config. It is replaced by
     * displayParam.retryInterval once the first display has given up.
     */
    public long checkNewAdInterval;

    public DisplayScheduler()
    {
        // Bound to the main looper, so polling checks and delayed retries all run on the main
        // thread.
        handler = new Handler(Looper.getMainLooper())
        {
            @Override public void handleMessage(Message msg)
            {
                if (msg.what == MSG_CHECK_NEW_AD)
                {
                    doCheckNewAD();
                }
            }
        };

        checkNewAdInterval = ConfigManager.INS.getConfig().getCheckContentUpdateInterval();
        LOG_TAG += "_" + hashCode();
    }

    /**
     * Creates the nativeplayer LoopAdManager only once, keyed by the host package name when a
     * context is available. It must run before startDisplayImpl, which dereferences loopAdManager.
     */
    private void initAdManager()
    {
        if (loopAdManager == null)
        {
            String appName = null;
            if (displayParam != null && displayParam.getContext() != null)
            {
                appName = displayParam.getContext().getPackageName();
            }

            ADManager adManager = new ADManager(appName);
            loopAdManager = new com.alipay.mapp.content.client.ad.player.nativeplayer.LoopAdManager(adManager);
        }
    }

    @Override public boolean getContentAudibility(DisplayParam param)
    {
        return contentAudible;
    }

    @Override public void setContentAudibility(DisplayParam param)
    {
        ContentClientLogger.d(LOG_TAG, "set content audibility of %s = %s", extractPosId(param), String.valueOf(param != null ? param.audible : false));
        contentAudible = param.audible;
        CreationContainerView.setContentAudibility(param.targetView, contentAudible);
    }

    /**
     * Returns null whenever no ad is currently shown, for example after a failed inflate.
     */
    @Override public ContentInfo getCurrentContentInfo(DisplayParam param)
    {
        ContentClientLogger.d(LOG_TAG, "get current content info of %s", extractPosId(param));
        if (displayingAD)
        {
            return CreationContainerView.getCurrentContentInfo(param.targetView);
        }
        else
        {
            return null;
        }
    }

    @Override
    public void notifyDisplayView(DisplayParam param, String notifyType, Map extraData)
    {
        if (param != null)
        {
            CreationContainerView.notifyDisplayView(param.targetView, notifyType, extraData);
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops both the pending MSG_CHECK_NEW_AD and any delayed
     * startDisplayImpl retry. Setting initDisplayFinished afterwards makes a later resume start
     * polling instead of waiting for that cancelled first attempt.
     */
    @Override public void pauseDisplayContent(DisplayParam param)
    {
        ContentClientLogger.d(LOG_TAG, "pause display of %s", extractPosId(param));
        displayRunning = false;
        handler.removeCallbacksAndMessages(null);
        if (param != null)
        {
            CreationContainerView.pauseDisplay(param.targetView);
        }

        notifyContentChange(false);
        notifySlightTouchCallback();

        if (!initDisplayFinished)
        {
            initDisplayFinished = true;
        }
    }

    /**
     * With an ad on screen it only re-sends the content-change and slight-touch notifications.
     * Otherwise, once the first attempt has finished, it restarts polling.
     */
    @Override public void resumeDisplayContent(DisplayParam param)
    {
        ContentClientLogger.d(LOG_TAG, "resume display of %s, dispplaying ad = " + displayingAD, extractPosId(param));
        displayRunning = true;
        if (param != null)
        {
            CreationContainerView.resumeDisplay(param.targetView);
        }

        if (displayingAD)
        {
            notifyContentChange(true);
            notifySlightTouchCallback();
        }
        else if (initDisplayFinished)
        {
            triggerCheckNewAD();
        }
    }

    /**
     * The destroyed flag is what stops lookups already in flight from inflating into the view
     * after this returns.
     */
    @Override public void destroyDisplayContent(DisplayParam param)
    {
        ContentClientLogger.d(LOG_TAG, "destroy display of %s", extractPosId(param));
        displayRunning = false;
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (param == null)
        {
            return;
        }
        CreationContainerView.destroyDisplay(param.targetView);
    }

    /**
     * A null param is ignored silently. An invalid param reports INVALID_PARAM through the
     * callback and starts nothing.
     */
    @Override public void startDisplay(DisplayParam param)
    {
        if (param == null)
        {
            return;
        }

        this.displayParam = param;
        if (!this.displayParam.valid())
        {
            notifyInvokerResult(false, ContentErr.INVALID_PARAM.toString());
            return;
        }

        LOG_TAG = "DisplayScheduler_" + param.posType;
        ContentClientLogger.d(LOG_TAG, "start display of %s", extractPosId(param));
        this.contentAudible = param.audible;
        this.displayRunning = true;

        initAdManager();

        startDisplayImpl();
    }

    /**
     * The first runnable looks up the first available ad for the position and stores it in
     * initADInfo. The second runnable, passed to the same startADAction call, acts on that result.
     */
    private void startDisplayImpl()
    {
        ContentThreadSwitcher.INS.startADAction(new Runnable()
        {
            @Override public void run()
            {
                com.alipay.mapp.content.client.ad.player.nativeplayer.LoopAdManager.LoopAdInfo loopAdInfo = loopAdManager.getFirstAvailableAdInfo(displayParam.posType);
                if (loopAdInfo != null)
                {
                    initADInfo = loopAdInfo.adInfo;
                }
            }
        }, new Runnable()
        {
            @Override public void run()
            {
                // The scheduler may have been destroyed while the lookup ran, so it checks again
                // before touching the view.
                if (destroyed)
                {
                    ContentClientLogger.d(LOG_TAG, "destroyed, quit to display");
                    return;
                }

                if (initADInfo != null)
                {
                    executeDisplayAD(initADInfo);
                    initDisplayFinished = true;
                }
                else
                {
                    // Schedules another attempt 1000 ms later while fewer than
                    // INIT_DISPLAY_MAX_FAIL retries have been counted, which gives roughly ten
                    // seconds of retries before failure is reported.
                    if (initDisplayFailCount < INIT_DISPLAY_MAX_FAIL)
                    {
                        ContentClientLogger.d(LOG_TAG, "continue to startDisplay");
                        handler.postDelayed(new Runnable()
                        {
                            @Override public void run()
                            {
                                startDisplayImpl();
                                initDisplayFailCount += 1;
                            }
                        }, INIT_DISPLAY_RETRY_INTERVAL);
                    }
                    else
                    {
                        notifyInvokerResult(false, ContentErr.CONTENT_NOT_AVAILABLE.toString());
                        ContentClientLogger.d(LOG_TAG, "startDisplay fail");
                        initDisplayFailCount = 0;
                        // After the retries are exhausted, a positive retryInterval switches to
                        // slower polling at that interval. Without it the slot stays empty until a
                        // resume triggers polling.
                        if (displayParam.retryInterval > 0)
                        {
                            ContentClientLogger.d(LOG_TAG, "retry to startDisplay");
                            checkNewAdInterval = displayParam.retryInterval;
                            triggerCheckNewAD();
                        }

                        initDisplayFinished = true;
                    }
                }
            }
        });
    }

    /**
     * Once an ad is found, polling stops. If a template view already exists, the container is
     * recovered with the new ad; otherwise the ad goes through a full inflate. If the lookup
     * returns nothing, another check is scheduled, so polling continues while the display runs.
     */
    private void doCheckNewAD()
    {
        if (!displayRunning)
        {
            ContentClientLogger.d(LOG_TAG, "displayRunning %s, ignore to do check new ad", "" + displayRunning);
            return;
        }

        ContentThreadSwitcher.INS.startADAction(new Runnable()
        {
            @Override public void run()
            {
                com.alipay.mapp.content.client.ad.player.nativeplayer.LoopAdManager.LoopAdInfo loopAdInfo = loopAdManager.getFirstAvailableAdInfo(displayParam.posType);
                AdInfo adInfo = null;
                if (loopAdInfo != null)
                {
                    adInfo = loopAdInfo.adInfo;
                }

                if (adInfo != null)
                {
                    ContentClientLogger.d(LOG_TAG, "fetch new ad %d", adInfo.adId);
                    newAdInfo = adInfo;
                    ContentThreadSwitcher.INS.startMainThreadAction(new Runnable()
                    {
                        @Override public void run()
                        {
                            // Pause or destroy may have happened during the lookup, so the found
                            // ad is dropped instead of displayed.
                            if (destroyed || !displayRunning)
                            {
                                ContentClientLogger.d(LOG_TAG, "display not running, ignore new ad");
                                newAdInfo = null;
                                return;
                            }

                            if (creationTemplateView == null)
                            {
                                executeDisplayAD(newAdInfo);
                            }
                            else
                            {
                                ContentClientLogger.d(LOG_TAG, "recover display: %d", newAdInfo.adId);
                                displayingAD = true;
                                TemplateContext templateContext = new TemplateContext(displayParam, newAdInfo);
                                CreationContainerView.recoverDisplay(displayParam.targetView, templateContext, new Runnable()
                                {
                                    @Override public void run()
                                    {
                                        notifyContentChange(true);
                                        notifySlightTouchCallback();
                                    }
                                });
                            }

                            // Cleared in both branches so a later lookup starts from null.
                            newAdInfo = null;
                        }
                    });
                }
                else
                {
                    ContentClientLogger.d(LOG_TAG, "not exist new ad, continue to check");
                    triggerCheckNewAD();
                }
            }
        }, null);
    }

    /**
     * The hasMessages check keeps at most one check pending. For example, a resume and a failed
     * inflate close together still schedule a single check after checkNewAdInterval.
     */
    private void triggerCheckNewAD()
    {
        if (!displayRunning)
        {
            ContentClientLogger.d(LOG_TAG, "displayRunning %s, ignore to trigger to check new ad", "" + displayRunning);
            return;
        }

        ContentClientLogger.d(LOG_TAG, "trigger to check new ad");

        if (!handler.hasMessages(MSG_CHECK_NEW_AD))
        {
            handler.sendEmptyMessageDelayed(MSG_CHECK_NEW_AD, checkNewAdInterval);
        }
    }

    /**
     * Clears whatever the target view currently shows before inflating the new ad. The inflate
     * listener then sets displayingAD, stores the template view and sends all notifications.
     */
    private void executeDisplayAD(AdInfo adInfo)
    {
        ContentClientLogger.d(LOG_TAG, "start to display ad: %d", adInfo.adId);

        CreationContainerView.destroyDisplay(displayParam.targetView);
        TemplateContext templateContext = new TemplateContext(displayParam, adInfo);
        creationInflater.startInflate(displayParam.targetView, templateContext, new CreationTemplateView.TemplateInflateListener()
        {
            @Override public void onStart(boolean result, CreationTemplateView view)
            {
                displayingAD = result;
                ContentClientLogger.d(LOG_TAG, "start to display ad " + (result ? "success" : "fail"));
                // Only the first call reaches the caller, so a later failed inflate after an
                // earlier success is not reported.
                notifyInvokerResult(result, result ? "" : ContentErr.DISPLAY_FAIL.toString());
                if (!result)
                {
                    ContentClientLogger.d(LOG_TAG, "break display and trigger check new ad");
                    CreationContainerView.breakDisplay(displayParam.targetView);
                    // While the display is running, polling keeps looking for a displayable ad.
                    triggerCheckNewAD();
                }
                else
                {
                    creationTemplateView = view;
                }
                notifyContentChange(result);
                notifySlightTouchCallback();
            }
        });
    }

    /**
     * Registers a fresh touch handler on the current template view that forwards to the caller's
     * slight-touch callback. It does nothing until a template view exists.
     */
    private void notifySlightTouchCallback()
    {
        if (displayParam != null && displayParam.slightTouchCallback != null && creationTemplateView != null)
        {
            creationTemplateView.onSlightTouch(new CreationTemplateView.OnSlightTouch()
            {
                @Override public void onTouch()
                {
                    displayParam.slightTouchCallback.onSlightTouch();
                }
            });
        }
    }

    private void notifyContentChange(boolean isValid)
    {
        if (displayParam != null && displayParam.onContentChangeListener != null)
        {
            displayParam.onContentChangeListener.onChange(isValid);
        }
    }

    /**
     * Calls onFinish only when a callback is set, and only on the first call.
     */
    private void notifyInvokerResult(boolean result, String message)
    {
        if (!hasNotifiedResult && displayParam != null && displayParam.callback != null)
        {
            displayParam.callback.onFinish(result, message);
            hasNotifiedResult = true;
        }
    }

    /**
     * Returns an empty string for a null param so the log calls never dereference null.
     */
    private String extractPosId(DisplayParam displayParam)
    {
        if (displayParam != null)
        {
            return displayParam.posType;
        }
        else
        {
            return "";
        }
    }
}

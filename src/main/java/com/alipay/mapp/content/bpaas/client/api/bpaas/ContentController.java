/*
 * Embeds a content poster area into a host view group and reports each step's outcome to an
 * EventListener as an event id plus a result map. onViewCreate stores the position types and
 * listener, then on the main thread adds a ContentContainerView to the target and initializes the
 * content service with device attributes from the IoT SDK. When init succeeds and the types
 * include "idle_pos", display starts in the container's poster area, and content-change callbacks
 * switch a default poster on or off. Pause, resume and destroy pass the shared displayParam to the
 * content API, and destroy then clears all state on the main thread. onViewCreate has to run
 * first, because display only starts from its init callback.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alipay.iot.sdk.APIManager;
import com.alipay.mapp.content.client.api.ContentAPI;
import com.alipay.mapp.content.client.api.ContentInvokeCallback;
import com.alipay.mapp.content.client.api.DeviceAttributes;
import com.alipay.mapp.content.client.api.DisplayParam;
import com.alipay.mapp.content.client.api.InitParam;
import com.alipay.mapp.content.client.api.OnContentChangeListener;
import com.alipay.mapp.content.client.core.ContentAPIFactory;
import com.alipay.mapp.content.client.core.ContentErr;
import com.alipay.mapp.content.client.log.ContentClientLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容控制器
 *
 */
public class ContentController {
    public static final String LOG_TAG = "ContentController";

    /**
     * Position type that is displayed automatically once init succeeds; it is compared against
     * each entry of mAdPosTypes.
     */
    public static final String IDLE_POS = "idle_pos";
    public Context mContext;
    /**
     * Stays null when the constructor gets a null context, and onViewDestory clears it; while it
     * is null, init, display, pause, resume and destroy do nothing.
     */
    public ContentAPI mContentAPI;
    public InitParam initParam;
    /**
     * Rebuilt by each startShowPoster call and shared with pause, resume and destroy; it is null
     * until display has started.
     */
    public DisplayParam displayParam;
    public List<String> mAdPosTypes;
    public ContentContainerView mContentContainerView;
    public EventListener mEventListener;
    /**
     * Bound to the main looper so that adding, hiding and removing views runs on the UI thread.
     */
    public Handler mMainHandler;

    public interface EventListener {
        /**
         * Receives a BPaasConstant event id with a map of results; init and display events arrive
         * on the thread that runs the content API callback, and the destroy event arrives on the
         * main thread.
         */
        public void onEvent(int event, Map eventData);
    }
    public ContentController(Context context) {
        mMainHandler = new Handler(Looper.getMainLooper());
        if (null != context) {
            mContext = context;
            mContentAPI = ContentAPIFactory.get(mContext);
        }
    }

    /**
     * Runs from onViewCreate's main-thread task after the container view exists, because a
     * successful init goes straight to startShowPoster, which needs mContentContainerView.
     */
    private void mappContentServiceInit() {
        // 1. init
        initParam = new InitParam();
        initParam.invokerId = mContext.getPackageName();
        initParam.context = mContext;
        initParam.callback = new ContentInvokeCallback() {
            @Override
            public void onFinish(boolean success, String error) {
                ContentClientLogger.d("init: success = " + success + ", error= " + error);
                // The init result is reported before display starts, so the listener sees the init
                // event ahead of any display event.
                notifyPosterInitResult(success, error);
                // 2.展示content 弹窗或常驻
                if(success){
                    // Each matching entry starts display, so a list holding "idle_pos" twice calls
                    // startShowPoster twice, and the second call builds a new displayParam.
                    if (null != mAdPosTypes && mAdPosTypes.size() > 0) {
                        for (int i = 0; i < mAdPosTypes.size(); i++) {
                            if (IDLE_POS.equals(mAdPosTypes.get(i))) {
                                startShowPoster(IDLE_POS);
                            }
                        }
                    }
                }
            }
        };
        // The device id, item id and product key come from the IoT SDK device API and are sent
        // with init as DeviceAttributes.
        String deviceId = APIManager.getInstance().getDeviceAPI().getDeviceId();
        String deviceTypeId =  APIManager.getInstance().getDeviceAPI().getItemId();
        String deviceProductKey = APIManager.getInstance().getDeviceAPI().getProductKey();
        DeviceAttributes attrs = new DeviceAttributes();
        attrs.deviceId = deviceId;
        attrs.deviceTypeId = deviceTypeId;
        attrs.deviceProductKey = deviceProductKey;
        attrs.setAdPosTypes(mAdPosTypes);
        initParam.attributes = attrs;
        // With no content API, init is never called and no init event is sent.
        if (null != mContentAPI) {
            mContentAPI.init(initParam);
        }

    }

    private void notifyPosterDestoryResult(boolean success, String posterDisplayError) {
        Map eventData = new HashMap();
        eventData.put("posterDestorySuccess", success);
        eventData.put("posterDestoryError", posterDisplayError);
        notifyEvent(BPaasConstant.EVENT_POSTER_DESTORY_RESULT, eventData);
    }


    /**
     * Maps the display outcome into the event map; a missing content error counts as success for
     * the listener.
     */
    private void notifyPosterDisplayResult(boolean success, String posterDisplayError) {
        Map eventData = new HashMap();
        //没有content, mapp侧当成成功
        if (!TextUtils.isEmpty(posterDisplayError)) {
            // Example: success false with error equal to CONTENT_NOT_AVAILABLE's string gives
            // posterDisplaySuccess true; any other non-empty error, or a null or empty one, passes
            // success through unchanged.
            if (ContentErr.CONTENT_NOT_AVAILABLE.toString().equals(posterDisplayError)){
                eventData.put("posterDisplaySuccess", true);
                eventData.put("posterDisplayError", posterDisplayError);
            }else{
                eventData.put("posterDisplaySuccess", success);
                eventData.put("posterDisplayError", posterDisplayError);
            }
        }else {
            eventData.put("posterDisplaySuccess", success);
            eventData.put("posterDisplayError", posterDisplayError);
        }
        notifyEvent(BPaasConstant.EVENT_POSTER_DISPLAY_RESULT, eventData);
    }

    private void notifyPosterInitResult(boolean success, String posterInitError) {
        Map eventData = new HashMap();
        eventData.put("posterInitSuccess", success);
        eventData.put("posterInitError", posterInitError);
        notifyEvent(BPaasConstant.EVENT_POSTER_INIT_RESULT, eventData);
    }


    /**
     * The pause event uses the same key names as the destroy event.
     */
    private void notifyPosterPauseResult(boolean success, String posterDisplayError) {
        Map eventData = new HashMap();
        eventData.put("posterDestorySuccess", success);
        eventData.put("posterDestoryError", posterDisplayError);
        notifyEvent(BPaasConstant.EVENT_POSTER_PAUSE_RESULT, eventData);
    }

    private void notifyPosterResumeResult(boolean success, String posterDisplayError) {
        Map eventData = new HashMap();
        eventData.put("posterDestorySuccess", success);
        eventData.put("posterDestoryError", posterDisplayError);
        notifyEvent(BPaasConstant.EVENT_POSTER_RESUME_RESULT, eventData);
    }

    /**
     * Events are dropped silently when no listener has been set.
     */
    private void notifyEvent(int event, Map eventData) {
        if (null != mEventListener) {
            mEventListener.onEvent(event, eventData);
        }
    }

    /**
     * Does nothing until onViewCreate has created the container; the new DisplayParam targets the
     * container's poster view.
     */
    private void startShowPoster(String posType) {
        if (null != mContentContainerView) {
            // 1. 展示content 弹窗或常驻
            displayParam = new DisplayParam(mContext);
            displayParam.targetView = mContentContainerView.getPosterContainer();
            displayParam.posType = posType;
            displayParam.callback = new ContentInvokeCallback() {
                @Override
                public void onFinish(boolean success, String error) {
                    ContentClientLogger.d("display idle: success = " + success + ", error= " + error);
                    notifyPosterDisplayResult(success, error);
                }
            };
            displayParam.onContentChangeListener = new OnContentChangeListener() {
                @Override
                public void onChange(final boolean hasContent) {
                    ContentClientLogger.d("idle onContentChange " + hasContent);
                    // Posted to the front of the main queue so the visibility change runs before
                    // other pending UI work; hasContent false shows the default poster and true
                    // hides it.
                    mMainHandler.postAtFrontOfQueue(new Runnable() {
                        @Override
                        public void run() {
                            if (mContentContainerView != null) {
                                if (!hasContent) {
                                    mContentContainerView.setDefaultPosterVisible(true);
                                } else {
                                    mContentContainerView.setDefaultPosterVisible(false);
                                }
                            }
                        }

                    });
                }
            };
            // The content API is told to destroy the display for the new parameters before it
            // starts displaying with them.
            if ( mContentAPI != null) {
                mContentAPI.destroyDisplayContent(displayParam);
                mContentAPI.startDisplayContent(displayParam);
            }
        }

    }

    /**
     * Once the posted task runs, mContentAPI is null, so later pause, resume and destroy calls do
     * nothing, and a later onViewCreate cannot init again.
     */
    public void onViewDestory(){
        if (mContentAPI != null) {
            // displayParam is passed as it stands, which is null if display never started.
            mContentAPI.destroyDisplayContent(displayParam);
            mMainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    if (mContentContainerView != null) {
                        mContentContainerView.removeAllViews();
                    }
                    mContentContainerView = null;
                    displayParam = null;
                    initParam = null;
                    mContentAPI = null;
                    // The destroy event always reports success with the text "destory".
                    notifyPosterDestoryResult(true, "destory");
                }
            });
        }
    }



    /**
     * Forwards the current displayParam, which may be null if display has not started.
     */
    public void onViewPause(){
        if (null != mContentAPI) {
            mContentAPI.pauseDisplayContent(displayParam);
        }
    }
    public void onViewResume(){
        if (null != mContentAPI) {
            mContentAPI.resumeDisplayContent(displayParam);
        }
    }


    /**
     * The listener and position types are replaced on every call, but a container is built only if
     * none exists and a context was given.
     */
    public void onViewCreate(final ViewGroup targetView, List<String> adPosTypes, EventListener eventListener){
        mAdPosTypes = adPosTypes;
        mEventListener = eventListener;
        if (mContentContainerView == null && null != mContext) {
            mMainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    mContentContainerView = new ContentContainerView(mContext);
                    // The container fills the target view in both width and height.
                    targetView.addView(mContentContainerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    mappContentServiceInit();
                }
            });
        }

    }


}

/*
 * Runs client initialization one run at a time. init checks the parameters and marks a run as
 * ongoing under the object lock, then binds the service. The bind runnable sends an "init" request
 * built from the device attributes and the current config. When the response comes back, the
 * speech feature flags are set from it. reportCallback then notifies the starting caller and every
 * callback queued during the run, and clears the flag so a later call starts a fresh run.
 * initOngoing, initParam and appendingCallbacks are shared between callers and this completion
 * path.
 */
package com.alipay.mapp.content.client.speech;

import com.alipay.mapp.content.client.api.ConfigParam;
import com.alipay.mapp.content.client.api.ContentInvokeCallback;
import com.alipay.mapp.content.client.api.DeviceAttributes;
import com.alipay.mapp.content.client.api.InitParam;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.core.ContentErr;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.InitReq;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentInvokeUtil;

import java.util.Iterator;
import java.util.Vector;

public class SpeechClientInitializer {

    public static final String LOG_TAG = SpeechClientInitializer.class.getSimpleName();

    /**
     * Parameters of the run in progress; replaced only when a new run starts, and read later by
     * getParam and reportCallback.
     */
    public InitParam initParam;

    // flag判断是否正在进行初始化操作，多次连续调用时，初始化过程实际只会执行一次
    public volatile boolean initOngoing = false;

    // 有些情况下，会在初始化的过程中调用初始化函数，为不重复进行初始化工作，将回调函数添加到数组列表中保存下来，
    // 待初始化完成后，统一回调
    public Vector<ContentInvokeCallback> appendingCallbacks = new Vector<ContentInvokeCallback>();

    /**
     * Handed to bindService in init; its run sends the init request to the service.
     */
    public Runnable serviceInitRunnable = new Runnable() {

        @Override
        public void run() {
            triggerServiceInit();
        }
    };

    public void init(InitParam initParam) {
        // Invalid parameters are reported straight to the caller's own callback and leave
        // initOngoing and the queue untouched.
        if (!initParam.valid()) {
            ContentInvokeUtil.report(initParam.callback, false, ContentErr.INVALID_PARAM.toString());
            return;
        }
        synchronized (this) {
            // A call during a run does not start another: its callback is queued and its own
            // parameters are discarded, so it receives the outcome of the run already started.
            if (initOngoing) {
                ContentClientLogger.d(LOG_TAG, "init onging");
                appendingCallbacks.add(initParam.callback);
                return;
            }
            ContentClientLogger.d(LOG_TAG, "start to init");
            initOngoing = true;
            this.initParam = initParam;
        }
        // A failed bind still ends the run through reportCallback, so queued callbacks also get
        // the failure and initOngoing is cleared.
        if (!ClientServiceIPC.bindService(initParam.context, serviceInitRunnable)) {
            reportCallback(false, ContentErr.BIND_CONTENTSERVICE_FAIL.toString());
        }
    }

    private void triggerServiceInit() {
        ClientServiceIPC.invoke("init", BaseResp.class, new ClientServiceIPC.FuncRequestor<InitReq, BaseResp>() {

            @Override
            public InitReq getParam() {
                InitReq initReq = new InitReq();
                DeviceAttributes attr = initParam.attributes;
                initReq.deviceId = attr.deviceId;
                initReq.deviceTypeId = attr.deviceTypeId;
                initReq.deviceProductKey = attr.deviceProductKey;
                initReq.clientPackageName = initParam.context.getPackageName();
                // set config param
                ConfigParam config = ConfigManager.INS.getConfig();
                initReq.adControllerSleepInterval = config.getServiceAdControllerSleepMs();
                initReq.getAdBatchInterval = config.getServiceGetAdBatchInterval();
                initReq.maxMaterialSize = config.getServiceAdMaterialMaxSize();
                // speechBizParam keeps the request's default when the attributes carry none.
                if (attr.getSpeechBizParam() != null) {
                    initReq.speechBizParam = attr.getSpeechBizParam();
                }
                return initReq;
            }

            @Override
            public void onFinish(BaseResp result) {
                // Feature flags are set from the response even when it is null or failed;
                // SpeechFeatureManager.init acts only on its first call.
                SpeechFeatureManager.init(result);
                if (result != null && result.success) {
                    ContentClientLogger.enableServiceLog(true);
                    reportCallback(true, null);
                } else {
                    // A null response is reported as failure with a null error message.
                    reportCallback(false, result == null ? null : result.error);
                }
            }
        });
    }

    private void reportCallback(boolean succ, String errMsg) {
        ContentClientLogger.d(LOG_TAG, "init finish, success = %s, error = %s", String.valueOf(succ),
                errMsg);
        // The starting caller is notified before queued callers; when its callback is null, only
        // the queued ones hear the outcome.
        ContentInvokeCallback cb = initParam.callback;
        if (cb != null) {
            ContentInvokeUtil.report(cb, succ, errMsg);
        }
        Vector<ContentInvokeCallback> queued;
        // Take the queue and reset together, so a later init() either is in this queue or starts a
        // new run rather than being queued.
        synchronized (this) {
            queued = new Vector<ContentInvokeCallback>(appendingCallbacks);
            appendingCallbacks.clear();
            initOngoing = false;
        }
        // Queued callbacks are notified outside the lock, in the order they were added, each with
        // the same outcome as the starting caller.
        if (queued.size() > 0) {
            ContentInvokeCallback itcb;
            for (Iterator<ContentInvokeCallback> it = queued.iterator(); it.hasNext(); ) {
                itcb = it.next();
                ContentInvokeUtil.report(itcb, succ, errMsg);
            }
        }
        return;
    }
}

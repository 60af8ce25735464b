/*
 * Runs the client start-up handshake, one flow at a time. init checks the parameters, marks the
 * flow as ongoing, copies the parameters and binds the content service. Once the service is bound,
 * serviceInitRunnable makes the remote init call, and the response decides success. Callers who
 * call init while a flow is running are queued in appendingCallbacks. reportCallback gives every
 * caller the same result and clears initOngoing, so a later call can retry. initParam is copied
 * under the lock before the bind, because the service callbacks read it.
 */
package com.alipay.mapp.content.client.core;

import com.alipay.mapp.content.client.ad.LocalARManager;
import com.alipay.mapp.content.client.analysis.ClientBaseAnalysis;
import com.alipay.mapp.content.client.api.ConfigParam;
import com.alipay.mapp.content.client.api.ContentInvokeCallback;
import com.alipay.mapp.content.client.api.DeviceAttributes;
import com.alipay.mapp.content.client.api.InitParam;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.InitReq;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.ContentInvokeUtil;

import java.util.Vector;

public class ClientInitializer {
    public static final String LOG_TAG = ClientInitializer.class.getSimpleName();
    /**
     * This is set once by initClient and never cleared. Analysis and AR setup therefore run at
     * most once, even across repeated successful inits.
     */
    public volatile boolean initClientSuccess = false;
    //是否正在初始化的标志
    public volatile boolean initOngoing = false;
    //初始化结束后回调的callback队列
    public Vector<ContentInvokeCallback> appendingCallbacks = new Vector<ContentInvokeCallback>();
    /**
     * This is passed to the service binding and runs when the connection is made, which starts the
     * remote init call.
     */
    public Runnable serviceInitRunnable = new Runnable() {
        @Override
        public void run() {
            triggerServiceInit();
        }
    };
    public InitParam initParam;

    /**
     * 初始化入口
     *
     * @param initParam 初始化参数，包括API外部调用时传递进来的参数
     *
     */
    public void init(InitParam initParam) {
        //参数合法性判断
        if (!initParam.valid()) {
            ContentClientLogger.d(LOG_TAG, "param invalid");
            ContentInvokeUtil.report(initParam.callback, false, ContentErr.INVALID_PARAM.toString());
            return;
        }

        // initOngoing is checked and set under one lock, so two concurrent init calls cannot both
        // start a flow; the second one is queued.
        synchronized (this) {
            if (initOngoing) {
                //初始化进行中，在出错或者成功之前，对init的回调进行缓存
                ContentClientLogger.d(LOG_TAG, "init onging");
                appendingCallbacks.add(initParam.callback);
                return;
            }
            ContentClientLogger.d(LOG_TAG, "start to init");
            //真正开始处理初始化请求
            initOngoing = true;
            //将initParam拷贝一份到ClientInitializer，这里是为了将只是用于该函数的参数转化为类级参数
            copyAndStoreInitParam(initParam);
        }
        //绑定服务，连接成功后执行serviceInitRunnable
        if (!ClientServiceIPC.bindService(this.initParam.context, serviceInitRunnable)) {
            // A failed bind ends the flow right away. The first caller and any queued callers get
            // the bind error, and initOngoing is cleared.
            reportCallback(false, ContentErr.BIND_CONTENTSERVICE_FAIL.toString());
        }
    }

    private void copyAndStoreInitParam(InitParam initParam) {
        if (initParam == null) {
            return;
        }
        // The stored copy is a fresh object that keeps the application context in place of the
        // context passed in. The callback is copied by reference, and reportCallback later clears
        // it on this copy only.
        this.initParam = new InitParam();
        if (initParam.context != null) {
            this.initParam.context = initParam.context.getApplicationContext();
        }
        this.initParam.attributes = initParam.attributes;
        this.initParam.callback = initParam.callback;
        this.initParam.invokerId = initParam.invokerId;
        this.initParam.contentAppId = initParam.contentAppId;
    }

    /**
     * 统一汇报调用结果
     *
     * @param success
     *         是否调用成功
     * @param resultMsg
     *         返回错误码与错误信息
     */
    private void reportCallback(boolean success, String resultMsg) {
        // Reports to the first caller and then to every queued caller with the same result.
        // The queue is taken and initOngoing cleared together, so a later init call, even one
        // made from a callback, starts a new flow instead of being queued and lost.
        ContentClientLogger.d(LOG_TAG, "init finish, success = %s, error = %s", String.valueOf(success), resultMsg);
        //汇报调用结果
        if (initParam.callback != null) {
            ContentInvokeUtil.report(initParam.callback, success, resultMsg);
            //防止callback被调多次
            //另外需要注意的是，失败的话，依然允许调用者继续调用
            initParam.callback = null;
        }
        Vector<ContentInvokeCallback> queued;
        synchronized (this) {
            // Callbacks run after the lock is released. A callback that calls init again does so
            // while the lock is free.
            queued = new Vector<ContentInvokeCallback>(appendingCallbacks);
            appendingCallbacks.clear();
            //结束初始化的流程
            initOngoing = false;
        }
        for (ContentInvokeCallback callback : queued) {
            ContentInvokeUtil.report(callback, success, resultMsg);
        }
    }

    private void initClient() {
        if (initClientSuccess) {
            return;
        }
        initClientSuccess = true;
        ClientBaseAnalysis.init(initParam.context.getPackageName(), ClientServiceConstants.CONTENT_SDK_VERSION);
        // AR setup follows the config in place when the service answers. A later setConfig does
        // not trigger it.
        if (ConfigManager.INS.getConfig().getWhetherEnableAR()) {
            LocalARManager.init(initParam.context);
        }
    }

    private void triggerServiceInit() {
        // The request is built when the service asks for it. It uses the stored initParam and the
        // ConfigManager settings current at that moment.
        ClientServiceIPC.invoke("init", BaseResp.class, new ClientServiceIPC.FuncRequestor<InitReq, BaseResp>() {
            @Override
            public InitReq getParam() {
                InitReq req = new InitReq();
                DeviceAttributes attributes = initParam.attributes;
                req.deviceId = attributes.deviceId;
                req.deviceTypeId = attributes.deviceTypeId;
                req.deviceProductKey = attributes.deviceProductKey;
                req.deviceSupplierId = attributes.deviceSupplierId;
                req.mediascene = attributes.mediascene;
                req.adPosTypes.addAll(attributes.getAdPosTypes());
                req.extInfo.putAll(attributes.getExtInfo());
                req.clientPackageName = initParam.context.getPackageName();
                req.contentAppId = initParam.contentAppId;
                ConfigParam config = ConfigManager.INS.getConfig();
                req.adControllerSleepInterval = config.getServiceAdControllerSleepMs();
                req.getAdBatchInterval = config.getServiceGetAdBatchInterval();
                req.maxMaterialSize = config.getServiceAdMaterialMaxSize();
                return req;
            }

            @Override
            public void onFinish(BaseResp response) {
                if (response != null && response.success) {
                    //初始化客户端
                    initClient();
                    PosterFeatureManager.init(response);
                    ContentClientLogger.enableServiceLog(true);
                    reportCallback(true, null);
                } else {
                    // A null response means the remote call itself failed, so the generic invoke
                    // error is reported. Otherwise the service's own error text is passed on.
                    reportCallback(false, response != null ? response.error
                            : ContentErr.INVOKE_CONTENTSERVICE_FAIL.toString());
                }
            }
        });
    }
}

/*
 * Turns request objects into Bundles and sends them through an IPCInvoker, either blocking for a
 * typed response or handing the response to a callback. Each outgoing bundle carries a
 * RequestContext with the app id and the application package name. For requests it also carries a
 * session id taken from the request. The constructor gives the invoker a command handler backed by
 * a CmdComponentManager and registers a message receiver, so commands added later by
 * registerCmdComponent reach their components. Input that is null or fails checkArgs is not sent;
 * handleException builds the error result instead.
 */
package com.alipay.iot.apaas.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.component.CmdComponent;
import com.alipay.iot.apaas.api.component.CmdComponentManager;
import com.alipay.iot.apaas.api.event.MessageReceiver;
import com.alipay.iot.apaas.api.event.Messageable;
import com.alipay.iot.apaas.api.ipc.APaaSSendCallback;
import com.alipay.iot.apaas.api.ipc.IPCInvoker;
import com.alipay.iot.apaas.api.model.BaseAPaaSRequest;
import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;
import com.alipay.iot.apaas.api.model.InitAPaaSRequest;
import com.alipay.iot.apaas.api.model.InitAPaaSResponse;
import com.alipay.iot.apaas.api.model.RequestContext;
import com.alipay.iot.apaas.api.tools.APaaSUtils;
import com.alipay.iot.apaas.api.tools.log.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class APaaSApiImpl {

    public static final String TAG = APaaSApiImpl.class.getSimpleName();

    private final String mAppId;
    private final Context mContext;

    /**
     * Counts send calls. The id appears only in log lines.
     */
    private final AtomicInteger mIdCounter = new AtomicInteger();

    private final IPCInvoker mIPCInvoker = new IPCInvoker();
    private final CmdComponentManager mCmdComponentManager = new CmdComponentManager();

    public APaaSApiImpl(Context context, String appId) {
        // Keeps the application context, so this object does not hold on to a shorter-lived caller
        // context.
        mContext = context.getApplicationContext();
        mAppId = appId;

        Bundle bundle = new Bundle();
        // Registration bundles get a context with a null session id because they belong to no
        // request.
        RequestContext rc = createAPaaSRequestContext(null);
        bundle.putParcelable("apaas_request_context", rc);

        mIPCInvoker.setCmdInvokeHandler(bundle, mCmdComponentManager);
        mIPCInvoker.registerMessageReceiver(bundle);
    }

    public boolean init() {
        InitAPaaSRequest inParams = new InitAPaaSRequest();
        inParams.appId = mAppId;
        InitAPaaSResponse outRet = sendAPaaSRequestSync(inParams);
        // Success is read from the response's own isSuccess.
        return outRet.isSuccess();
    }

    public void initAsync(final APaaSApi.APaaSInitCallback callback) {
        InitAPaaSRequest inParams = new InitAPaaSRequest();
        inParams.appId = mAppId;
        APaaSSendCallback<InitAPaaSResponse> apaasCallback = new APaaSSendCallback<InitAPaaSResponse>() {
            @Override
            public void onCallback(InitAPaaSResponse outRet) {
                if (outRet != null) {
                    callback.onInitCallback(outRet.isSuccess(), outRet.errStr);
                } else {
                    callback.onInitCallback(false, "init fail");
                }
            }
        };
        sendAPaaSRequestAsync(inParams, apaasCallback);
    }

    public <U extends BaseAPaaSResponse, T extends BaseAPaaSRequest> U sendAPaaSRequestSync(T inParams) {
        // incrementAndGet keeps ids distinct across threads; the first call gets 1.
        int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "sendAPaaSRequestSync appId:" + mAppId + ",inParams:" + inParams + ",id:" + id);

        if (inParams == null) {
            // With no request there is no response class name, so handleException returns null
            // here.
            return handleException(null, BaseAPaaSResponse.ErrCode.ERR_INPUT, "ERR_INPUT_NULL", null);
        }

        if (!inParams.checkArgs()) {
            Log.i(TAG, "checkArgs failed");
            // getRespClazz yields a class name. handleException instantiates that class and sets
            // ERR_INPUT and the message on it.
            return handleException(inParams.getRespClazz(), BaseAPaaSResponse.ErrCode.ERR_INPUT, "ERR_INPUT_ILLEGAL", null);
        }

        // Runs before the bundle is built and sent, so the inner receiver registry matches this
        // request before it goes out.
        checkRequestIsMessageable(inParams);

        Bundle bundle = inParams.toBundle();
        RequestContext rc = createAPaaSRequestContext(APaaSUtils.sessionId(inParams));
        bundle.putParcelable("apaas_request_context", rc);

        return mIPCInvoker.invokeSync(bundle, inParams.getRespClazz());
    }

    public <T extends BaseAPaaSRequest, U extends BaseAPaaSResponse> boolean sendAPaaSRequestAsync(
            T inParams, APaaSSendCallback<U> callback) {
        int id = mIdCounter.incrementAndGet();
        Log.i(TAG, "sendAPaaSRequestSync appId:" + mAppId + ",inParams:" + inParams + ",callback:" + callback + ",id:" + id);

        boolean isRet = false;

        // do/while(false) lets each failed check break to the single return. isRet becomes true
        // only after invokeAsync has been called.
        do {
            if (inParams == null) {
                // The callback is still invoked, here with null, so async callers hear back even
                // on null input.
                handleException(null, BaseAPaaSResponse.ErrCode.ERR_INPUT, "ERR_INPUT_NULL", callback);
                break;
            }

            if (!inParams.checkArgs()) {
                Log.i(TAG, "checkArgs failed");
                handleException(inParams.getRespClazz(), BaseAPaaSResponse.ErrCode.ERR_INPUT, "ERR_INPUT_ILLEGAL", callback);
                break;
            }

            checkRequestIsMessageable(inParams);

            Bundle inBundle = inParams.toBundle();

            RequestContext rc = createAPaaSRequestContext(APaaSUtils.sessionId(inParams));
            inBundle.putParcelable("apaas_request_context", rc);

            mIPCInvoker.invokeAsync(inBundle, inParams.getRespClazz(), callback);

            isRet = true;
        } while (false);

        return isRet;
    }

    /**
     * Builds an error response by instantiating classReqName with its no-arg constructor. If the
     * name is empty, unknown, not instantiable or not a BaseAPaaSResponse, the exception is logged
     * as a warning and null is used. The same object goes to the callback, when there is one, and
     * is returned. Example: a null request gives null both ways, while a request failing checkArgs
     * gives its response type with errCode ERR_INPUT and errStr "ERR_INPUT_ILLEGAL".
     */
    private <U extends BaseAPaaSResponse> U handleException(
            String classReqName, int errCode, String errStr, APaaSSendCallback<U> callback) {
        BaseAPaaSResponse outParams = null;
        try {
            if (!TextUtils.isEmpty(classReqName)) {
                Class clz = Class.forName(classReqName);
                outParams = (BaseAPaaSResponse) clz.newInstance();
            }
        } catch (Exception e) {
            Log.w(TAG, e.toString());
        }

        if (outParams != null) {
            outParams.errCode = errCode;
            outParams.errStr = errStr;
        }

        if (callback != null) {
            callback.onCallback((U)outParams);
        }

        return (U) outParams;
    }

    private RequestContext createAPaaSRequestContext(String sessionId) {
        RequestContext ret = new RequestContext();
        ret.sessionId = sessionId;
        ret.appId = mAppId;
        ret.packageName = mContext.getPackageName();
        return ret;
    }

    /**
     * synchronized on this instance, so concurrent calls replace the invoker's receiver one at a
     * time.
     */
    public synchronized boolean setMessageReceiver(MessageReceiver receiver) {
        Log.i(TAG, "setMessageReceiver:" + receiver);

        mIPCInvoker.setMessageReceiver(receiver);

        return true;
    }

    public boolean registerCmdComponent(String cmd, CmdComponent component) {
        Log.i(TAG, "registerCmdComponent cmd:" + cmd + ",component:" + component);

        // A null or empty command, or a null component, is rejected before anything is registered
        // locally or remotely.
        if (TextUtils.isEmpty(cmd)) {
            return false;
        }

        if (component == null) {
            return false;
        }

        // The component is stored locally before the remote registration, so the handler set up in
        // the constructor can find it once this command starts arriving.
        mCmdComponentManager.registerCmdComponent(cmd, component);

        Bundle bundle = new Bundle();
        bundle.putString("command", cmd);
        RequestContext rc = createAPaaSRequestContext(null);
        bundle.putParcelable("apaas_request_context", rc);
        mIPCInvoker.registerCmdHandler(bundle);

        return true;
    }

    /**
     * A Messageable request with a receiver registers that receiver under the request's name. One
     * without a receiver unregisters that name. Other requests are left untouched.
     */
    private <T extends BaseAPaaSRequest> void checkRequestIsMessageable(T inParams) {
        if (inParams instanceof Messageable) {
            Messageable messageClz = (Messageable) inParams;
            MessageReceiver receiver = messageClz.getMessageReceiver();
            if (receiver != null) {
                mIPCInvoker.registerInnerMessageReceiver(messageClz.getName(), receiver);
            } else {
                mIPCInvoker.unregisterInnerMessageReceiver(messageClz.getName());
            }
        }
    }
}

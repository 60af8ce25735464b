/*
 * Process-wide entry point that owns one APaaSApiImpl and forwards requests, message receivers and
 * command registrations to it. One of the two init overloads must run first: each builds the impl
 * from the context and app id. Until then the send and register methods log an error and return
 * null or false. The blocking init stores the impl's init result. The callback overload starts an
 * asynchronous init and records the outcome only when its callback fires. Once isInited is true,
 * later init calls return at once and ignore their new arguments.
 */
package com.alipay.iot.apaas.api;

import android.content.Context;

import com.alipay.iot.apaas.api.component.CmdComponent;
import com.alipay.iot.apaas.api.event.MessageReceiver;
import com.alipay.iot.apaas.api.ipc.APaaSSendCallback;
import com.alipay.iot.apaas.api.model.BaseAPaaSRequest;
import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;
import com.alipay.iot.apaas.api.tools.log.ILogPrinter;
import com.alipay.iot.apaas.api.tools.log.Log;

public class APaaSApi {

    private static final String TAG = APaaSApi.class.getSimpleName();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile APaaSApi sInstance;

    private APaaSApiImpl mApaaSApiImpl;
    private Context mContext;
    private String mApaasAppId;

    /**
     * Set only from an init result. A failed init leaves it false, so the next init call builds a
     * fresh impl.
     */
    private boolean isInited;

    private APaaSApi() {
    }

    public interface APaaSInitCallback {
        void onInitCallback(boolean success, String errStr);
    }

    /**
     * Double-checked locking: the first null test skips the lock after creation, and the second
     * test inside the lock stops two threads that both saw null from creating two instances.
     */
    public static APaaSApi getInstance() {
        if (sInstance == null) {
            synchronized (APaaSApi.class) {
                if (sInstance == null) {
                    sInstance = new APaaSApi();
                }
            }
        }

        return sInstance;
    }

    public boolean init(Context context, String apaasAppId) {
        if (context == null) {
            Log.e(TAG, "content cannot be null");
            return false;
        }
        Log.i(TAG, "init inited:" + isInited + ",appId:" + apaasAppId);
        if (isInited) {
            return true;
        } else {
            mContext = context;
            mApaasAppId = apaasAppId;
            mApaaSApiImpl = new APaaSApiImpl(mContext, mApaasAppId);
            // mApaaSApiImpl stays assigned even when init fails, so the send and register methods
            // still forward to it.
            isInited = mApaaSApiImpl.init();
            return isInited;
        }
    }

    /**
     * A null callback is rejected before anything else, because every later outcome, including a
     * null context, is reported through it.
     */
    public boolean init(Context context, String apaasAppId, final APaaSInitCallback callback) {
        if (callback == null) {
            Log.e(TAG, "init callback is null");
            return false;
        }
        if (context == null) {
            callback.onInitCallback(false, "context cannot be null");
            return false;
        }
        Log.i(TAG, "init inited:" + isInited + ",appId:" + apaasAppId);
        if (isInited) {
            if (callback != null) {
                callback.onInitCallback(true, "already inited");
            }
            return true;
        } else {
            mContext = context;
            mApaasAppId = apaasAppId;
            mApaaSApiImpl = new APaaSApiImpl(mContext, mApaasAppId);
            // The return value below only means the async init was started. The real result
            // arrives through this callback, which also updates isInited.
            mApaaSApiImpl.initAsync(new APaaSInitCallback() {
                @Override
                public void onInitCallback(boolean success, String errStr) {
                    isInited = success;
                    callback.onInitCallback(success, errStr);
                }
            });

            return true;
        }
    }

    /**
     * Returns null before init. After init it returns the impl's response, whose concrete type
     * comes from the request's response class.
     */
    public <T extends BaseAPaaSRequest, U extends BaseAPaaSResponse> U sendAPaaSRequestSync(T inParams) {
        if (mApaaSApiImpl == null) {
            Log.e(TAG, "should first init");
            return null;
        }

        return mApaaSApiImpl.sendAPaaSRequestSync(inParams);
    }

    public <T extends BaseAPaaSRequest, U extends BaseAPaaSResponse> boolean sendAPaaSRequestAsync(
            T inParams, APaaSSendCallback<U> callback) {
        if (mApaaSApiImpl == null) {
            Log.e(TAG, "should first init");
            return false;
        }

        return mApaaSApiImpl.sendAPaaSRequestAsync(inParams, callback);
    }

    public boolean setMessageReceiver(MessageReceiver receiver) {
        if (mApaaSApiImpl == null) {
            Log.e(TAG, "should first init");
            return false;
        }

        return mApaaSApiImpl.setMessageReceiver(receiver);
    }

    public boolean registerCmdComponent(String cmd, CmdComponent component) {
        if (mApaaSApiImpl == null) {
            Log.e(TAG, "should first init");
            return false;
        }

        return mApaaSApiImpl.registerCmdComponent(cmd, component);
    }

    /**
     * Static, so a log printer can be installed before getInstance or init is called.
     */
    public static void setLogPrinter(ILogPrinter printer) {
        Log.setLogPrinter(printer);
    }

    public Context getContext() {
        return mContext;
    }
}

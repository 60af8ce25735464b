/*
 * Forwards voice-session calls to the service by name through
 * ClientServiceIPC.syncInvokeWithCallback. Those calls are init, start and close. init and
 * closeSession ignore the response. createSession passes each response it receives to
 * dispatcherResponseData. The dispatcher routes it to a SessionStateListener by its name field,
 * matching the RES_ constants.
 */
package com.alipay.mapp.content.client.speech.asr;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseReq;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.voice.CreateVoiceSessionReq;
import com.alipay.mapp.content.client.ipc.bean.voice.InitVoiceSessionReq;
import com.alipay.mapp.content.client.ipc.bean.voice.VoiceServiceResp;

public class ASRServiceProxy {

    public static final String TAG = "ASRServiceProxy";

    /**
     * Event names carried in VoiceServiceResp.name; each selects one listener method in
     * dispatcherResponseData.
     */
    public static final String RES_SESSION_CREATE = "onSessionCreate";
    public static final String RES_ONREADY = "onReady";
    public static final String RES_ONRESPONSE = "onResponse";
    public static final String RES_ONMICVOLUME = "onMicVolume";
    public static final String RES_ONERROR = "onError";

    public static void closeSession() {
        ClientServiceIPC.syncInvokeWithCallback("closeVoiceSession", null, new ClientServiceIPC.FuncRequestor<BaseReq, BaseResp>() {
            @Override
            public BaseReq getParam() {
                return new BaseReq();
            }

            @Override
            public void onFinish(BaseResp request) {
            }
        }, BaseResp.class);
    }

    public static void createSession(final CreateVoiceSessionReq req,
                                     final SessionStateListener l) {

        // The response is logged, then handed to the dispatcher together with the caller's
        // listener.
        ClientServiceIPC.syncInvokeWithCallback("startVoiceSession", VoiceServiceResp.class, new ClientServiceIPC.FuncRequestor<CreateVoiceSessionReq, VoiceServiceResp>() {

            @Override
            public CreateVoiceSessionReq getParam() {
                return req;
            }

            @Override
            public void onFinish(VoiceServiceResp result) {
                if (result != null) {
                    Log.d(TAG, String.valueOf(result.name));
                    Log.d(TAG, String.valueOf(result.value));
                }
                dispatcherResponseData(result, l);
            }
        }, VoiceServiceResp.class);
    }

    public static void dispatcherResponseData(VoiceServiceResp result,
                                              SessionStateListener listener) {
        // Null responses or listeners are dropped silently, as are names matching none of the RES_
        // constants.
        if (result == null || listener == null) {
            return;
        }
        if (TextUtils.equals(result.name, RES_SESSION_CREATE)) {
            listener.onSessionCreated(result.value);
        } else if (TextUtils.equals(result.name, RES_ONREADY)) {
            listener.onReady();
        } else if (TextUtils.equals(result.name, RES_ONRESPONSE)) {
            listener.onResponse(result.value);
        } else if (TextUtils.equals(result.name, RES_ONERROR)) {
            // 格式为 "错误码:错误信息"
            String[] errorItems = result.value.split(":", 2);
            // Example: "1001:net:timeout" splits into code 1001 and message "net:timeout", since
            // the limit of 2 keeps later colons in the message; a value with no colon makes no
            // listener call.
            if(errorItems.length > 1) {
                int errorCode = Integer.valueOf(errorItems[0]);
                String errorMsg = errorItems[1];
                listener.onError(errorCode, errorMsg);
            }
        } else if (TextUtils.equals(result.name, RES_ONMICVOLUME)) {
            // A volume that is not an integer is printed and no listener call is made.
            try {
                int value = Integer.valueOf(result.value);
                listener.onMicVolume(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the session init request; the response is ignored.
     */
    public static void init(final InitVoiceSessionReq req) {
        ClientServiceIPC.syncInvokeWithCallback("initVoiceSession", null, new ClientServiceIPC.FuncRequestor<InitVoiceSessionReq, BaseResp>() {

            @Override
            public InitVoiceSessionReq getParam() {
                return req;
            }

            @Override
            public void onFinish(BaseResp result) {
            }
        }, BaseResp.class);
    }

}

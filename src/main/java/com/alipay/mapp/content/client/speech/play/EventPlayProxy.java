/*
 * Wraps the service's event-play calls: checking an event id, starting a play session and stopping
 * one by id. Each request is sent by name through ClientServiceIPC.syncInvokeWithCallback. Where
 * an answer is needed, that call's return value is cast to the expected response type.
 * startPlaySession also passes responses delivered to onFinish to callback, which turns them into
 * IPlayListener calls.
 */
package com.alipay.mapp.content.client.speech.play;

import com.alipay.mapp.content.client.api.speech.IPlayListener;
import com.alipay.mapp.content.client.api.speech.PlayStatus;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.speech.CheckEventIdReq;
import com.alipay.mapp.content.client.ipc.bean.speech.CheckEventIdResp;
import com.alipay.mapp.content.client.ipc.bean.speech.StartPlaySessionReq;
import com.alipay.mapp.content.client.ipc.bean.speech.StartPlaySessionResp;
import com.alipay.mapp.content.client.ipc.bean.speech.StopPlaySessionReq;

public class EventPlayProxy {

    public static final String TAG = "EventPlayProxy";

    /**
     * A null response counts as unsupported.
     */
    public static boolean isEventIdSupported(String eventId) {
        final CheckEventIdReq req = new CheckEventIdReq();
        req.eventId = eventId;
        CheckEventIdResp resp = (CheckEventIdResp) ClientServiceIPC.syncInvokeWithCallback(
            "isEventIdSupported",
            CheckEventIdResp.class,
            new ClientServiceIPC.FuncRequestor<CheckEventIdReq, CheckEventIdResp>() {

                @Override
                public CheckEventIdReq getParam() {
                    return req;
                }

                @Override
                public void onFinish(CheckEventIdResp result) {
                }
            }, CheckEventIdResp.class);
        if (resp != null) {
            return resp.result;
        }
        return false;

    }

    /**
     * Returns the session id from the synchronous response, or -1 when there is none;
     * stopPlaySession takes this id.
     */
    public static long startPlaySession(final StartPlaySessionReq req, final IPlayListener l) {
        StartPlaySessionResp resp = (StartPlaySessionResp) ClientServiceIPC
            .syncInvokeWithCallback("startPlaySession", StartPlaySessionResp.class,
                new ClientServiceIPC.FuncRequestor<StartPlaySessionReq, StartPlaySessionResp>() {

                    @Override
                    public StartPlaySessionReq getParam() {
                        return req;
                    }

                    @Override
                    public void onFinish(StartPlaySessionResp result) {
                        callback(result, l);
                    }
                }, StartPlaySessionResp.class);
        if (resp != null) {
            return resp.sessionId;
        }
        return -1L;
    }

    /**
     * Several listener calls can fire for one response. Example: status FINISH with errorCode 5
     * gives onStatus, then onFinish, then onFail(5, errorMsg).
     */
    public static void callback(StartPlaySessionResp resp, IPlayListener l) {
        if (l == null) {
            return;
        }

        // 不应该出现的情况，遇到可以认为是bug
        if (resp == null) {
            l.onFail(-100, "response is null");
            return;
        }

        // A null status skips onStatus and, since it cannot equal FINISH, onFinish too; only a
        // non-zero error code is then reported.
        if (resp.status != null) {
            l.onStatus(resp.status, resp.cancelReason);
        }

        if (resp.status == PlayStatus.FINISH) {
            l.onFinish();
        }

        if (resp.errorCode != 0) {
            l.onFail(resp.errorCode, resp.errorMsg);
        }

    }

    /**
     * Sends the stop request for the given session id; the response is ignored.
     */
    public static void stopPlaySession(final long sessionId) {
        final StopPlaySessionReq req = new StopPlaySessionReq();
        req.sessionId = sessionId;
        ClientServiceIPC.syncInvokeWithCallback("stopPlaySession", null, new ClientServiceIPC.FuncRequestor<StopPlaySessionReq, BaseResp>() {

            @Override
            public StopPlaySessionReq getParam() {
                return req;
            }

            @Override
            public void onFinish(BaseResp result) {
            }
        }, BaseResp.class);
    }

}

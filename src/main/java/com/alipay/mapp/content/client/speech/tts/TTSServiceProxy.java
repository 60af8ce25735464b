/*
 * Turns a TTS session request into an IPC call and routes the replies back to the session's
 * callback. startTTSSession passes an anonymous requestor to ClientServiceIPC: getParam copies the
 * session fields into a StartTTSSessionReq, and onFinish parses each StartTTSSessionResp into a
 * status, error or result object for the callback. The synchronous reply supplies the session id.
 * stopTTSSession sends that id back to end playback.
 */
package com.alipay.mapp.content.client.speech.tts;

import com.alibaba.fastjson.JSON;
import com.alipay.mapp.content.client.api.speech.SpeechTTSError;
import com.alipay.mapp.content.client.api.speech.SpeechTTSResult;
import com.alipay.mapp.content.client.api.speech.SpeechTTSSession;
import com.alipay.mapp.content.client.api.speech.SpeechTTSStatus;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.speech.SpeechTTSSessionResp;
import com.alipay.mapp.content.client.ipc.bean.speech.StartTTSSessionReq;
import com.alipay.mapp.content.client.ipc.bean.speech.StartTTSSessionResp;
import com.alipay.mapp.content.client.ipc.bean.speech.StopTTSSessionReq;
import com.alipay.mapp.content.client.ipc.bean.speech.StopTTSSessionResp;
import com.alipay.mapp.content.client.ipc.bean.speech.TTSConfigInternal;

/**
 * tts 服务
 */
public class TTSServiceProxy {

    /**
     * 开始做一个tts的会话
     */
    public long startTTSSession(final SpeechTTSSession session) {
        // The value returned here is the synchronous reply and carries the session id. Replies
        // delivered later to onFinish report progress under that same id.
        SpeechTTSSessionResp resp = ClientServiceIPC.syncInvokeWithCallback("startTTSSession",
                SpeechTTSSessionResp.class, new ClientServiceIPC.FuncRequestor<StartTTSSessionReq, StartTTSSessionResp>() {
                    @Override
                    public StartTTSSessionReq getParam() {
                        StartTTSSessionReq req = new StartTTSSessionReq();
                        req.bizName = session.bizName;
                        req.text = session.text;
                        // The public config is wrapped in the internal IPC bean type instead of
                        // being assigned directly.
                        req.config = new TTSConfigInternal(session.config);
                        req.type = session.type;
                        req.timeoutMillisecond = session.timeoutMillisecond;
                        req.minPlayVolumePercent = session.minPlayVolumePercent;
                        return req;
                    }

                    @Override
                    public void onFinish(StartTTSSessionResp resp) {
                        // Replies are dropped when the session has no callback or the reply is
                        // null, so a caller that only wants the id can pass no callback.
                        if (session.callback != null && resp != null) {
                            // The payload in respStr is JSON whose shape depends on type, so it is
                            // parsed into the matching class before the callback is called. Any
                            // other type is ignored.
                            switch (resp.type) {
                                case STATUS:
                                    SpeechTTSStatus status = JSON.parseObject(resp.respStr, SpeechTTSStatus.class);
                                    session.callback.onStatus(resp.sessionId, status);
                                    break;
                                case ERROR:
                                    SpeechTTSError err = JSON.parseObject(resp.respStr, SpeechTTSError.class);
                                    session.callback.onError(resp.sessionId, err);
                                    break;
                                case RESULT:
                                    SpeechTTSResult ttsResult = JSON.parseObject(resp.respStr, SpeechTTSResult.class);
                                    session.callback.onResult(resp.sessionId, ttsResult);
                                    break;
                                default:
                                    // 不处理
                            }
                        }
                    }
                }, StartTTSSessionResp.class);

        if (resp != null) {
            return resp.sessionId;
        }
        // -1 means no reply came back, so the caller has no session to stop.
        return -1;
    }

    /**
     * 停止播放一个会话
     */
    public boolean stopTTSSession(long sessionId) {
        StopTTSSessionReq req = new StopTTSSessionReq();
        req.sessionId = sessionId;

        StopTTSSessionResp resp = ClientServiceIPC.syncInvoke("stopTTSSession", req, StopTTSSessionResp.class);
        // A missing reply counts as failure, just like a reply with success set to false.
        return resp != null && resp.success;
    }
}

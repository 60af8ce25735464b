/*
 * IPC response for a play session, carrying the session id, a play status, an error code and
 * message, and a cancel reason.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.api.speech.PlayStatus;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;

public class StartPlaySessionResp extends BaseResp {
    public long sessionId;
    public PlayStatus status;
    public int errorCode;
    public String errorMsg;
    public String cancelReason;

}

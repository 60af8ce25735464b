/*
 * IPC response carrying one long session id beyond the base response fields.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseResp;

public class SpeechTTSSessionResp extends BaseResp {
    public long     sessionId;
}

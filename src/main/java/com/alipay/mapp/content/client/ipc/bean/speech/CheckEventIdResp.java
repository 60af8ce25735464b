/*
 * IPC response carrying a single boolean result on top of the base response fields.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseResp;

public class CheckEventIdResp extends BaseResp {
    public boolean result;
}

/*
 * IPC response carrying a single name and value string pair.
 */
package com.alipay.mapp.content.client.ipc.bean.voice;

import com.alipay.mapp.content.client.ipc.bean.BaseResp;

public class VoiceServiceResp extends BaseResp {

    public String name;

    public String value;
}

/*
 * IPC request to initialise voice service with business name, user id, sub-business, signature and
 * a URL.
 */
package com.alipay.mapp.content.client.ipc.bean.voice;

import com.alipay.mapp.content.client.ipc.bean.BaseReq;

public class InitVoiceSessionReq extends BaseReq {
    public String bizName;

    public String uid;

    public String subBiz;

    public String sign;

    public String url;
}

/*
 * IPC request to open a voice session, with business name and type, user id, sub-business,
 * signature and a free-form params string.
 */
package com.alipay.mapp.content.client.ipc.bean.voice;

import com.alipay.mapp.content.client.ipc.bean.BaseReq;

public class CreateVoiceSessionReq extends BaseReq {

    public String bizName;

    public int bizType;

    public String uid;

    public String subBiz;

    public String sign;

    public String params;
}

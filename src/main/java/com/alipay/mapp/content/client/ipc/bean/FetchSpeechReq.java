/*
 * Request bean naming the scene whose speech content is fetched.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class FetchSpeechReq extends BaseReq {
    // 要拉取话术的场景id
    public String speechScene;
}

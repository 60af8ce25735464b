/*
 * Request bean carrying a log tag and message to relay through the service.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class LogRelayReq extends BaseReq {
    public String tag;
    public String msg;
}

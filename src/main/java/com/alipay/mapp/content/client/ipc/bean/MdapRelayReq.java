/*
 * Request bean carrying an mdap event id and its content to relay.
 */
package com.alipay.mapp.content.client.ipc.bean;

public class MdapRelayReq extends BaseReq {
    // mdap上报事件的id
    public String eventId;
    // 具体上报的mdap内容
    public String mdapContent;
}

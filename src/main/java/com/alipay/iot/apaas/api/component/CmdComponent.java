/*
 * Base for command handlers: a single handle call receives the request and returns the response
 * data as a string.
 */
package com.alipay.iot.apaas.api.component;

import com.alipay.iot.apaas.api.channel.CmdInvokeRequest;

public abstract class CmdComponent {

    /**
     * 指令统一处理入口
     * @return 返回的data，用string表示
     */
    public abstract String handle(CmdInvokeRequest cmdInvokeRequest);
}

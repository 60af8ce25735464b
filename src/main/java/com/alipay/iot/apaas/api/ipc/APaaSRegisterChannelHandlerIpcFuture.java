/*
 * Pairs a command-handler stub with a request context so the stub can be registered with the
 * remote service. setChannelHandler installs the handler on the stub. send then passes the stub
 * itself, as the IBinder, together with the context to IPCInvokeBridge.registerCmdHandler.
 */
package com.alipay.iot.apaas.api.ipc;

import android.os.Bundle;

import com.alipay.iot.apaas.api.channel.CmdInvokeChannelHandlerStub;
import com.alipay.iot.apaas.api.channel.CmdInvokeHandler;
import com.alipay.iot.framework.okipc.api.OkIpc;

public class APaaSRegisterChannelHandlerIpcFuture{
    private Bundle requestContextInfo;

    private CmdInvokeChannelHandlerStub mStub;

    public APaaSRegisterChannelHandlerIpcFuture(CmdInvokeChannelHandlerStub stub, Bundle requestContextInfo, String tag) {
        this.mStub = stub;
        this.requestContextInfo = requestContextInfo;
    }

    public void setChannelHandler(CmdInvokeHandler handler) {
        // With a null stub the handler is dropped without any error.
        if (mStub != null) {
            mStub.setCmdInvokeHandler(handler);
        }
    }

    public void send() {
        // The bridge proxy is looked up on every send rather than kept in a field.
        IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
        client.registerCmdHandler(requestContextInfo, mStub);
    }
}

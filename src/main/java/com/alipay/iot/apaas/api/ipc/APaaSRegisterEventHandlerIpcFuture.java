/*
 * Pairs a message-receiver stub with a request context for registration. setMessageReceiver
 * installs the callback on the stub. send then hands the stub itself, as the IBinder, and the
 * context to IPCInvokeBridge.registerMessageReceiver.
 */
package com.alipay.iot.apaas.api.ipc;

import android.os.Bundle;

import com.alipay.iot.apaas.api.event.MessageReceiver;
import com.alipay.iot.apaas.api.event.MessageReceiverStub;
import com.alipay.iot.framework.okipc.api.OkIpc;

public class APaaSRegisterEventHandlerIpcFuture<Void> {

    private Bundle requestContextInfo;

    private MessageReceiverStub mStub;

    public APaaSRegisterEventHandlerIpcFuture(MessageReceiverStub stub, Bundle  requestContextInfo, String tag) {
        this.mStub = stub;
        this.requestContextInfo = requestContextInfo;
    }

    public void setMessageReceiver(MessageReceiver handler) {
        // With a null stub the receiver is dropped without any error.
        if (mStub != null) {
            mStub.setMessageReceiver(handler);
        }
    }

    /**
     * Because this is declared to throw Throwable, every caller must catch or rethrow it.
     */
    public void send() throws Throwable {
        IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
        client.registerMessageReceiver(requestContextInfo, mStub);
    }

}

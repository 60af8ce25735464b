/*
 * Binder-side entry point that takes command invocations as JSON strings, parses them into
 * CmdInvokeRequest and forwards them to the CmdInvokeHandler installed through
 * setCmdInvokeHandler. The synchronous path returns the response serialized back to JSON. The
 * asynchronous path relays the serialized response to the IPC callback. The handler must be set
 * before invocations arrive; until then both paths parse the request and dispatch nothing.
 */
package com.alipay.iot.apaas.api.channel;

import android.os.RemoteException;

import com.alipay.iot.apaas.api.IPCCmdHandler;
import com.alipay.iot.apaas.api.IPCCmdHandlerCallback;
import com.alipay.iot.apaas.api.tools.log.Log;

public class CmdInvokeChannelHandlerStub extends IPCCmdHandler.Stub {
    private static final String TAG = CmdInvokeChannelHandlerStub.class.getSimpleName();
    /**
     * Set only by setCmdInvokeHandler; while it is null, neither invoke method calls a handler.
     */
    private CmdInvokeHandler rocketInvokeHandler;

    @Override
    public void invokeAsync(String params, final IPCCmdHandlerCallback callback) throws RemoteException {
        Log.i(TAG, "invokeAsync params:" + params + ",callback:" + callback);
        final CmdInvokeRequest request = new CmdInvokeRequest();
        request.from(params);
        // A request with an empty command is dropped here and the IPC callback is never invoked,
        // so the caller gets no reply.
        if(!request.checkArgs()) {
            Log.e(TAG, "invokeAsync request error");
            return;
        }

        if (rocketInvokeHandler != null) {
            try {
                rocketInvokeHandler.invokeAsync(request, new ChannelCallback() {
                    @Override
                    public void onCallback(CmdInvokeResponse response) {
                        Log.i(TAG, "invokeAsync result:" + response);

                        // A null response is sent to the caller as an empty string rather than
                        // being skipped, so the remote side still gets a reply.
                        String rsp = "";
                        if(response != null) {
                            rsp = response.to();
                        }

                        if(callback != null) {
                            try {
                                callback.sendToAPaaS(rsp);
                            } catch (Throwable e) {
                                Log.e(TAG, "invokeAsync sendToRocket ", e);
                            }
                        }
                    }
                });
            } catch (Throwable e) {
                // Exceptions thrown by the handler call are logged and swallowed here rather than
                // passed back over IPC.
                Log.i(TAG, e.toString());
            }
        }
    }

    @Override
    public String invokeSync(String params) throws RemoteException {
        // The empty string is the result on every failure path: invalid arguments, no handler, a
        // null response or an exception.
        String invokeRetStr = "";
        CmdInvokeRequest request = new CmdInvokeRequest();
        request.from(params);
        if(!request.checkArgs()) {
            Log.e(TAG, "invokeAsync args error");
            return invokeRetStr;
        }
        try {
            if (rocketInvokeHandler != null) {
                CmdInvokeResponse invokeRet = rocketInvokeHandler.invokeSync(request);
                if(invokeRet != null) {
                    invokeRetStr = invokeRet.to();
                } else {
                    Log.e(TAG, "invokeSync ret null");
                    invokeRetStr = "";
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "invokeSync", e);
        }

        Log.i(TAG, "invokeSync in:" + params + ",ret:" + invokeRetStr);

        return invokeRetStr;
    }

    public void setCmdInvokeHandler(CmdInvokeHandler rocketInvokeHandler) {
        this.rocketInvokeHandler = rocketInvokeHandler;
    }
}

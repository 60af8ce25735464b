/*
 * Client-side entry point to the remote APaaS service over OkIpc. Requests go out as Bundles
 * through IPCInvokeBridge. Replies become response objects by reflectively creating the class
 * named in respClazz and calling fromBundle on it. invokeSync holds the calling thread, while
 * invokeAsync moves the call onto the AsyncTask pool and reports through APaaSSendCallback. Each
 * instance owns one message-receiver stub and one command stub, and passes the same binders to
 * every register and unregister call, so an unregister refers to the binder that was registered.
 */
package com.alipay.iot.apaas.api.ipc;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;

import com.alipay.iot.apaas.api.channel.CmdInvokeChannelHandlerStub;
import com.alipay.iot.apaas.api.channel.CmdInvokeHandler;
import com.alipay.iot.apaas.api.event.MessageReceiver;
import com.alipay.iot.apaas.api.event.MessageReceiverStub;
import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;
import com.alipay.iot.apaas.api.tools.log.Log;
import com.alipay.iot.framework.okipc.api.OkIpc;
import com.alipay.iot.framework.okipc.api.channel.IpcFuture;

public class IPCInvoker {
    final String TAG = "IPCInvoker";

    /**
     * Created once per invoker. Its binder is what the message register and unregister calls send,
     * and the receiver setters below act on this same object.
     */
    private MessageReceiverStub mMessageReceiverStub = new MessageReceiverStub();
    /**
     * Created once per invoker. Its binder is sent by registerCmdHandler and unregisterCmdHandler,
     * and setCmdInvokeHandler fills it.
     */
    private CmdInvokeChannelHandlerStub mCmdInvokeChannelHandlerStub = new CmdInvokeChannelHandlerStub();


    /**
     * 同步请求，有可能卡住UI线程
     * @param inParams 请求参数
     * @param respClazz 响应类的类名
     * @return 响应结果，服务端无返回时为null
     */
    public <U extends BaseAPaaSResponse> U invokeSync(final Bundle inParams, final String respClazz) {
        // elapsedRealtime counts from boot, so the logged cost is not thrown off by wall-clock
        // changes.
        long now = SystemClock.elapsedRealtime();
        IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
        Bundle outParams = client.invokeSync(inParams);
        long cost = SystemClock.elapsedRealtime() - now;
        Log.i(TAG,"invokeSync cost:"+cost);
        U resp = null;
        if (outParams == null){
            return null;
        }

        try {
            // respClazz must name a concrete BaseAPaaSResponse subclass with a public no-arg
            // constructor, as returned by a request's getRespClazz. The cast is only checked
            // against BaseAPaaSResponse, so a wrong subclass fails where the caller assigns the
            // result.
            resp = (U) Class.forName(respClazz).newInstance();
            resp.fromBundle(outParams);
        } catch (Throwable e) {
            Log.e(TAG, "invokeSync", e);
        }
        return resp;
    }


    /**
     * 异步请求
     * @param inParams 请求参数
     * @param respClazz 响应类的类名
     * @param callback 结果回调
     */
    public <U extends BaseAPaaSResponse> void invokeAsync(final Bundle inParams, final String respClazz, final APaaSSendCallback<U> callback) {

        // The proxy lookup and invokeAsync both run on the shared AsyncTask pool, so the caller's
        // thread is never held. The callback is therefore not guaranteed to run on the caller's
        // thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Taken inside the task, so the logged cost leaves out time spent waiting in the
                // pool queue.
                final long now = SystemClock.elapsedRealtime();
                IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
                IpcFuture<Bundle> ipcFuture = client.invokeAsync(inParams);

                ipcFuture.setCallback(new IpcFuture.IpcFutureCallback<Bundle>() {
                    @Override
                    public void onResult(IpcFuture<Bundle> ipcFuture) {
                        final long cost = SystemClock.elapsedRealtime() - now;
                        final Bundle outParams = ipcFuture.getResult();
                        Log.i(TAG, "onCallback outParams:" + outParams + ",cost:"+cost);

                        // With no callback the call is fire-and-forget: the result is only logged.
                        if (callback == null) {
                            return;
                        }

                        // A missing result is reported as null, the same signal onException gives.
                        if (outParams == null) {
                            callback.onCallback(null);
                            return;
                        }

                        // If creating or filling the response throws, the error is logged and the
                        // callback is never called for this request. An exception thrown by the
                        // caller's own onCallback is also caught and only logged here.
                        try {
                            U resp = (U) Class.forName(respClazz).newInstance();
                            resp.fromBundle(outParams);
                            callback.onCallback(resp);
                        } catch (Throwable e) {
                            Log.e(TAG, "invokeAsync", e);
                        }

                    }

                    @Override
                    public void onProgress(IpcFuture<Bundle> ipcFuture, Object progress) {
                        // Progress is logged only and never passed on to the callback.
                        Log.i(TAG, "onProgress progress=" + progress);
                    }

                    // IPC failures are logged and passed on as a null response.
                    @Override
                    public void onException(IpcFuture<Bundle> ipcFuture, int statusCode, String subCode, String subMsg, Throwable throwable) {
                        Log.i(TAG, "onException statusCode=" + statusCode + "; subCode=" + subCode + ",message="+subMsg + ",throwable="+throwable);
                        if (callback != null) {
                            callback.onCallback(null);
                        }
                    }
                });
            }
        });

    }

    /**
     * 注册公共回调接口
     * @param requestInfo 请求信息
     */
    public void registerMessageReceiver(Bundle requestInfo) {
        // Sends the binder of the shared message stub.
        IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
        client.registerMessageReceiver(requestInfo, mMessageReceiverStub.asBinder());
    }

    /**
     * 反注册公共回调接口
     * @param requestInfo 请求信息
     */
    public void unregisterMessageReceiver(Bundle requestInfo){
        // Only an unregister on the same IPCInvoker that registered passes the same binder,
        // because the stub is held per instance.
        IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
        client.unregisterMessageReceiver(requestInfo,mMessageReceiverStub.asBinder());
    }

    /**
     * 注册公共命令处理器
     * @param requestInfo 请求信息
     */
    public void registerCmdHandler(Bundle requestInfo) {
        IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
        client.registerCmdHandler(requestInfo, mCmdInvokeChannelHandlerStub.asBinder());
    }

    /**
     * 反注册公共命令处理器
     * @param requestInfo 请求信息
     */
    public void unregisterCmdHandler(Bundle requestInfo) {
        IPCInvokeBridge client = OkIpc.getService(IPCInvokeBridge.class);
        client.unregisterCmdHandler(requestInfo, mCmdInvokeChannelHandlerStub.asBinder());
    }


    public void setMessageReceiver(MessageReceiver messageReceiver) {
        if (mMessageReceiverStub != null) {
            mMessageReceiverStub.setMessageReceiver(messageReceiver);
        }
    }

    /**
     * Only changes the local stub under bizId; no IPC call is made here.
     */
    public void registerInnerMessageReceiver(String bizId, MessageReceiver messageReceiver) {
        if (mMessageReceiverStub != null) {
            mMessageReceiverStub.registerInnerMessageReceiver(bizId, messageReceiver);
        }
    }

    /**
     * Only changes the local stub; no IPC call is made here.
     */
    public void unregisterInnerMessageReceiver(String bizId) {
        if (mMessageReceiverStub != null) {
            mMessageReceiverStub.unregisterInnerMessageReceiver(bizId);
        }
    }

    /**
     * Unlike setMessageReceiver, this also registers the command stub remotely. The handler is set
     * first, so the stub already holds it when its binder reaches the service.
     */
    public void setCmdInvokeHandler(Bundle requestInfo, CmdInvokeHandler cmdInvokeHandler) {
        if (mCmdInvokeChannelHandlerStub != null) {
            mCmdInvokeChannelHandlerStub.setCmdInvokeHandler(cmdInvokeHandler);
            registerCmdHandler(requestInfo);
        }

    }
}

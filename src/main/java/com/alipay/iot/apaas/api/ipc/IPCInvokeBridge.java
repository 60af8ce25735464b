package com.alipay.iot.apaas.api.ipc;

import android.os.Bundle;
import android.os.IBinder;

import com.alipay.iot.framework.okipc.api.annotation.OkIpcServer;
import com.alipay.iot.framework.okipc.api.channel.IpcFuture;

/**
 * OkIpc binds this interface to the service named by APaaSIpcConfig.CHANNEL_NAME.
 */
@OkIpcServer(channel = APaaSIpcConfig.CHANNEL_NAME)
public interface IPCInvokeBridge {

    /**
     * 使用同步模式发起调用 , 有可能阻塞
     * @param inParams 请求参数
     * @return 方法执行结果
     */
    Bundle invokeSync(Bundle inParams);

    /**
     *  使用异步模式发起调用
     * @param inParams 请求参数
     * @return IpcFuture<Bundle> 方法执行结果
     */
    IpcFuture<Bundle> invokeAsync(Bundle inParams);

    /**
     * 注册message消息接收器
     *
     * @param requestInfo 请求信息
     * @param callback    回调
     */
    void registerMessageReceiver(Bundle requestInfo, IBinder callback);

    /**
     * 反注册message消息接收器
     *
     * @param requestInfo 请求信息
     * @param callback    回调
     */
     void unregisterMessageReceiver(Bundle requestInfo, IBinder callback);


    /**
     * 注册渠道消息处理器
     *
     * @param requestInfo 请求信息
     * @param handler     消息回调
     */
    void registerCmdHandler(Bundle requestInfo, IBinder handler);

    /**
     * 反注册渠道消息处理器
     *
     * @param requestInfo 请求信息
     * @param handler     消息回调
     */
    void unregisterCmdHandler(Bundle requestInfo, IBinder handler);

}

package com.alipay.iot.framework.okipc.api.provider;

import com.alipay.iot.framework.okipc.api.channel.IpcChannel;

public interface IpcChannelProvider {

    /**
     * Builds the IpcChannel for the given channel name.
     */
    IpcChannel create(String channel);

    /**
     * @param channel: 需要释放的通道
     * @param peer:    可能会持有多个连接, 指定待释放的连接
     */
    void release(IpcChannel channel, String peer);

}

/*
 * Chooses the IpcChannelProvider that serves a given client and server channel name pair.
 */
package com.alipay.iot.framework.okipc.api.channel;

import com.alipay.iot.framework.okipc.api.provider.IpcChannelProvider;

public interface IpcRouter {

  IpcChannelProvider getProvider(String clientChannelName, String serverChannelName);
}

/*
 * Contract for a two-way IPC connection: packets are written synchronously or through a future,
 * the lifecycle runs through connect and stop, listeners receive events, and each channel carries
 * a set of names plus an info map.
 */
package com.alipay.iot.framework.okipc.api.channel;

import com.alipay.iot.framework.okipc.api.exception.IpcException;
import com.alipay.iot.framework.okipc.api.protocol.Packet;

import java.util.Map;
import java.util.Set;

public interface IpcChannel {
  Object syncWrite(final Packet packet, ClassLoader classLoader) throws IpcException;

  IpcFuture<?> asyncWrite(final Packet packet, ClassLoader classLoader);

  void connect();

  void stop();

  void addListener(IpcListener l);

  void removeListener(IpcListener l);

  void addChannelName(String channelName);

  boolean isConnected();

  boolean isConnecting();

  Set<String> getChannelNameList();

  Map<String, Object> getChannelInfo();

  boolean isSupportMainThread();

  boolean isSync(Packet packet);
}

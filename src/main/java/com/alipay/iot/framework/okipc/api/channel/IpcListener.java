/*
 * Receives a channel's connection state changes and incoming packets; the channel passes itself as
 * the first argument.
 */
package com.alipay.iot.framework.okipc.api.channel;

import com.alipay.iot.framework.okipc.api.protocol.Packet;

public interface IpcListener {
  void onRead(IpcChannel connection, Packet packet);

  void onConnected(IpcChannel connection);

  void onDisconnected(IpcChannel connection);

  void onConnectionFailed(IpcChannel connection);
}

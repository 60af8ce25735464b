/*
 * Lazily created process-wide singleton that turns a client and server channel name pair into a
 * channel. It asks an IpcRouter for the IpcChannelProvider and falls back to DefaultIpcRouter when
 * no router has been set. Creation and release go through the same lookup, so a caller should
 * release with the same names it created with to reach the same provider.
 */
package com.alipay.iot.framework.okipc.api.channel;

import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.provider.IpcChannelProvider;
import com.alipay.iot.framework.okipc.api.util.StringUtils;

public final class ClientChannelManager {
  private static final String TAG = ClientChannelManager.class.getSimpleName();
  private static volatile ClientChannelManager sClientChannelManager;

  private IpcRouter mRouter;

  private ClientChannelManager() {

  }

  public static ClientChannelManager getInstance() {
    if (sClientChannelManager == null) {
      synchronized (ClientChannelManager.class) {
        if (sClientChannelManager == null) {
          sClientChannelManager = new ClientChannelManager();
        }
      }
    }
    return sClientChannelManager;
  }

  /**
   * Not synchronized; setting null makes later calls fall back to DefaultIpcRouter again.
   */
  public void setRouter(IpcRouter router) {
    mRouter = router;
    IpcLogger.i(TAG, "setRouter " + router);
  }

  public IpcChannel createClientChannel(String clientChannelName, String serverChannelName) {
    IpcChannel channel = null;
    IpcRouter router = mRouter;
    if (router == null) {
      router = DefaultIpcRouter.getInstance();
    }

    IpcChannelProvider provider = router.getProvider(clientChannelName, serverChannelName);
    if (provider == null) {
      IpcLogger.w(TAG, StringUtils.getAppendString("createClientChannel fail, provider not found channel ",
          String.valueOf(channel), ", channelName=", clientChannelName, "; serverName=", serverChannelName));
      return null;
    }
    // The provider may return null, as the default provider does for a name without a supported
    // scheme; the name is recorded only on a non-null channel.
    channel = provider.create(clientChannelName);
    if (channel != null) {
      channel.addChannelName(clientChannelName);
    }
    return channel;
  }

  public void releaseClientChannel(IpcChannel channel, String clientChannelName, String serverChannelName) {
    IpcRouter router = mRouter;
    if (router == null) {
      router = DefaultIpcRouter.getInstance();
    }

    IpcChannelProvider provider = router.getProvider(clientChannelName, serverChannelName);
    if (provider == null) {
      IpcLogger.w(TAG, StringUtils.getAppendString("releaseClientChannel fail, provider not found channel null, channelName=",
          clientChannelName, "; serverName=", serverChannelName));
      return;
    }
    // Plain pass-through; any reference counting and delayed stop are handled by the provider.
    provider.release(channel, clientChannelName);
  }
}

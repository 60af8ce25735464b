/*
 * Routes a client channel name to an IpcChannelProvider: an exact-name match in the registered map
 * wins, otherwise a shared built-in provider is used. The built-in provider caches one channel per
 * name with a reference count, so repeated create calls return the same instance and only the last
 * release stops it. When the count reaches zero, the channel's info map can keep the channel alive
 * or delay its stop through the thread handler, and a create during that delay cancels the pending
 * stop.
 */
package com.alipay.iot.framework.okipc.api.channel;

import com.alipay.iot.framework.okipc.api.channel.impl.ContentProviderIpcChannel;
import com.alipay.iot.framework.okipc.api.channel.impl.ServiceIpcChannel;
import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.protocol.Packet;
import com.alipay.iot.framework.okipc.api.provider.IpcChannelProvider;
import com.alipay.iot.framework.okipc.api.thread.ThreadManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultIpcRouter implements IpcRouter {
  private static volatile DefaultIpcRouter sDefaultIpcRouter;

  private DefaultIpcChannelProvider mProvider;
  private Map<String, IpcChannelProvider> mRegisterProviderMap;

  public static DefaultIpcRouter getInstance() {
    if (sDefaultIpcRouter == null) {
      synchronized (DefaultIpcRouter.class) {
        if (sDefaultIpcRouter == null) {
          sDefaultIpcRouter = new DefaultIpcRouter();
        }
      }
    }
    return sDefaultIpcRouter;
  }

  private DefaultIpcRouter() {

  }

  /**
   * getProvider matches keys against the full client channel name, so a provider is found only
   * when it was registered under exactly that string; registering the same key again replaces the
   * earlier provider.
   */
  public synchronized void register(String scheme, IpcChannelProvider provider) {
    if (mRegisterProviderMap == null) {
      mRegisterProviderMap = new ConcurrentHashMap<String, IpcChannelProvider>(3);
    }
    mRegisterProviderMap.put(scheme, provider);
  }

  @Override
  public synchronized IpcChannelProvider getProvider(String clientChannelName, String serverChannelName) {
    IpcChannelProvider provider = null;
    if (mRegisterProviderMap != null) {
      provider = mRegisterProviderMap.get(clientChannelName);
    }

    if (provider != null) {
      return provider;
    }

    // Created on the first miss and reused from then on, so every unmatched name shares one
    // channel cache.
    if (mProvider == null) {
      mProvider = new DefaultIpcChannelProvider();
    }
    return mProvider;
  }

  /**
   * counter holds the number of create calls not yet released; task is the pending delayed-release
   * Runnable, or null when none is scheduled.
   */
  public static class ClientChannelRef {
    public final IpcChannel channel;
    public final AtomicInteger counter = new AtomicInteger(0);
    public Runnable task;

    private ClientChannelRef(IpcChannel channel) {
      this.channel = channel;
    }
  }

  private static class DefaultIpcChannelProvider implements IpcChannelProvider, IpcListener {
    private final Map<String, ClientChannelRef> mIpcChannelMap = new HashMap<String, DefaultIpcRouter.ClientChannelRef>(2);

    @Override
    public synchronized IpcChannel create(String channelName) {
      IpcChannel channel = null;
      if (channelName == null) {
        return channel;
      }

      ClientChannelRef channelRef = mIpcChannelMap.get(channelName);
      if (channelRef != null) {
        // Revives a channel whose last reference was released with a delay: removing the callback
        // and clearing task stop the goodbye, and the run method's task check also bails out if it
        // is already running.
        if (channelRef.task != null) {
          ThreadManager.getThreadHandler().removeCallbacks(channelRef.task);
          channelRef.task = null;
        }
        int count = channelRef.counter.incrementAndGet();
        IpcLogger.d(channelRef.channel + " add ref, count " + count);
        channel = channelRef.channel;
      } else {
        // Only these two prefixes produce a channel; any other name returns null and nothing is
        // cached.
        if (channelName.startsWith("content://")) {
          channel = new ContentProviderIpcChannel(channelName); //根据URI定义基于ContentProvider的IPC通道
        } else if (channelName.startsWith("service://")) {
          channel = new ServiceIpcChannel(channelName); //根据服务名定义基于Android Service的IPC通道
        }

        if (channel != null) {
          channelRef = new ClientChannelRef(channel);
          int count = channelRef.counter.incrementAndGet();

          IpcLogger.d(channelRef.channel + " create ref, count " + count);
          channel.addListener(this); //监听channel变化
          synchronized (mIpcChannelMap) {
            mIpcChannelMap.put(channelName, channelRef);
          }
        }

      }
      return channel;
    }

    @Override
    public void release(final IpcChannel channel, final String channelName) {
      if (channel == null) {
        return;
      }

      ClientChannelRef channelRef = null;
      long delayTime = 0;
      synchronized (this) {
        channelRef = mIpcChannelMap.get(channelName);
        if (channelRef == null) {
          return;
        }

        int count = channelRef.counter.decrementAndGet();
        IpcLogger.d(channelRef.channel + " release ref, count " + count);
        // Example: two creates followed by two releases give counts 1 and then 0, so only the
        // second release goes on to stop the channel.
        if (count > 0) {
          return;
        }

        //延迟释放
        Map<String, Object> channelInfo = channel.getChannelInfo();
        // Keep-alive leaves the entry in the map with count 0, so the next create reuses it and
        // raises the count to 1 without building a new channel.
        if (channelInfo != null && channelInfo.containsKey("__keep_alive__")) {
          if ((Boolean) channelInfo.get("__keep_alive__")) {
            IpcLogger.d(channelRef.channel + " keep alive, ignore release");
            return;
          }
        }
        if (channelInfo != null && channelInfo.containsKey("__delay_release_millis_time__")) {
          delayTime = (Long) channelInfo.get("__delay_release_millis_time__");
        }

        // Example: a delay of 5000 ms posts the task; a create within those 5 s clears task, so
        // run finds ref.task differs and does nothing.
        if (delayTime > 0) {
          final ClientChannelRef ref = channelRef;
          channelRef.task = new Runnable() {
            @Override
            public void run() {
              IpcLogger.d(channel + " time to say good bye");
              synchronized (DefaultIpcChannelProvider.this) {
                if (ref.task != this) {
                  return;
                }
                mIpcChannelMap.remove(channelName);
              }
              channel.removeListener(DefaultIpcChannelProvider.this);
              channel.stop();
            }
          };
          ThreadManager.getThreadHandler().postDelayed(channelRef.task, delayTime);
          return;
        }
        IpcLogger.d(channelRef.channel + " release");
        mIpcChannelMap.remove(channelName);
        channel.removeListener(this);
        channel.stop();
      }
    }

    @Override
    public void onConnected(IpcChannel channel) {
    }

    @Override
    public void onConnectionFailed(IpcChannel channel) {
    }

    @Override
    public void onDisconnected(IpcChannel channel) {
    }

    @Override
    public void onRead(IpcChannel channel, Packet packet) {
    }
  }
}

/*
 * Provides a partial IpcChannel that keeps a list of IpcListener objects and a set of channel
 * names, and passes connection and read events on to every listener. A subclass reports events
 * through the protected on* methods. Each of these hands off to a private handle* method, which
 * copies the listener list under its lock and then calls each listener outside the lock. The write
 * methods, main-thread support and sync detection return null or false here unless overridden, and
 * connect, stop, isConnected and isConnecting are left to subclasses.
 */
package com.alipay.iot.framework.okipc.api.channel;

import com.alipay.iot.framework.okipc.api.exception.IpcException;
import com.alipay.iot.framework.okipc.api.protocol.Packet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseIpcChannel implements IpcChannel {
  protected final CopyOnWriteArrayList<IpcListener> mListeners = new CopyOnWriteArrayList<IpcListener>();
  /**
   * Null unless a subclass assigns it; DefaultIpcRouter's built-in provider reads the keep-alive
   * and delayed-release keys from this map when the last reference is released.
   */
  protected Map<String, Object> mChannelInfo;
  protected final Set<String> mChannelNames = new HashSet<String>();

  public BaseIpcChannel() {
  }

  public void addListener(IpcListener l) {
    if (l == null) {
      return;
    }
    synchronized (mListeners) {
      mListeners.add(l);
    }
  }

  public void removeListener(IpcListener l) {
    if (l == null) {
      return;
    }
    synchronized (mListeners) {
      mListeners.remove(l);
    }
  }

  /**
   * Entry point for a subclass when a packet arrives; every listener registered at this moment
   * receives the same packet object.
   */
  protected void onRead(Packet packet) {
    handleRead(packet);
  }

  protected void onConnected() {
    handleConnected();
  }

  protected void onDisconnected() {
    handleDisconnected();
  }

  protected void onConnectionFailed() {
    handleConnectionFailed();
  }

  private void handleConnected() {
    List<IpcListener> listeners;
    synchronized (mListeners) {
      if (mListeners.isEmpty()) {
        return;
      }
      // The snapshot is taken under the lock so a listener may add or remove listeners inside its
      // callback; such changes take effect from the next event, not this one.
      listeners = new ArrayList<IpcListener>(mListeners);
    }
    for (IpcListener l : listeners) {
      l.onConnected(this);
    }
  }

  private void handleRead(Packet packet) {
    List<IpcListener> listeners;
    synchronized (mListeners) {
      if (mListeners.isEmpty()) {
        return;
      }
      listeners = new ArrayList<IpcListener>(mListeners);
    }

    for (IpcListener l : listeners) {
      l.onRead(this, packet);
    }
  }

  private void handleDisconnected() {
    List<IpcListener> listeners;
    synchronized (mListeners) {
      if (mListeners.isEmpty()) {
        return;
      }
      listeners = new ArrayList<IpcListener>(mListeners);
    }

    for (IpcListener l : listeners) {
      l.onDisconnected(this);
    }
  }

  private void handleConnectionFailed() {
    List<IpcListener> listeners;
    synchronized (mListeners) {
      if (mListeners.isEmpty()) {
        return;
      }
      listeners = new ArrayList<IpcListener>(mListeners);
    }

    for (IpcListener l : listeners) {
      l.onConnectionFailed(this);
    }
  }

  @Override
  public Object syncWrite(Packet packet, ClassLoader classLoader) throws IpcException {
    return null;
  }

  @Override
  public IpcFuture<?> asyncWrite(Packet packet, ClassLoader classLoader) {
    return null;
  }

  @Override
  public void addChannelName(String channelName) {
    if (channelName == null) {
      return;
    }
    synchronized (mChannelNames) {
      mChannelNames.add(channelName);
    }
  }

  @Override
  public Map<String, Object> getChannelInfo() {
    return mChannelInfo;
  }

  @Override
  public Set<String> getChannelNameList() {
    return mChannelNames;
  }

  @Override
  public boolean isSupportMainThread() {
    return false;
  }

  @Override
  public boolean isSync(Packet packet) {
    return false;
  }
}

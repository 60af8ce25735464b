/*
 * Hands out dynamic-proxy implementations of service interfaces, each backed by an IpcProxy
 * handler, and caches one proxy per interface, or per interface and channel, for the life of the
 * process. An application Context is stored once through init, or looked up by reflection if init
 * was never called. Channel queries go through ClientChannelManager by channel name, and each of
 * these methods returns false when the manager gives back no channel.
 */
package com.alipay.iot.framework.okipc.api;

import android.content.Context;

import com.alipay.iot.framework.okipc.api.channel.ClientChannelManager;
import com.alipay.iot.framework.okipc.api.channel.IpcChannel;
import com.alipay.iot.framework.okipc.api.channel.IpcListener;
import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.proxy.IpcProxy;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class OkIpc {

    /**
     * Created on the first getService call; keys are the interface name, or the interface name
     * plus ':' and the channel name.
     */
    private static Map<String, Object> sServerMap;

    /**
     * Starting capacity, used only when the cache map is first built.
     */
    private static int INITIAL_CAPACITY = 2;

    private static Context sContext;

    public static synchronized <T> T getService(Class<T> service) {
        if (service == null) {
            throw new RuntimeException("getService class must not null");
        }
        String serviceName = service.getName();
        // A cached proxy is returned as is, so repeated calls for one interface yield the same
        // object.
        if (sServerMap != null && sServerMap.containsKey(serviceName)) {
            return (T) sServerMap.get(serviceName);
        }
        Object obj = Proxy.newProxyInstance(service.getClassLoader(), new Class[] { service },
                new IpcProxy(service));
        if (sServerMap == null) {
            sServerMap = new HashMap<String, Object>(INITIAL_CAPACITY);
        }
        sServerMap.put(serviceName, obj);
        return (T) obj;
    }

    public static synchronized <T> T getService(Class<T> service, String channelName) {
        if (service == null) {
            throw new RuntimeException("getService class must not null");
        }
        // For interface com.example.Foo and channel "main" the key is "com.example.Foo:main", kept
        // apart from the channel-less key "com.example.Foo"; a null channel gives
        // "com.example.Foo:null".
        String serviceName = service.getName() + ":" + channelName;
        if (sServerMap != null && sServerMap.containsKey(serviceName)) {
            return (T) sServerMap.get(serviceName);
        }
        IpcProxy ipcProxy = new IpcProxy(service);
        // The channel name is set on the handler before the proxy is built around it.
        ipcProxy.setChannelName(channelName);
        Object obj = Proxy.newProxyInstance(service.getClassLoader(), new Class[] { service },
                ipcProxy);
        if (sServerMap == null) {
            sServerMap = new HashMap<String, Object>(INITIAL_CAPACITY);
        }
        sServerMap.put(serviceName, obj);
        return (T) obj;
    }

    public static synchronized void init(Context context) {
        // Only the first init takes effect; contexts passed in later calls are ignored.
        if (sContext != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        sContext = appContext == null ? context : appContext;
    }

    public static Context getContext() {
        if (sContext == null) {
            try {
                // Without init, reflection calls
                // ActivityThread.currentActivityThread().getApplication(); any failure is logged
                // and null is returned.
                Class activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread")
                        .invoke(activityThreadClass);
                sContext = (Context) activityThread.getClass().getMethod("getApplication")
                        .invoke(activityThread);
                IpcLogger.d("OkIpc", "invoke getContext success");
            } catch (Throwable x) {
                IpcLogger.e("OkIpc", "getContext error", x);
            }
        }
        return sContext;
    }

    public static boolean isChannelConnected(String channelName) {
        IpcChannel channel =
                ClientChannelManager.getInstance().createClientChannel(channelName, null);
        if (channel == null) {
            IpcLogger.e("OkIpc", "isChannelConnected fail, channel not found " + channelName);
            return false;
        }
        return channel.isConnected();
    }

    public static boolean registerChannelListener(String channelName, IpcListener listener) {
        if (listener == null) {
            IpcLogger.e("OkIpc", "addIpcListener fail, listener null");
            return false;
        }

        IpcChannel channel =
                ClientChannelManager.getInstance().createClientChannel(channelName, null);
        if (channel == null) {
            IpcLogger.e("OkIpc", "addIpcListener fail, channel not found " + channelName);
            return false;
        }
        channel.addListener(listener);
        return true;
    }

    public static boolean unregisterChannelListener(String channelName, IpcListener listener) {
        if (listener == null) {
            IpcLogger.e("OkIpc", "removeIpcListener fail, listener null");
            return false;
        }

        IpcChannel channel =
                ClientChannelManager.getInstance().createClientChannel(channelName, null);
        if (channel == null) {
            IpcLogger.e("OkIpc", "removeIpcListener fail, channel not found " + channelName);
            return false;
        }
        channel.removeListener(listener);
        return true;
    }

    // 只影响之后新建的服务缓存容量, 非正数时保持原值
    public static void setInitialCapacity(int size) {
        INITIAL_CAPACITY = size <= 0 ? INITIAL_CAPACITY : size;
    }
}

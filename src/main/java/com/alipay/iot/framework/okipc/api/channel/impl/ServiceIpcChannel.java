/*
 * Runs the bundle channel over a bound service named by package and class, with remote calls going
 * to its ICaller binder. connect starts the service, then binds and returns at once; the binding
 * completes later in onServiceConnected, which sets the caller and runs onConnected to bind and
 * drain queued writes. A failed start or bind goes to onConnectionFailed, and a lost service is
 * released and reported through onDisconnected.
 */
package com.alipay.iot.framework.okipc.api.channel.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.alipay.iot.framework.okipc.api.ICaller;
import com.alipay.iot.framework.okipc.api.OkIpc;
import com.alipay.iot.framework.okipc.api.logger.IpcLogger;

public class ServiceIpcChannel extends BundleIpcChannel implements ServiceConnection {

    private static final String TAG = "ServiceIpcChannel";
    private final ComponentName mComponentName;
    private IBinder mIpcBinder;
    private ICaller mService;
    private boolean isConnecting = false;
    private boolean isStop = false;
    private boolean isBound = false;

    public ServiceIpcChannel(String channelName) {
        addChannelName(channelName);
        if(channelName.startsWith("service://")){
            channelName = channelName.substring(10);
            addChannelName(channelName);
        }
        String[] sp = channelName.split("/");
        mComponentName = new ComponentName(sp[0], sp[1]);
    }

    @Override
    protected Bundle call(String method, String arg, Bundle extras) throws Throwable {
        return mService.call(method, arg, extras);
    }

    @Override
    public boolean isSupportMainThread() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return isConnecting;
    }

    @Override
    public boolean isConnected() {
        // True once onServiceConnected has set the caller; a pending bind shows only in
        // isConnecting.
        return mService != null;
    }

    @Override
    public void connect() {
        if (mService != null) {
            return;
        }
        isConnecting = true;
        Context ctx = OkIpc.getContext();
        try {
            Intent intent = new Intent();
            intent.setComponent(mComponentName);
            ctx.startService(intent);
        } catch (Throwable startFail) {
            IpcLogger.w(TAG, "startService error", startFail);
            onConnectionFailed();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(mComponentName);
        // isBound is set whatever bindService returns, so release tries unbindService in either
        // case.
        boolean ret = ctx.bindService(intent, this, Context.BIND_AUTO_CREATE);
        isBound = true;
        IpcLogger.i(TAG, "bindService ret=" + ret);
        if (!ret) {
            onConnectionFailed();
        }
    }

    @Override
    public void stop() {
        isStop = true;
        release();
    }

    @Override
    protected void release() {
        isConnecting = false;
        // unbindService errors are logged and ignored, so the fields below are cleared anyway.
        if (isBound || mService != null) {
            isBound = false;
            try {
                OkIpc.getContext().unbindService(this);
            } catch (Exception e) {
                IpcLogger.e(TAG, "disconnect error", e);
            }
        }
        mService = null;
        mIpcBinder = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IpcLogger.i(TAG, "onServiceConnected " + name);
        mIpcBinder = service;
        mService = ICaller.Stub.asInterface(service);
        isConnecting = false;
        onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Releases the binding before reporting, so isConnected is already false when
        // onDisconnected runs.
        isConnecting = false;
        IpcLogger.i(TAG, "onServiceDisconnected " + name);
        release();
        onDisconnected();
    }

    @Override
    public void onBindingDied(ComponentName name) {
        IpcLogger.i(TAG, "onServiceDisconnected " + name);
    }
}

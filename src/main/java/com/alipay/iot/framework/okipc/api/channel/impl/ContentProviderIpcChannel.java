/*
 * Runs the bundle channel over a content provider: every remote call goes to
 * ContentProviderClient.call on the channel's URI. connect acquires an unstable client, retrying a
 * few times, and reads the provider binder from the client by reflection so it can watch for the
 * provider process dying. A death releases the client and, unless stop was called, reports a
 * disconnect. Packets with a negative timeout are written on the calling thread through syncWrite,
 * which reconnects first if needed and turns the reply into a value or an exception.
 */
package com.alipay.iot.framework.okipc.api.channel.impl;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.framework.okipc.api.OkIpc;
import com.alipay.iot.framework.okipc.api.exception.IpcException;
import com.alipay.iot.framework.okipc.api.exception.IpcInvocationTargetException;
import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.protocol.BundleDataPacker;
import com.alipay.iot.framework.okipc.api.protocol.Packet;

import java.lang.reflect.Field;

public class ContentProviderIpcChannel extends BundleIpcChannel  {
    private static final String TAG = "ContentProviderIpcChannel";
    private final Uri mUri;
    private ContentProviderClient mClient;
    private static final int MAX_RETRY_COUNT = 3;
    private IBinder mIContentProviderBinder;
    // stopped by client
    private boolean isStop = false;
    private static final boolean isDebug = false;
    /**
     * Runs when the provider process dies; only a death not preceded by stop fires onDisconnected.
     */
    private final IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            IpcLogger.w(TAG, "binderDied free client, isStop=" + isStop);
            freeClient(!isStop);
        }
    };

    public ContentProviderIpcChannel(String channelName) {
        addChannelName(channelName);
        if (!channelName.startsWith("content://")) {
            channelName = "content://" + channelName;
            addChannelName(channelName);
        }
        this.mUri = Uri.parse(channelName);
    }


    @Override
    public boolean isSync(Packet packet) {
        return packet != null && packet.getTimeout() < 0;
    }

    @Override
    public Object syncWrite(Packet packet, ClassLoader classLoader) throws IpcException {
        // Reconnects inline; the RuntimeException connect throws when no client can be acquired is
        // not caught below.
        if (!isConnected()) {
            this.release();
            this.connect();
        }
        try {
            Bundle bundle = remoteWrite(packet, classLoader);
            if (bundle == null) {
                throw new IpcException("UNKNOWN_IPC_ERROR", "ipc response null");
            }
            Packet resultPacket = BundleDataPacker.getInstance().load(bundle);
            if (resultPacket == null) {
                throw new IpcException("LOAD_IPC_ERROR", "ipc packet load error");
            } else {
                Throwable e = resultPacket.getException();
                // Any exception in the reply is thrown, wrapped as IpcInvocationTargetException
                // when needed, whatever the sub code.
                if (e != null) {
                    if (!(e instanceof IpcInvocationTargetException)) {
                        e = new IpcInvocationTargetException(resultPacket.getSubCode(), resultPacket.getSubMessage(), e);
                    }
                    throw (IpcInvocationTargetException)e;
                }
                return resultPacket.getParams().isEmpty() ? null : resultPacket.getParams().get(0);
            }
        } catch (IpcException e) {
            throw e;
        } catch (Throwable throwable) {
            IpcLogger.e(TAG, throwable);
            throw new IpcInvocationTargetException("UNKNOWN_IPC_ERROR", "ipc response null", throwable);
        }
    }

    @Override
    protected Bundle call(String method, String arg, Bundle extras) throws Throwable {
        return mClient.call(method, arg, extras);
    }

    @Override
    public void connect() {
        synchronized (this) {
            if (mClient != null) {
                IpcLogger.i(TAG, "connect ignore, already connected");
                return;
            }
            long l = SystemClock.uptimeMillis();
            ContentProviderClient cpc = ensureAcquireContentProvider(OkIpc.getContext(), mUri);
            IpcLogger.i(TAG, "connect time " + (SystemClock.uptimeMillis() - l) + "; ret=" + (cpc != null));
            if (cpc != null) {
                mClient = cpc;
                isStop = false;
                // If reflection fails the binder stays null, and isConnected then reports true for
                // as long as the client exists.
                IInterface iContentProvider = getIContentProvider(cpc);
                if(iContentProvider != null){
                    mIContentProviderBinder = iContentProvider.asBinder();
                    try {
                        mIContentProviderBinder.linkToDeath(mDeathRecipient, 0);
                    } catch (RemoteException e) {
                        IpcLogger.w(TAG, "linkToDeath fail", e);
                    }
                }

            } else {
                throw new RuntimeException("connect fail " + mUri);
            }
        }
        onConnected();
    }

    /**
     * Reads the client's private mContentProvider field, returning null on any failure.
     */
    private IInterface getIContentProvider(ContentProviderClient client) {
        try {
            Field field = ContentProviderClient.class.getDeclaredField("mContentProvider");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return (IInterface) field.get(client);
        } catch (Throwable e) {
            IpcLogger.w(TAG, e);
        }
        return null;
    }

    @Override
    public void stop() {
        IpcLogger.i(TAG, "stop isStop=" + isStop);
        isStop = true;
        freeClient(false);
    }

    @Override
    protected void release() {
        synchronized (this) {
            if (mClient == null) {
                return;
            }
            if (mIContentProviderBinder != null) {
                try {
                    mIContentProviderBinder.unlinkToDeath(mDeathRecipient, 0);
                } catch (Throwable fail) {
                    IpcLogger.w(TAG, "unlinkToDeath fail", fail);
                }
                mIContentProviderBinder = null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mClient.release();
            } else {
                mClient.release();
            }
            mClient = null;
        }
    }

    private void freeClient(boolean fireEvent) {
        release();
        if (fireEvent) {
            onDisconnected();
        }
    }

    @Override
    public boolean isConnected() {
        // Connected while the provider binder is alive, or whenever that binder is unknown.
        if (mClient != null) {
            return mIContentProviderBinder == null || mIContentProviderBinder.isBinderAlive();
        }
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean isSupportMainThread() {
        return true;
    }

    @Override
    protected boolean isSupportRetryWrite() {
        return false;
    }

    //acquireUnstableContentProviderClient
    private static ContentProviderClient acquireContentProviderClient(Context context, Uri mUri) {
        return context.getContentResolver().acquireUnstableContentProviderClient(mUri);
    }

    /**
     * One attempt plus up to MAX_RETRY_COUNT retries 100 ms apart: at most four acquire calls and
     * 300 ms of sleep before null is returned.
     */
    private static ContentProviderClient ensureAcquireContentProvider(Context ctx, Uri uri) {
        // retry up to MAX_RETRY_COUNT times
        int count = 0;
        ContentProviderClient client;
        do {
            client = acquireContentProviderClient(ctx, uri);
            if (client != null) {
                break;
            }
            if (count >= MAX_RETRY_COUNT) {
                break;
            }
            SystemClock.sleep(100);
            count++;
            IpcLogger.i(TAG, "retry acquireContentProviderClient " + uri + "; count=" + count);
        } while (true);
        return client;
    }
}

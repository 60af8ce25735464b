/*
 * Carries Packets to a remote process as Bundles through the subclass's call method, and tracks
 * each async write with an IpcServerFuture kept in mFutureMap under the packet's mid. asyncWrite
 * registers the future and then, on a task posted to ThreadManager.serially, either sends at once
 * through doTask or queues the packet and starts connect. onConnected first hands the receiver
 * binder over in bind and then drains the queue, while onConnectionFailed drains it by failing
 * each waiting future. A reply arrives either as the return value of the call, handled in doTask,
 * or later as a push into mReceiver; whichever brings a RESULT packet removes the future and
 * completes it.
 */
package com.alipay.iot.framework.okipc.api.channel.impl;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;

import com.alipay.iot.framework.okipc.api.IReceiver;
import com.alipay.iot.framework.okipc.api.OkIpc;
import com.alipay.iot.framework.okipc.api.anonymous.AnonymousMemory;
import com.alipay.iot.framework.okipc.api.channel.BaseIpcChannel;
import com.alipay.iot.framework.okipc.api.channel.IpcFuture;
import com.alipay.iot.framework.okipc.api.channel.IpcServerFuture;
import com.alipay.iot.framework.okipc.api.config.Const;
import com.alipay.iot.framework.okipc.api.exception.IpcException;
import com.alipay.iot.framework.okipc.api.exception.IpcInvocationTargetException;
import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.protocol.BundleDataPacker;
import com.alipay.iot.framework.okipc.api.protocol.Packet;
import com.alipay.iot.framework.okipc.api.thread.ThreadManager;
import com.alipay.iot.framework.okipc.api.util.MemoryFileHelper;
import com.alipay.iot.framework.okipc.api.util.ParcelableUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BundleIpcChannel extends BaseIpcChannel {

    /**
     * Uses the runtime subclass's simple name, so log lines name the concrete channel.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Binder handed to the remote side in bind so it can push packets back; both entry points
     * complete a waiting future only for a RESULT packet, leave it registered for any other type,
     * and pass every loaded packet to onRead whether or not a future matched.
     */
    protected final IReceiver.Stub mReceiver = new IReceiver.Stub() {

        @Override
        public void onReceive(Bundle bundle) throws RemoteException {
            if (bundle != null) {
                // ensure the right class loader
                bundle.setClassLoader(getClassLoader(null));
            }
            Packet packet = BundleDataPacker.getInstance().load(bundle);
            // A bundle that does not load into a packet is dropped without reaching onRead.
            if (packet == null) {
                return;
            }
            String mid = packet.getMid();
            IpcServerFuture future;
            synchronized (mFutureMap) {
                future = mFutureMap.get(mid);
            }
            if (future != null) {
                if (packet.header.type == Packet.PacketType.RESULT) {
                    synchronized (mFutureMap) {
                        mFutureMap.remove(mid);
                    }
                    future.setResult(packet.getParams().isEmpty() ? null : packet.getParams().get(0));
                }
            } else {
                IpcLogger.w(TAG, "receive, but future not found, mid=" + mid);
            }
            onRead(packet);
        }

        // Unlike onReceive, the mid arrives as its own argument, so the future, and with it the
        // writer's class loader, is found before the bundle is unpacked.
        @Override
        public void onReceiveV2(String id, Bundle bundle) throws RemoteException {
            IpcServerFuture future;
            synchronized (mFutureMap) {
                future = mFutureMap.get(id);
            }
            if (bundle != null) {
                // ensure the right class loader
                bundle.setClassLoader(getClassLoader(future));
            }
            Packet packet = BundleDataPacker.getInstance().load(bundle);
            if (packet == null) {
                return;
            }
            if (future != null) {
                if (packet.header.type == Packet.PacketType.RESULT) {
                    synchronized (mFutureMap) {
                        mFutureMap.remove(id);
                    }
                    future.setResult(packet.getParams().isEmpty() ? null : packet.getParams().get(0));
                }
            } else {
                IpcLogger.w(TAG, "receive, but future not found, mid=" + id);
            }
            onRead(packet);
        }
    };
    /**
     * Sent as the arg of every remote call and given as the last argument to
     * ThreadManager.serially.
     */
    protected String getId() {
        return this.toString();
    }
    /**
     * Total attempts remoteWrite makes on DeadObjectException: the first two failures reconnect
     * and resend, the third is rethrown; applies only when isSupportRetryWrite returns true.
     */
    private static final int MAX_RETRY_WRITE = 3;
    /**
     * Futures awaiting a result, keyed by packet mid; a plain HashMap, so every access
     * synchronizes on the map itself, and this class removes an entry whenever it completes or
     * fails that future.
     */
    private final Map<String, IpcServerFuture> mFutureMap = new HashMap<>(10);
    /**
     * Packets written while disconnected; only the packet is queued, its future stays in
     * mFutureMap until the queue is drained.
     */
    private final Queue<Packet> mWriteQueue = new ConcurrentLinkedQueue<>();

    @Override
    protected void onConnected() {
        bind();
        // bind runs first, so the receiver binder is handed over before any queued packet is sent.
        if (!mWriteQueue.isEmpty()) {
            IpcLogger.i(TAG, "onConnected wait to write queue size " + mWriteQueue.size());
            ThreadManager.serially(new Runnable() {
                @Override
                public void run() {
                    // If the connection dropped again before this task ran, the packets stay
                    // queued for the next connect outcome.
                    if (!isConnected()) {
                        return;
                    }
                    while (true) {
                        Packet packet = mWriteQueue.poll();
                        if (packet == null) {
                            return;
                        }
                        IpcServerFuture future = null;
                        synchronized (mFutureMap) {
                            future = mFutureMap.get(packet.getMid());
                        }
                        // A packet whose future is no longer registered is dropped unsent.
                        if (future == null) {
                            continue;
                        }
                        doTask(future, packet);
                    }
                }
            }, "doTask",  getId());
        }
        // Called once the drain is scheduled, not after it finishes.
        super.onConnected();
    }

    /**
     * Prefers the loader the writer gave to asyncWrite, else the one that loaded OkIpc, so result
     * parcelables from the writer's code can be unpacked.
     */
    protected ClassLoader getClassLoader(IpcFuture future) {
        ClassLoader contextClassLoader = null;
        if (future != null) {
            contextClassLoader = future.getClassLoader();
        }
        if (contextClassLoader == null) {
            contextClassLoader = OkIpc.class.getClassLoader();
        }
        return contextClassLoader;
    }

    @Override
    protected void onConnectionFailed() {
        if (!mWriteQueue.isEmpty()) {
            IpcLogger.i(TAG, "onConnectionFailed wait to write queue size " + mWriteQueue.size());
            ThreadManager.serially(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        Packet packet = mWriteQueue.poll();
                        if (packet == null) {
                            return;
                        }
                        IpcServerFuture future = null;
                        synchronized (mFutureMap) {
                            future = mFutureMap.remove(packet.getMid());
                        }
                        if (future == null) {
                            continue;
                        }
                        // The future was removed just above, so a late reply for this mid is only
                        // logged as not found.
                        future.fail("IPC_CONNECT_FAIL_ERROR", BundleIpcChannel.this.getClass().getSimpleName() + " connect fail");
                    }
                }
            }, "doTask",  getId());
        }
        super.onConnectionFailed();
    }

    /**
     * Registers mReceiver with protocol version 2, then merges every key of the reply into
     * mChannelInfo, creating it on the first bind and overwriting equal keys later. Any throwable
     * is logged and swallowed, so connecting goes on; onBind is then skipped, yet it does run with
     * null when the reply is null.
     */
    private void bind() {
        try {
            Bundle bundle = new Bundle();
            bundle.putBinder("__key_ipc_receiver__", mReceiver.asBinder());
            bundle.putInt("__key_ipc_version__", 2);
            bundle = call("$IPC__bind", getId(), bundle);
            
            IpcLogger.i(TAG, "bind success " + bundle);
            if (bundle != null) {
                //important ensure classloader
                bundle.setClassLoader(getClass().getClassLoader());
                Map<String, Object> channelInfo = new HashMap<>();
                for (String key : bundle.keySet()) {
                    channelInfo.put(key, bundle.get(key));
                }
                if (mChannelInfo == null) {
                    mChannelInfo = channelInfo;
                } else {
                    mChannelInfo.putAll(channelInfo);
                }
            }
            onBind(bundle);
        } catch (Throwable e) {
            IpcLogger.w(TAG, "bind error", e);
        }
    }

    /**
     * Hook for subclasses; the bundle may be null.
     */
    protected void onBind(Bundle bundle) {
    }

    /**
     * Returns the raw reply bundle with the given loader set. Large data always goes through
     * largeInvoke; other data tries a direct call and falls back to largeInvoke when the
     * transaction is too large. Each retry resends the bundle dumped once at the top, since bundle
     * is reassigned only on success.
     */
    protected Bundle remoteWrite(Packet packet, ClassLoader loader) throws Throwable {
        Bundle bundle = BundleDataPacker.getInstance().dump(packet);
        long time = SystemClock.uptimeMillis();
        int i = 0;
        while (true) {
            try {
                // data type 1 goes through anonymous shared memory
                if (packet.getDataType() == Const.DATA_TYPE_LARGE) {
                    bundle = largeInvoke(bundle);
                } else {
                    try {
                        bundle = call("$ipc_invoke", getId(), bundle);
                    } catch (TransactionTooLargeException e) {
                        IpcLogger.w(TAG, "TransactionTooLargeException error", e);
                        bundle = largeInvoke(bundle);
                    }
                }
                break;
            } catch (DeadObjectException e) {
                IpcLogger.w(TAG, "DeadObjectException error " + e.getMessage());
                i++;
                // With the default isSupportRetryWrite of false, the first DeadObjectException is
                // rethrown.
                if (i < MAX_RETRY_WRITE && isSupportRetryWrite()) {
                    release();
                    connect();
                } else {
                    throw e;
                }
            }
        }
        if (bundle != null) {
            // ensure the right class loader;
            bundle.setClassLoader(loader);
        }
        IpcLogger.i(TAG, "connect time " + (SystemClock.uptimeMillis() - time) + "; retry=" + i);
        return bundle;
    }

    @Override
    public IpcFuture<?> asyncWrite(final Packet packet, final ClassLoader loader) {
        final String mid = packet.getMid();
        final IpcServerFuture future = new IpcServerFuture<>(ThreadManager.getThreadHandler());
        future.setClassLoader(loader);

        synchronized (mFutureMap) {
            mFutureMap.put(mid, future);
        }
        long timeout = packet.getTimeout();
        if (timeout == 0L) {
            timeout = 30000L;
        }
        if (timeout > 0L) {
            future.setTimeout(timeout);
            future.startTimeoutTimer();
        }
        ThreadManager.serially(new Runnable() {
            @Override
            public void run() {
                if (isConnected()) {
                    doTask(future, packet);
                } else {
                    // Only starts connecting; the queued packet is later sent from onConnected or
                    // failed from onConnectionFailed.
                    mWriteQueue.offer(packet);
                    connect();
                }
            }
        }, "asyncWrite",  getId());
        return future;
    }

    /**
     * Every failure path removes the mid before failing the future. A reply that is not a RESULT
     * leaves the future registered, to be completed by a later push into mReceiver or by its
     * timer.
     */
    private void doTask(IpcServerFuture future, final Packet packet) {
        String mid = packet.getMid();
        Bundle result = null;
        try {
            result = remoteWrite(packet, getClassLoader(future));
        } catch (IpcException e) {
            synchronized (mFutureMap) {
                mFutureMap.remove(mid);
            }
            // Only an IpcInvocationTargetException is passed on as the cause; other IpcExceptions
            // fail with code and message alone.
            if (e instanceof IpcInvocationTargetException) {
                future.fail(e.getSubCode(), e.getMessage(), e);
            } else {
                future.fail(e.getSubCode(), e.getMessage(), null);
            }
            return;
        } catch (Throwable e) {
            IpcLogger.e(TAG, "ipc write error", e);
            synchronized (mFutureMap) {
                mFutureMap.remove(mid);
            }
            future.fail(
                    "UNKNOWN_IPC_ERROR",
                    "ipc response null",
                    new IpcInvocationTargetException("UNKNOWN_IPC_ERROR",
                            "ipc response null:" + e.getMessage(),
                            e));
            return;
        }

        if (result == null) {
            synchronized (mFutureMap) {
                mFutureMap.remove(mid);
            }
            future.fail(
                    "UNKNOWN_IPC_ERROR",
                    "ipc response null");
            return;
        }
        Packet resultPacket = BundleDataPacker.getInstance().load(result);
        if (resultPacket == null) {
            synchronized (mFutureMap) {
                mFutureMap.remove(mid);
            }
            future.fail(
                    "LOAD_IPC_ERROR",
                    "ipc packet load error");
            return;
        }

        if (resultPacket.header.type == Packet.PacketType.RESULT) {
            synchronized (mFutureMap) {
                mFutureMap.remove(mid);
            }
            // A non-null sub code marks a remote failure; a foreign exception is wrapped so the
            // future gets an IpcInvocationTargetException or null.
            if (resultPacket.getSubCode() != null) {
                Throwable e = resultPacket.getException();
                if (e != null && !(e instanceof IpcInvocationTargetException)) {
                    e = new IpcInvocationTargetException(resultPacket.getSubCode(), resultPacket.getSubMessage(), e);
                }
                future.fail(resultPacket.getSubCode(), resultPacket.getSubMessage(), e);
            } else {
                future.setResult(resultPacket.getParams().isEmpty() ? null : resultPacket.getParams().get(0));
            }
        }
    }

    /**
     * Marshals the whole bundle to bytes, copies them into an anonymous shared memory region of
     * exactly that length and sends only its file descriptor and byte count; a 2 MB bundle thus
     * travels as a bundle of two entries. The memory is closed in finally once the call has
     * returned or thrown.
     */
    private Bundle largeInvoke(Bundle bundle) throws Throwable {
        byte[] allBytes = ParcelableUtils.marshall(bundle);
        if (allBytes == null) {
            IpcLogger.w(TAG, "largeInvoke fail, marshall null");
            throw new IpcException("MARSHALL_ERROR", "marshall bundle error");
        }
        AnonymousMemory memory = null;
        try {
            Bundle memoryBundle = new Bundle();
            memory = MemoryFileHelper.createAnonymousMemory("okipc_channel", allBytes.length);
            if (memory == null) {
                IpcLogger.w(TAG, "largeInvoke fail, createMemoryFile null");
                throw new IpcException("CREATE_MEMORY_FILE_ERROR", "largeInvoke fail");
            }
            memory.writeBytes(allBytes, 0, 0, allBytes.length);
            memoryBundle.putParcelable("__memory_file__", memory.getParcelFileDescriptor());
            memoryBundle.putInt("__memory_file_size__", allBytes.length);
            return this.call("$ipc_large_invoke", getId(), memoryBundle);
        } finally {
            if (memory != null) {
                memory.close();
            }
        }
    }

    /**
     * Makes one synchronous remote call with the method name, this channel's id and the payload.
     */
    protected abstract Bundle call(String method, String arg, Bundle extras) throws Throwable;

    /**
     * Drops the current connection; remoteWrite calls it before reconnecting on a retry.
     */
    protected abstract void release();

    /**
     * Return true to let remoteWrite reconnect and resend after a DeadObjectException.
     */
    protected boolean isSupportRetryWrite() {
        return false;
    }

}

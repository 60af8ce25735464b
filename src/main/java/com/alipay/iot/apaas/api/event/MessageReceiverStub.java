/*
 * IPC receiver that decodes each incoming Bundle into an EventMessage and routes it by event name
 * on a background thread. A receiver registered for the event name takes priority. Messages with
 * no matching registration go to the single fallback receiver set through setMessageReceiver, or
 * are logged and dropped if none is set. The registration map has its own lock, so registering can
 * happen while dispatch runs.
 */
package com.alipay.iot.apaas.api.event;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;

import com.alipay.iot.apaas.api.IPCReceiver;
import com.alipay.iot.apaas.api.tools.log.Log;

import java.util.HashMap;
import java.util.Map;

public class MessageReceiverStub extends IPCReceiver.Stub {
    private static final String TAG = MessageReceiverStub.class.getSimpleName();
    private MessageReceiver mMessageReceiver;
    /**
     * One receiver per event name; a later registration for the same name replaces the earlier
     * one.
     */
    private Map<String, MessageReceiver> innerReceiverList = new HashMap<>();

    public void registerInnerMessageReceiver(String action, MessageReceiver receiver) {
        synchronized (innerReceiverList) {
            innerReceiverList.put(action, receiver);
        }
    }

    public void unregisterInnerMessageReceiver(String action) {
        synchronized (innerReceiverList) {
            innerReceiverList.remove(action);
        }
    }

    @Override
    public void onReceive(Bundle bundle) throws RemoteException {
        // This lock covers only logging and queueing; the dispatch itself runs later on the pool
        // without holding it.
        synchronized (this) {
            Log.i(TAG, "onEvent:" + bundle);

            if (bundle == null) {
                return;
            }

            // Dispatch is handed to the shared AsyncTask pool so the binder thread returns at
            // once; because that pool is multi-threaded, messages may be delivered out of arrival
            // order.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventMessage message = new EventMessage();
                        message.fromBundle(bundle);

                        String eventName = message.eventName;

                        MessageReceiver receiver;
                        synchronized (innerReceiverList) {
                            // HashMap accepts a null key, so a message with no name can match a
                            // receiver registered under null.
                            receiver = innerReceiverList.get(eventName);
                        }

                        if (receiver == null) {
                            if (mMessageReceiver != null) {
                                mMessageReceiver.onReceive(message);
                            } else {
                                Log.e(TAG, "out receiver is null");
                            }
                        } else {
                            receiver.onReceive(message);
                        }
                    } catch (Throwable e) {
                        // Exceptions from receivers are caught and only logged, so one failing
                        // receiver does not stop later messages.
                        Log.i(TAG, e.toString());
                    }
                }
            });
        }
    }

    public void setMessageReceiver(MessageReceiver receiver) {
        this.mMessageReceiver = receiver;
    }
}

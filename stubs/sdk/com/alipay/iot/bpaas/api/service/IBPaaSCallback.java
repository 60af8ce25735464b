// Stand-in for the wire contract of the BPaaS host's answers (a response bundle, or an event), in AIDL shape.
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Carries the host's answers back to a client over Binder. Stub.onTransact reads each call from a
 * Parcel: the interface token, any strings, then a 1 or 0 flag in front of an optional Bundle. It
 * then calls onResponse or onEvent. Proxy writes the same layout one-way, so the sender never
 * waits for a reply.
 */
public interface IBPaaSCallback extends IInterface {
    void onResponse(Bundle response) throws RemoteException;

    void onEvent(String eventId, String data, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements IBPaaSCallback {
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IBPaaSCallback";
        static final int TRANSACTION_onResponse = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onEvent = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBPaaSCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBPaaSCallback ? (IBPaaSCallback) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResponse: {
                    data.enforceInterface(DESCRIPTOR);
                    onResponse(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                }
                case TRANSACTION_onEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    String eventId = data.readString();
                    String eventData = data.readString();
                    onEvent(eventId, eventData, data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBPaaSCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResponse(Bundle response) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBPaaSService.Stub.writeBundle(data, response);
                    mRemote.transact(TRANSACTION_onResponse, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onEvent(String eventId, String eventData, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(eventId);
                    data.writeString(eventData);
                    IBPaaSService.Stub.writeBundle(data, extras);
                    mRemote.transact(TRANSACTION_onEvent, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}

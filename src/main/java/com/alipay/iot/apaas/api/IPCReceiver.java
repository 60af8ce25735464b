/*
 * Binder interface whose one method, onReceive, delivers a Bundle across processes. Proxy writes
 * the interface token, then a presence flag: 1 followed by the bundle contents, or 0 alone for
 * null. Stub reads the flag before deciding whether to rebuild a Bundle, so a null bundle arrives
 * as null. Both sides share TRANSACTION_onReceive and a blocking transact. asInterface returns the
 * local Stub or a Proxy.
 */
package com.alipay.iot.apaas.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IPC机制回调
 */
public interface IPCReceiver extends IInterface {
    /**
     * Subclasses supply onReceive, and the Stub turns incoming transactions into that call.
     */
    abstract class Stub extends Binder implements IPCReceiver {
        private static final String DESCRIPTOR = "com.alipay.iot.apaas.api.IPCReceiver";
        static final int TRANSACTION_onReceive = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPCReceiver interface,
         * generating a proxy if needed.
         */
        public static IPCReceiver asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when obj is a Stub in this process attached under this descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPCReceiver))) {
                return ((IPCReceiver) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onReceive: {
                    // Rejects a parcel whose interface token does not match.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // The int flag comes first. Reading a Bundle without checking it would misread
                    // a null send.
                    if ((0 != data.readInt())) {
                        // Bundle.CREATOR reads the contents that Proxy wrote with writeToParcel.
                        _arg0 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onReceive(_arg0);
                    // Written after onReceive returns, so the blocking Proxy call completes only
                    // when the handler has finished.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPCReceiver {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onReceive(Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Example: a null bundle sends just 0, and a non-null one sends 1 followed by
                    // its contents.
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes the caller wait for the remote onReceive. readException then
                    // rethrows anything it recorded.
                    mRemote.transact(Stub.TRANSACTION_onReceive, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onReceive(Bundle data) throws RemoteException;
}

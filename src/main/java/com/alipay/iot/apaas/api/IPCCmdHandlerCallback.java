/*
 * Binder interface with a single call, sendToAPaaS, that carries one string back to whoever
 * supplied the callback, as the callback argument of IPCCmdHandler.invokeAsync. Stub receives and
 * unpacks the call. Proxy writes the interface token and the string, then sends them with a
 * blocking transact. asInterface returns the local Stub when the binder is in this process, and a
 * Proxy otherwise.
 */
package com.alipay.iot.apaas.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCCmdHandlerCallback extends IInterface {
    abstract class Stub extends Binder implements IPCCmdHandlerCallback {
        private static final String DESCRIPTOR = "com.alipay.iot.apaas.api.IPCCmdHandlerCallback";
        /**
         * The only transaction code. Stub and Proxy must use the same value.
         */
        static final int TRANSACTION_sendToAPaaS = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Attaching under DESCRIPTOR is what lets asInterface return this object directly
            // inside the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPCCmdHandlerCallback interface,
         * generating a proxy if needed.
         */
        public static IPCCmdHandlerCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only for a Stub in this process attached under the same descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPCCmdHandlerCallback))) {
                return ((IPCCmdHandlerCallback) iin);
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
                case TRANSACTION_sendToAPaaS: {
                    // Rejects a parcel whose interface token is not this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    // The string may be null: writeString and readString carry null through
                    // unchanged.
                    this.sendToAPaaS(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPCCmdHandlerCallback {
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
            public void sendToAPaaS(java.lang.String result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(result);
                    // Flag 0: the caller waits for the remote sendToAPaaS to finish, and
                    // readException then rethrows anything it recorded.
                    mRemote.transact(Stub.TRANSACTION_sendToAPaaS, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool whether or not transact succeeded.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void sendToAPaaS(java.lang.String result) throws RemoteException;
}

/*
 * Binder interface with two string calls: invokeAsync, which also passes a callback binder, and
 * invokeSync, which returns a string. Stub is the receiving side: onTransact checks the interface
 * token, unpacks the parcel in the same order Proxy writes it, and calls the implementation. Proxy
 * is the sending side: it writes the token and arguments, runs a blocking transact, rethrows any
 * remote exception and reads the result. asInterface returns the local object when the binder is
 * in this process, and wraps it in a Proxy otherwise.
 */
package com.alipay.iot.apaas.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCCmdHandler extends IInterface {
    abstract class Stub extends Binder implements IPCCmdHandler {
        private static final String DESCRIPTOR = "com.alipay.iot.apaas.api.IPCCmdHandler";
        /**
         * Transaction codes must match on both ends of the connection. invokeAsync is
         * FIRST_CALL_TRANSACTION and invokeSync is the next code.
         */
        static final int TRANSACTION_invokeAsync = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_invokeSync = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // attachInterface lets queryLocalInterface find this object, so callers in the same
            // process get it directly without parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPCCmdHandler interface,
         * generating a proxy if needed.
         */
        public static IPCCmdHandler asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when obj is a Stub in this process attached under the same descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPCCmdHandler))) {
                return ((IPCCmdHandler) iin);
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
                    // INTERFACE_TRANSACTION lets a remote caller ask which interface this binder
                    // implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_invokeAsync: {
                    // enforceInterface throws SecurityException if the caller's token differs from
                    // DESCRIPTOR, which rejects parcels meant for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    IPCCmdHandlerCallback _arg1;
                    // If Proxy wrote a null binder, readStrongBinder gives null and asInterface
                    // passes the null on as the callback.
                    _arg1 = IPCCmdHandlerCallback.Stub.asInterface(data.readStrongBinder());
                    this.invokeAsync(_arg0, _arg1);
                    // writeNoException writes the success header that Proxy's readException reads
                    // first.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_invokeSync: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.invokeSync(_arg0);
                    reply.writeNoException();
                    // The result follows the exception header, in the order Proxy reads them.
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IPCCmdHandler {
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
            public void invokeAsync(java.lang.String input, IPCCmdHandlerCallback callback) throws RemoteException {
                // Parcels come from a pool and are recycled in finally, even when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(input);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flag 0 makes this a two-way call. Despite its name, invokeAsync blocks until
                    // the remote onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_invokeAsync, _data, _reply, 0);
                    // Rethrows an exception recorded on the remote side.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String invokeSync(java.lang.String input) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(input);
                    mRemote.transact(Stub.TRANSACTION_invokeSync, _data, _reply, 0);
                    // The exception header is read before the result string, matching the order
                    // the Stub writes them.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    void invokeAsync(java.lang.String input, IPCCmdHandlerCallback callback) throws RemoteException;

    String invokeSync(java.lang.String input) throws RemoteException;
}

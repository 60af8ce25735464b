// Stand-in for the content service's AIDL interface: a function name and a JSON request in, a JSON answer out (now, or later through a callback).
package com.alipay.mapp.content.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Proxy writes the interface token, the function name, the JSON string and, where present, the
 * callback binder into a Parcel. Stub.onTransact reads them back in the same order and calls the
 * implementation, and the two synchronous calls write its string result into the reply.
 * asInterface returns the local object for an in-process binder and wraps any other binder in a
 * Proxy.
 */
public interface IContentService extends IInterface {
    void invoke(String funcName, String paramJson, IServiceCallback callback) throws RemoteException;

    String syncInvoke(String funcName, String paramJson) throws RemoteException;

    String syncInvokeWithCallback(String funcName, String paramJson, IServiceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IContentService {
        private static final String DESCRIPTOR = "com.alipay.mapp.content.service.IContentService";
        static final int TRANSACTION_invoke = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_syncInvoke = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_syncInvokeWithCallback = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IContentService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IContentService ? (IContentService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_invoke: {
                    data.enforceInterface(DESCRIPTOR);
                    String funcName = data.readString();
                    String paramJson = data.readString();
                    invoke(funcName, paramJson, IServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_syncInvoke: {
                    data.enforceInterface(DESCRIPTOR);
                    String funcName = data.readString();
                    String result = syncInvoke(funcName, data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_syncInvokeWithCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    String funcName = data.readString();
                    String paramJson = data.readString();
                    String result = syncInvokeWithCallback(funcName, paramJson,
                            IServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IContentService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void invoke(String funcName, String paramJson, IServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(funcName);
                    data.writeString(paramJson);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_invoke, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String syncInvoke(String funcName, String paramJson) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(funcName);
                    data.writeString(paramJson);
                    mRemote.transact(TRANSACTION_syncInvoke, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String syncInvokeWithCallback(String funcName, String paramJson, IServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(funcName);
                    data.writeString(paramJson);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_syncInvokeWithCallback, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

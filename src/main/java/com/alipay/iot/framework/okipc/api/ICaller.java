/*
 * Binder IPC contract with one operation, call, which sends a method string, an argument string
 * and an optional Bundle to another process and returns an optional Bundle. Clients get an ICaller
 * from asInterface: a Stub in the same process is returned directly, otherwise a Proxy writes the
 * arguments into a Parcel and transacts with code TRANSACTION_call. Stub.onTransact reads them
 * back in the same order, runs the concrete call and writes the result. Both sides mark a null
 * Bundle with an int 0 and a present one with an int 1 before its contents.
 */
package com.alipay.iot.framework.okipc.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICaller extends IInterface {
    public static abstract class Stub extends Binder implements ICaller {
        private static final String DESCRIPTOR = "com.alipay.iot.framework.okipc.api.ICaller";
        /**
         * Transaction code shared by Proxy and onTransact; if the two disagree, the call falls
         * through to Binder's default handling.
         */
        static final int TRANSACTION_call = 1;

        private static class Proxy implements ICaller {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public Bundle call(String method, String arg, Bundle bundle) throws RemoteException {
                Bundle result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must equal DESCRIPTOR, because onTransact checks it with
                    // enforceInterface before reading anything else.
                    data.writeInterfaceToken("com.alipay.iot.framework.okipc.api.ICaller");
                    data.writeString(method);
                    data.writeString(arg);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_call, data, reply, 0);
                    // Rethrows any exception the remote side recorded in the reply; otherwise the
                    // result flag int is read next.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICaller asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A null or non-ICaller local interface means the binder lives in another process, so
            // calls go through a Proxy.
            return (localInterface == null || !(localInterface instanceof ICaller)) ? new Proxy(iBinder) : (ICaller) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_call:
                    data.enforceInterface(DESCRIPTOR);
                    String method = data.readString();
                    String arg = data.readString();
                    Bundle bundle = null;
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    }
                    Bundle result = call(method, arg, bundle);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // Bundle as a return value.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    Bundle call(String method, String arg, Bundle bundle) throws RemoteException;
}

/*
 * A binder interface with a Stub for the receiving side and a Proxy for the calling side. The
 * Proxy writes the interface token, the optional id, and a flagged bundle into a Parcel and calls
 * transact. Stub.onTransact checks the token, reads the same fields in the same order, and calls
 * the implementation. Both calls use flags 0, so the caller waits for the reply, and an exception
 * written on the receiving side is rethrown by readException.
 */
package com.alipay.iot.framework.okipc.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback that a channel hands to the server in "$IPC__bind". The server pushes packets
 * back through it: onReceive carries the mid inside the packet, onReceiveV2 beside it.
 */
public interface IReceiver extends IInterface {
    public static abstract class Stub extends Binder implements IReceiver {
        /**
         * Both sides must use the same descriptor; it is written as the interface token and
         * checked by enforceInterface.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.framework.okipc.api.IReceiver";
        /**
         * The codes are matched by number across processes, so existing values must stay as they
         * are and any new call needs a new code.
         */
        static final int TRANSACTION_onReceive = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onReceiveV2 = IBinder.FIRST_CALL_TRANSACTION + 1;

        private static class Proxy implements IReceiver {
            private IBinder mRemote;

            /**
             * Wraps a binder from another process; every call on it is marshalled into a
             * transaction.
             */
            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onReceive(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, bundle);
                    // With flags 0 this blocks until the receiver's onTransact returns.
                    mRemote.transact(TRANSACTION_onReceive, data, reply, 0);
                    // If the receiving side wrote an exception into the reply, it is rethrown
                    // here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onReceiveV2(String id, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The id is written before the bundle, and the onReceiveV2 branch of
                    // onTransact reads it first.
                    data.writeString(id);
                    writeBundle(data, bundle);
                    mRemote.transact(TRANSACTION_onReceiveV2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static void writeBundle(Parcel data, Bundle bundle) {
                // A 1/0 flag comes before the optional bundle, as in ICaller.
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }
        }

        public Stub() {
            // Attaching registers this object so that queryLocalInterface in the same process
            // returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        public static IReceiver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Inside the same process the object is called directly with no parceling; otherwise a
            // Proxy wraps the binder.
            return (localInterface instanceof IReceiver) ? (IReceiver) localInterface : new Proxy(iBinder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onReceive: {
                    // If the caller's interface token does not match DESCRIPTOR, enforceInterface
                    // throws and the implementation is never called.
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag yields a null bundle, the reverse of writeBundle.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onReceive(bundle);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReceiveV2: {
                    data.enforceInterface(DESCRIPTOR);
                    String id = data.readString();
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    onReceiveV2(id, bundle);
                    reply.writeNoException();
                    return true;
                }
                // Answers a request for the interface descriptor.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Any unknown code is left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onReceive(Bundle bundle) throws RemoteException;

    void onReceiveV2(String id, Bundle bundle) throws RemoteException;
}

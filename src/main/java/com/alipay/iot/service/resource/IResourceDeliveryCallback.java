/*
 * Binder plumbing for a one-method callback. Proxy writes the interface token and the strings biz,
 * rpid and localPath in that order, sends them and waits for the reply. Stub.onTransact checks the
 * token, reads the three strings back in the same order and calls onResourceDelivered. asInterface
 * hands back the local object when the binder is in the same process, and wraps it in a Proxy
 * otherwise. The descriptor, the transaction code and the order of the strings must match on both
 * sides.
 */
package com.alipay.iot.service.resource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Told by the resource service when a resource registered through registerResourceDeliveryNotification has been delivered to the device.
 */
public interface IResourceDeliveryCallback extends IInterface {

    abstract class Stub extends Binder implements IResourceDeliveryCallback {
        /**
         * enforceInterface rejects a parcel whose interface token differs from this string, so
         * both sides must use the same text.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.service.resource.IResourceDeliveryCallback";
        static final int TRANSACTION_onResourceDelivered = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it when the caller is in the same process, so no parcels are written.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IResourceDeliveryCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof IResourceDeliveryCallback) {
                return (IResourceDeliveryCallback) iInterface;
            }
            // A binder from another process gets a Proxy, and each call then goes through
            // transact.
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResourceDelivered:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the strings are read as biz,
                    // rpid, localPath, matching the Proxy's write order.
                    this.onResourceDelivered(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                // Answers a query for the interface name with the descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IResourceDeliveryCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResourceDelivered(String biz, String rpid, String localPath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(biz);
                    data.writeString(rpid);
                    data.writeString(localPath);
                    // Flags 0 makes the call synchronous: it blocks until the remote onTransact
                    // has returned.
                    mRemote.transact(TRANSACTION_onResourceDelivered, data, reply, 0);
                    // Rethrows here an exception that the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onResourceDelivered(String biz, String rpid, String localPath) throws RemoteException;
}

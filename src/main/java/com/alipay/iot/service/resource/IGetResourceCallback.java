/*
 * Binder plumbing for a single callback method. The Proxy writes rpid, resultCode and localPath
 * after the interface token and transacts with flags 0, so the caller waits for the reply.
 * Stub.onTransact checks the token, reads the three values back in the same order, and calls
 * onGetResource on the implementation. asInterface returns the local object within one process and
 * a Proxy otherwise.
 */
package com.alipay.iot.service.resource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Answer to IResourceInterface.getResource: the resource id, a result code (0 = success) and the local path of the resource.
 */
public interface IGetResourceCallback extends IInterface {

    abstract class Stub extends Binder implements IGetResourceCallback {
        /**
         * Both sides must use the same descriptor; it is written as the interface token and
         * checked by enforceInterface.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.service.resource.IGetResourceCallback";
        static final int TRANSACTION_onGetResource = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Attaching lets queryLocalInterface in the same process return this object directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGetResourceCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Inside the same process the object is called directly with no parceling.
            if (iInterface instanceof IGetResourceCallback) {
                return (IGetResourceCallback) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onGetResource:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments from left to right, so the reads follow the Proxy's
                    // write order: string, int, string.
                    this.onGetResource(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                // Answers a request for the interface descriptor.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            // Any unknown code is left to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IGetResourceCallback {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGetResource(String rpid, int resultCode, String localPath) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(rpid);
                    data.writeInt(resultCode);
                    data.writeString(localPath);
                    // With flags 0 this blocks until the receiver returns, and readException then
                    // rethrows any exception written on the receiving side.
                    mRemote.transact(TRANSACTION_onGetResource, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onGetResource(String rpid, int resultCode, String localPath) throws RemoteException;
}

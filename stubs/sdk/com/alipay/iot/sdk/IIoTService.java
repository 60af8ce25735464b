// Stand-in for the wire contract between the IoT SDK and the on-device IoT service (com.alipay.iot.service), in AIDL shape.
package com.alipay.iot.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * A Binder contract with the IoT service. getDeviceInfo sends an ISV id and reads back an optional
 * Bundle behind a 1 or 0 flag. report sends three strings and a map, which the receiver reads with
 * this class's loader. Proxy and Stub.onTransact must keep the same field order. Both calls wait
 * for a reply, so a remote exception reaches the caller through readException.
 */
public interface IIoTService extends IInterface {
    /**
     * Registers the ISV with the service and answers the device identity: deviceId, itemId, productKey.
     */
    Bundle getDeviceInfo(String isvId) throws RemoteException;

    void report(String bizType, String subType, String eventId, Map ext) throws RemoteException;

    abstract class Stub extends Binder implements IIoTService {
        private static final String DESCRIPTOR = "com.alipay.iot.sdk.IIoTService";
        static final int TRANSACTION_getDeviceInfo = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_report = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIoTService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIoTService ? (IIoTService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getDeviceInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result = getDeviceInfo(data.readString());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_report: {
                    data.enforceInterface(DESCRIPTOR);
                    String bizType = data.readString();
                    String subType = data.readString();
                    String eventId = data.readString();
                    Map ext = data.readHashMap(getClass().getClassLoader());
                    report(bizType, subType, eventId, ext);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IIoTService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Bundle getDeviceInfo(String isvId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(isvId);
                    mRemote.transact(TRANSACTION_getDeviceInfo, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void report(String bizType, String subType, String eventId, Map ext) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(bizType);
                    data.writeString(subType);
                    data.writeString(eventId);
                    data.writeMap(ext);
                    mRemote.transact(TRANSACTION_report, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

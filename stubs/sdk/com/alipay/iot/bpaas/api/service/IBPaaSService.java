// Stand-in for the wire contract between the BPaaS SDK and the on-device BPaaS host (com.alipay.iot.service), in AIDL shape.
package com.alipay.iot.bpaas.api.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A Binder contract with two calls: init registers an app and waits for a reply Bundle, and
 * startService starts a host service whose answers arrive later through the IBPaaSCallback sent
 * with the call. Proxy writes the interface token, the strings, a 1 or 0 flag before each optional
 * Bundle (through writeBundle, which IBPaaSCallback also uses) and the callback binder.
 * Stub.onTransact reads these back in the same order, so the two sides must change together.
 */
public interface IBPaaSService extends IInterface {
    /**
     * Registers the app; the answer is a response bundle (code, subCode, subMessage).
     */
    Bundle init(String appId, String appVersion, Bundle extras) throws RemoteException;

    /**
     * Starts a service of the host; responses and events come back through the callback.
     */
    void startService(String appId, String serviceCode, Bundle params, IBPaaSCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IBPaaSService {
        private static final String DESCRIPTOR = "com.alipay.iot.bpaas.api.service.IBPaaSService";
        static final int TRANSACTION_init = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_startService = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBPaaSService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBPaaSService ? (IBPaaSService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_init: {
                    data.enforceInterface(DESCRIPTOR);
                    String appId = data.readString();
                    String appVersion = data.readString();
                    Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    Bundle result = init(appId, appVersion, extras);
                    reply.writeNoException();
                    writeBundle(reply, result);
                    return true;
                }
                case TRANSACTION_startService: {
                    data.enforceInterface(DESCRIPTOR);
                    String appId = data.readString();
                    String serviceCode = data.readString();
                    Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    IBPaaSCallback callback = IBPaaSCallback.Stub.asInterface(data.readStrongBinder());
                    startService(appId, serviceCode, params, callback);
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

        static void writeBundle(Parcel parcel, Bundle bundle) {
            if (bundle != null) {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
        }

        private static class Proxy implements IBPaaSService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Bundle init(String appId, String appVersion, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(appId);
                    data.writeString(appVersion);
                    writeBundle(data, extras);
                    mRemote.transact(TRANSACTION_init, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startService(String appId, String serviceCode, Bundle params, IBPaaSCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(appId);
                    data.writeString(serviceCode);
                    writeBundle(data, params);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Defines a Binder interface for requesting resources, cancelling a request, registering and
 * unregistering delivery notifications, and reporting event state to another process. Callers
 * obtain an implementation through Stub.asInterface, which returns the local Stub object in the
 * same process or a Proxy otherwise. Each Proxy method packs its arguments into a Parcel under a
 * transaction code, and Stub.onTransact reads them back in the same order and calls the
 * implementation. The DESCRIPTOR token, the transaction numbering and the argument order must
 * match on both sides for a call to decode.
 */
package com.alipay.iot.service.resource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.alipay.iot.api.pojo.ResourceEventInfo;

/**
 * Every method returns an int from the implementation and may throw RemoteException when the call
 * crosses processes.
 */
public interface IResourceInterface extends IInterface {

    /**
     * Service-side base: a subclass supplies the five interface methods, and onTransact turns
     * incoming transactions into calls to them.
     */
    abstract class Stub extends Binder implements  IResourceInterface {
        /**
         * Written at the start of every request by the Proxy and checked by enforceInterface in
         * onTransact, so both processes must use this exact string.
         */
        private static final String DESCRIPTOR = "com.alipay.iot.service.resource.IResourceInterface";
        /**
         * Codes start at FIRST_CALL_TRANSACTION and rise by one in declaration order, so
         * reportResourceEventState is FIRST_CALL_TRANSACTION + 4; reordering these lines changes
         * the codes both sides depend on.
         */
        static final int TRANSACTION_getResource = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_cancelGetResource = TRANSACTION_getResource + 1;
        static final int TRANSACTION_registerResourceDeliveryNotification = TRANSACTION_cancelGetResource + 1;
        static final int TRANSACTION_unregisterResourceDeliveryNotification = TRANSACTION_registerResourceDeliveryNotification + 1;
        static final int TRANSACTION_reportResourceEventState = TRANSACTION_unregisterResourceDeliveryNotification + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
            // returns it instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * 转换方法
         */
        public static IResourceInterface asInterface(IBinder iBinder) {
            // A null binder gives null rather than a Proxy around nothing.
            if (iBinder == null) {
                return null;
            }
            // In the same process this finds the Stub registered in the constructor, so calls
            // become direct Java calls with no parceling.
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if ((iInterface != null) && (iInterface instanceof IResourceInterface)) {
                return (IResourceInterface) iInterface;
            }
            // A remote binder is wrapped so that each method call becomes a transact().
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int _request, Parcel _data, Parcel _reply, int _flags) throws RemoteException {
            // Each case checks the token, reads the arguments in the order the Proxy wrote them,
            // calls the implementation, then writes the no-exception header before the int result;
            // returning true marks the code as handled.
            switch (_request) {
                case TRANSACTION_getResource:
                    _data.enforceInterface(DESCRIPTOR);
                    int pullResult = this.getResource(_data.readString(),
                            _data.readString(),
                            IGetResourceCallback.Stub.asInterface(_data.readStrongBinder()));
                    _reply.writeNoException();
                    _reply.writeInt(pullResult);
                    return true;
                case TRANSACTION_cancelGetResource:
                    _data.enforceInterface(DESCRIPTOR);
                    int cancelPullResult = this.cancelGetResource(_data.readString(),
                            _data.readString(),
                            IGetResourceCallback.Stub.asInterface(_data.readStrongBinder()));
                    _reply.writeNoException();
                    _reply.writeInt(cancelPullResult);
                    return true;
                case TRANSACTION_registerResourceDeliveryNotification:
                    _data.enforceInterface(DESCRIPTOR);
                    int deliveryResult = this.registerResourceDeliveryNotification(_data.readString(),_data.readString(), IResourceDeliveryCallback.Stub.asInterface(_data.readStrongBinder()));
                    _reply.writeNoException();
                    _reply.writeInt(deliveryResult);
                    return true;
                case TRANSACTION_unregisterResourceDeliveryNotification:
                    _data.enforceInterface(DESCRIPTOR);
                    // Unregistering carries only the two strings, with no callback binder.
                    int ret = this.unregisterResourceDeliveryNotification(_data.readString(), _data.readString());
                    _reply.writeNoException();
                    _reply.writeInt(ret);
                    return true;
                case TRANSACTION_reportResourceEventState:
                    _data.enforceInterface(DESCRIPTOR);
                    // The int read first is a presence flag: nonzero means a ResourceEventInfo
                    // follows in the parcel, and 0 means the event is null, matching the 1 or 0
                    // the Proxy writes.
                    int real = this.reportResourceEventState( _data.readString(), _data.readInt() != 0 ? ResourceEventInfo.CREATOR.createFromParcel(_data) : null);
                    _reply.writeNoException();
                    _reply.writeInt(real);
                    return true;
                // Answers the standard descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    _reply.writeString(DESCRIPTOR);
                    return true;
            }
            // Codes not listed above go to the default Binder handling.
            return super.onTransact(_request, _data, _reply, _flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IResourceInterface {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public int getResource(String rpid, String biz, IGetResourceCallback callback) throws RemoteException {
                // Both parcels come from the Parcel pool and are recycled in the finally block, so
                // they are returned even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Strings are written positionally, so the first parameter is always read
                    // first by onTransact whatever the parameter is called.
                    _data.writeString(rpid);
                    _data.writeString(biz);
                    // A null callback is sent as a null binder, which the Stub turns back into
                    // null.
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    // Flags 0 make this a blocking call that waits for the reply parcel.
                    mRemote.transact(TRANSACTION_getResource, _data, _reply, 0);
                    // Rethrows any exception the remote side recorded in the reply; after
                    // writeNoException it passes and the int can be read.
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int cancelGetResource(String biz, String rpid, IGetResourceCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(biz);
                    _data.writeString(rpid);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_cancelGetResource, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int registerResourceDeliveryNotification(String biz,String rpid, IResourceDeliveryCallback callback) throws RemoteException {

                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(biz);
                    _data.writeString(rpid);
                    _data.writeStrongBinder((callback != null ? callback.asBinder() : null));
                    mRemote.transact(TRANSACTION_registerResourceDeliveryNotification, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int unregisterResourceDeliveryNotification(String biz,String rpid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(biz);
                    _data.writeString(rpid);
                    mRemote.transact(TRANSACTION_unregisterResourceDeliveryNotification, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int reportResourceEventState(String biz, ResourceEventInfo event) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(biz);
                    // The flag tells the Stub whether to unparcel an event; e.g. a null event
                    // sends just biz and 0.
                    if (event != null) {
                        _data.writeInt(1);
                        event.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_reportResourceEventState, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }

    int getResource(String biz, String rpid, IGetResourceCallback callback) throws RemoteException;

    int cancelGetResource(String biz, String rpid, IGetResourceCallback callback) throws RemoteException;

    int registerResourceDeliveryNotification(String biz,String rpid, IResourceDeliveryCallback callback) throws RemoteException;

    int unregisterResourceDeliveryNotification(String biz, String rpid) throws RemoteException;

    int reportResourceEventState(String biz,ResourceEventInfo event) throws RemoteException;

}

/*
 * Binder interface for registering and unregistering a scan-to-pay callback. Each Proxy method
 * writes the interface token and its arguments, sends them under its own transaction code and
 * waits for the reply. Stub.onTransact checks the token, reads the same values back in the same
 * order and calls the implementation. The callback travels as a binder and is rebuilt with
 * IScan2PayCallback.Stub.asInterface, which gives the service an object it can call back through.
 * Register sends a Map and then the callback, while unregister sends only the callback.
 */
package com.alipay.zoloz.scan2pay.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Scan-to-pay service of the smile app. A registered callback receives the codes the scanner
 * reads until it is unregistered. The Proxy writes exactly what onTransact reads.
 */
public interface IScan2PayService extends IInterface {
	void regisiterScanPay(Map info, IScan2PayCallback callback) throws RemoteException;

	void unregisterScanPay(IScan2PayCallback callback) throws RemoteException;

	abstract class Stub extends Binder implements IScan2PayService {

		private static final String DESCRIPTOR = "com.alipay.zoloz.scan2pay.service.IScan2PayService";

		/**
		 * Proxy and Stub pick the method by these codes, so their values must match on both sides.
		 */
		static final int TRANSACTION_regisiterScanPay = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_unregisterScanPay = (IBinder.FIRST_CALL_TRANSACTION + 1);

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IScan2PayService asInterface(IBinder b) {
			if (b == null) {
				return null;
			}
			// In the same process this returns the Stub itself, so calls skip parceling.
			IInterface iInterface = b.queryLocalInterface(DESCRIPTOR);
			if (iInterface instanceof IScan2PayService) {
				return (IScan2PayService) iInterface;
			}
			return new Proxy(b);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_regisiterScanPay: {
				data.enforceInterface(DESCRIPTOR);
				// The map is read with this class's loader, which is used to rebuild the values
				// that writeMap stored on the other side.
				Map info = data.readHashMap(getClass().getClassLoader());
				// The callback binder comes after the map, matching the order in which
				// regisiterScanPay's Proxy writes them.
				IScan2PayCallback callback = IScan2PayCallback.Stub.asInterface(data.readStrongBinder());
				this.regisiterScanPay(info, callback);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_unregisterScanPay: {
				data.enforceInterface(DESCRIPTOR);
				this.unregisterScanPay(IScan2PayCallback.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				return true;
			}
			default: {
				// Unknown codes go to Binder's default handling.
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IScan2PayService {

			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Returns the constant locally and starts no transaction.
			 */
			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void regisiterScanPay(Map info, IScan2PayCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// writeMap throws for values of a type that Parcel cannot write.
					_data.writeMap(info);
					// A null callback is sent as a null binder.
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					// Flags 0 makes the call block until the service returns.
					mRemote.transact(TRANSACTION_regisiterScanPay, _data, _reply, 0);
					_reply.readException();
				} finally {
					// The parcels are recycled in finally even when transact throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void unregisterScanPay(IScan2PayCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					mRemote.transact(TRANSACTION_unregisterScanPay, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}

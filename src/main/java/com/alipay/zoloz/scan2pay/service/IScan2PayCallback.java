/*
 * Defines the binder callback through which the scan-to-pay service returns results and errors.
 * Its Stub is implemented on the receiving side, and its Proxy marshals calls on the sending side.
 * Each method maps to one transaction code. The proxy writes the interface token and then the
 * string arguments in order, and onTransact checks the token and reads the arguments back in that
 * same order before calling the implementation. The result and error methods are one-way calls
 * with no reply, while both sync methods wait for a reply that carries a boolean encoded as an
 * int.
 */
package com.alipay.zoloz.scan2pay.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IScan2PayCallback extends IInterface {
	void onResult(String strTransferData) throws RemoteException;

	void onResultV2(String strTransferData, String strScanResult) throws RemoteException;

	void onError(String strError) throws RemoteException;

	void onErrorV2(String strError, String strTransferData) throws RemoteException;

	boolean onSyncResult(String strTransferData) throws RemoteException;

	boolean onSyncResultV2(String strTransferData, String strScanResult) throws RemoteException;

	abstract class Stub extends Binder implements IScan2PayCallback {

		private static final String DESCRIPTOR = "com.alipay.zoloz.scan2pay.service.IScan2PayCallback";

		/**
		 * These codes identify each method on the wire, so both processes must use the same
		 * numbers; they follow this list, not the declaration order (onResultV2 is +4).
		 */
		static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_onErrorV2 = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_onSyncResult = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_onResultV2 = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_onSyncResultV2 = (IBinder.FIRST_CALL_TRANSACTION + 5);

		public Stub() {
			// Registers this object under DESCRIPTOR so that asInterface in the same process finds
			// it through queryLocalInterface and skips the proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an Stub interface, generating a proxy if
		 * needed.
		 */
		public static IScan2PayCallback asInterface(IBinder b) {

			if (b == null) {
				return null;
			}
			android.os.IInterface iInterface = b.queryLocalInterface(DESCRIPTOR);
			// A local object is returned directly, so calls become plain method calls; a binder
			// from another process gets wrapped in a Proxy.
			if ((iInterface != null) && (iInterface instanceof IScan2PayCallback)) {
				return ((IScan2PayCallback) iInterface);
			}
			return new Proxy(b);
		}

		/** {@inheritDoc} */
		@Override
		public boolean onTransact(int code, android.os.Parcel data,
				android.os.Parcel reply, int flags) throws RemoteException {
			String strTransferData, strError, strScanResult;
			boolean bRet = false;
			switch (code) {
			case INTERFACE_TRANSACTION: {
				// Answers the framework's descriptor query with this interface's name.
				reply.writeString(DESCRIPTOR);
				return true;
			}

			case TRANSACTION_onResult: {
				// Rejects a parcel whose leading token is not DESCRIPTOR before any argument is
				// read.
				data.enforceInterface(DESCRIPTOR);
				strTransferData = data.readString();
				this.onResult(strTransferData);
				// One-way call, so nothing is written to the reply.
				return true;
			}

			case TRANSACTION_onError: {
				data.enforceInterface(DESCRIPTOR);
				strError = data.readString();
				this.onError(strError);
				return true;
			}

			case TRANSACTION_onSyncResult: {
				data.enforceInterface(DESCRIPTOR);
				strTransferData = data.readString();
				bRet = this.onSyncResult(strTransferData);
				// The reply layout, an exception header followed by an int, is exactly what
				// Proxy.onSyncResult reads back with readException and readInt.
				reply.writeNoException();
				reply.writeInt(bRet ? 1 : 0);
				return true;
			}

			case TRANSACTION_onResultV2: {
				data.enforceInterface(DESCRIPTOR);
				strTransferData = data.readString();
				// Read order matches the proxy's write order: transfer data first, then scan
				// result.
				strScanResult = data.readString();
				this.onResultV2(strTransferData, strScanResult);
				return true;
			}

			case TRANSACTION_onSyncResultV2: {
				data.enforceInterface(DESCRIPTOR);
				strTransferData = data.readString();
				strScanResult = data.readString();
				bRet = this.onSyncResultV2(strTransferData, strScanResult);
				reply.writeNoException();
				reply.writeInt(bRet ? 1 : 0);
				return true;
			}

			case TRANSACTION_onErrorV2: {
				data.enforceInterface(DESCRIPTOR);
				strError = data.readString();
				strTransferData = data.readString();
				this.onErrorV2(strError, strTransferData);
				return true;
			}
			default: {
				// Unknown codes fall through to the default Binder handling.
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IScan2PayCallback {

			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			/** {@inheritDoc} */
			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			/**
			 * Interface token that must be written into the start of each
			 * parcel
			 */
			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			/** {@inheritDoc} */
			@Override
			public void onResult(String strTransferData) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(strTransferData);
					// FLAG_ONEWAY returns without waiting for the receiver, and no reply can come
					// back, hence the null reply parcel.
					mRemote.transact(TRANSACTION_onResult, _data, null,
							IBinder.FLAG_ONEWAY);
				} finally {
					// Recycled in finally so the pooled parcel is returned even when transact
					// throws.
					_data.recycle();
				}
			}

			/** {@inheritDoc} */
			@Override
			public void onResultV2(String strTransferData, String strScanResult)
					throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(strTransferData);
					_data.writeString(strScanResult);
					mRemote.transact(TRANSACTION_onResultV2, _data, null,
							IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			/** {@inheritDoc} */
			@Override
			public void onError(String strError) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(strError);
					mRemote.transact(TRANSACTION_onError, _data, null,
							IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			/** {@inheritDoc} */
			@Override
			public void onErrorV2(String strError, String strTransferData)
					throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(strError);
					_data.writeString(strTransferData);
					mRemote.transact(TRANSACTION_onErrorV2, _data, null,
							IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}
			}

			/** {@inheritDoc} */
			@Override
			public boolean onSyncResult(String strTransferData)
					throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean callbackresult = false;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(strTransferData);
					// Flag 0 makes this a blocking call: the thread waits until the remote
					// onTransact has written the reply.
					mRemote.transact(TRANSACTION_onSyncResult, _data, _reply, 0);
					// Rethrows any exception the remote side wrote into the reply, before the int
					// is read.
					_reply.readException();
					// Any nonzero int counts as true; the stub writes 1 or 0.
					callbackresult = _reply.readInt() != 0;
				} finally {
					// Both parcels are recycled in finally, whether transact or the reads succeed
					// or throw.
					_reply.recycle();
					_data.recycle();
				}
				return callbackresult;
			}

			/** {@inheritDoc} */
			@Override
			public boolean onSyncResultV2(String strTransferData,
					String strScanResult) throws RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				boolean callbackresult = false;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(strTransferData);
					_data.writeString(strScanResult);
					// Same blocking pattern as onSyncResult, with the scan result written as a
					// second string.
					mRemote.transact(TRANSACTION_onSyncResultV2, _data, _reply, 0);
					_reply.readException();
					callbackresult = _reply.readInt() != 0;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return callbackresult;
			}
		}
	}
}

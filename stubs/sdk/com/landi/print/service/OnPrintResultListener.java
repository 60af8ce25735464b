// Stand-in for the Landi print result callback interface (device SDK, not served).
package com.landi.print.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnPrintResultListener extends IInterface {
    void onFinish() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements OnPrintResultListener {
        private static final String DESCRIPTOR = "com.landi.print.service.OnPrintResultListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnPrintResultListener asInterface(IBinder binder) {
            if (binder == null) return null;
            // A binder from another process gives null here, where a generated AIDL stub would
            // wrap it in a proxy.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnPrintResultListener ? (OnPrintResultListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

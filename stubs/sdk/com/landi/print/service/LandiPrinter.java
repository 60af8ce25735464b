// Stand-in for the Landi inner-printer service interface (device SDK, not served): the calls the app makes, in-process only.
package com.landi.print.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface LandiPrinter extends IInterface {
    void setSpace(int lineSpace, int charSpace) throws RemoteException;

    void setPrintFormat(int type, int value) throws RemoteException;

    void setHzFormat(int size, int scale) throws RemoteException;

    void setAscFormat(int size, int scale) throws RemoteException;

    void addTextPercentSign(String text, int align) throws RemoteException;

    void addBarCode(String code, Bundle options) throws RemoteException;

    void addQrCode(String code, Bundle options) throws RemoteException;

    void addImageData(byte[] image, int align) throws RemoteException;

    void feedPix(int pixels) throws RemoteException;

    void cutPaper() throws RemoteException;

    void startPrint(OnPrintResultListener listener) throws RemoteException;

    abstract class Stub extends Binder implements LandiPrinter {
        private static final String DESCRIPTOR = "com.landi.print.service.LandiPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static LandiPrinter asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here, where a generated AIDL stub would
            // wrap it in a proxy.
            return local instanceof LandiPrinter ? (LandiPrinter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the Sunmi inner-printer service interface (device SDK, not served): the calls the app makes, in-process only.
package com.sunmi.peripheral.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SunmiPrinterService extends IInterface {
    void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException;

    void sendLCDCommand(int flag) throws RemoteException;

    void sendLCDString(String text, ILcdCallback callback) throws RemoteException;

    void sendLCDDoubleString(String topText, String bottomText, ILcdCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements SunmiPrinterService {
        private static final String DESCRIPTOR = "com.sunmi.peripheral.printer.SunmiPrinterService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SunmiPrinterService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder with no local interface gives null in this stub, while an AIDL-generated
            // Stub wraps it in a proxy.
            return local instanceof SunmiPrinterService ? (SunmiPrinterService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

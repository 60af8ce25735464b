// Stand-in for the Landi inner printer (a device): binding hands over one in-memory printer that keeps each printed receipt as lines.
package com.landi.print.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrintBinder {
    /** Like a service binding, the connection hears of the printer later, on the main thread. */
    public static boolean bindLandiPrintService(Context context, Intent intent, ServiceConnection connection, int flags) {
        ComponentName name = new ComponentName(context, PrintBinder.class);
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(name, StandInPrinter.INSTANCE));
        return true;
    }

    /** Lines are queued by the add calls and become one receipt in printed when startPrint is called. */
    public static final class StandInPrinter extends LandiPrinter.Stub {
        static final StandInPrinter INSTANCE = new StandInPrinter();
        public static final List<List<String>> printed = Collections.synchronizedList(new ArrayList<>());
        private final List<String> pending = new ArrayList<>();

        @Override
        public void setSpace(int lineSpace, int charSpace) {
            pending.add("space " + lineSpace + "," + charSpace);
        }

        @Override
        public void setPrintFormat(int type, int value) {
            pending.add("format " + type + "=" + value);
        }

        @Override
        public void setHzFormat(int size, int scale) {
            pending.add("hz " + size + "," + scale);
        }

        @Override
        public void setAscFormat(int size, int scale) {
            pending.add("asc " + size + "," + scale);
        }

        @Override
        public void addTextPercentSign(String text, int align) {
            pending.add("text " + text);
        }

        @Override
        public void addBarCode(String code, Bundle options) {
            pending.add("barcode " + code);
        }

        @Override
        public void addQrCode(String code, Bundle options) {
            pending.add("qr " + code);
        }

        @Override
        public void addImageData(byte[] image, int align) {
            pending.add("image " + image.length + " bytes");
        }

        @Override
        public void feedPix(int pixels) {
            pending.add("feed " + pixels);
        }

        @Override
        public void cutPaper() {
            pending.add("cut");
        }

        @Override
        public void startPrint(OnPrintResultListener listener) throws RemoteException {
            printed.add(new ArrayList<>(pending));
            pending.clear();
            if (listener != null) listener.onFinish();
        }
    }
}

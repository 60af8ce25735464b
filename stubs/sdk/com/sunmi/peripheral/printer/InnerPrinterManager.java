// Stand-in for the Sunmi inner printer and customer display (a device): binding hands over one in-memory printer that keeps what it is sent.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /** Like a service binding, the callback hears of the connection later, on the main thread. */
    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) throw new InnerPrinterException("context or callback is null");
        new Handler(Looper.getMainLooper()).post(() -> callback.onConnected(StandInPrinter.INSTANCE));
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        if (context == null || callback == null) throw new InnerPrinterException("context or callback is null");
    }

    /** The printer and display: raw data, display commands and lines, and cash drawer kicks (DLE DC4) are kept here. */
    public static final class StandInPrinter extends SunmiPrinterService.Stub {
        static final StandInPrinter INSTANCE = new StandInPrinter();
        public static final List<byte[]> rawData = Collections.synchronizedList(new ArrayList<>());
        public static final List<Integer> lcdCommands = Collections.synchronizedList(new ArrayList<>());
        public static final List<String> lcdLines = Collections.synchronizedList(new ArrayList<>());
        public static volatile int cashDrawerOpenings = 0;

        @Override
        public void sendRAWData(byte[] data, InnerResultCallback callback) {
            rawData.add(data.clone());
            if (data.length >= 2 && data[0] == 0x10 && data[1] == 0x14) cashDrawerOpenings++;
        }

        @Override
        public void sendLCDCommand(int flag) {
            lcdCommands.add(flag);
        }

        @Override
        public void sendLCDString(String text, ILcdCallback callback) {
            lcdLines.add(text);
        }

        @Override
        public void sendLCDDoubleString(String topText, String bottomText, ILcdCallback callback) {
            lcdLines.add(topText + "\n" + bottomText);
        }
    }
}

// Stand-in for the ZQ serial scale SDK (a device): reports the weight in grams that the system property pos.scale.weight gives, in kg text.
package com.zqebsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class zqebsdk {
    private boolean connected = false;
    private int zeroGrams = 0;
    private int tareGrams = 0;

    /** comm is "port:baud", e.g. "ttyS4:9600"; 0 means connected. */
    public int EB_Connect(String comm, Context context) {
        if (comm == null || !comm.contains(":")) return -1;
        connected = true;
        return 0;
    }

    /** [result code, net weight, tare], the weights as "1.234kg". */
    public ArrayList<String> EB_GetWeightTare() {
        if (!connected) return new ArrayList<>(Arrays.asList("-1", "", ""));
        int net = grossGrams() - zeroGrams - tareGrams;
        return new ArrayList<>(Arrays.asList("0", kg(net), kg(tareGrams)));
    }

    public int EB_SetZero() {
        zeroGrams = grossGrams();
        tareGrams = 0;
        return 0;
    }

    /** Takes what lies on the scale as the tare, as the app's tare key does. */
    public int EB_ClearTare() {
        tareGrams = grossGrams() - zeroGrams;
        return 0;
    }

    public int EB_Disconnect() {
        connected = false;
        return 0;
    }

    private static String kg(int grams) {
        return String.format(Locale.ROOT, "%.3fkg", grams / 1000.0);
    }

    private static int grossGrams() {
        return Integer.parseInt(System.getProperty("pos.scale.weight", "0").trim());
    }
}

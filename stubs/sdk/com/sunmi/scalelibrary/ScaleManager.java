// Stand-in for the Sunmi built-in scale service (a device): reports the weight in grams that the system property pos.scale.weight gives.
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.RemoteException;

import com.sunmi.electronicscaleservice.ScaleCallback;

public class ScaleManager {
    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    private static ScaleManager instance;
    private ScaleServiceConnection connection;
    private int zeroGrams = 0;
    private int tareGrams = 0;

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) instance = new ScaleManager();
        return instance;
    }

    public void connectService(ScaleServiceConnection connection) {
        this.connection = connection;
        connection.onServiceConnected();
    }

    /** Answers at once with net weight, tare and a price of 0. */
    public void getData(ScaleCallback callback) throws RemoteException {
        int gross = grossGrams() - zeroGrams;
        callback.getData(gross - tareGrams, tareGrams, 0);
    }

    public void zero() throws RemoteException {
        zeroGrams = grossGrams();
        tareGrams = 0;
    }

    public void tare() throws RemoteException {
        tareGrams = grossGrams() - zeroGrams;
    }

    public void onDestroy() {
        if (connection != null) connection.onServiceDisconnect();
        connection = null;
    }

    private static int grossGrams() {
        return Integer.parseInt(System.getProperty("pos.scale.weight", "0").trim());
    }
}

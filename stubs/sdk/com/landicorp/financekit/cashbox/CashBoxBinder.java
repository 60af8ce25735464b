// Stand-in for the Landi cash drawer (a device): binding hands over one drawer that counts its openings.
package com.landicorp.financekit.cashbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

public class CashBoxBinder {
    /** Like a service binding, the connection hears of the drawer later, on the main thread. */
    public static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        ComponentName name = new ComponentName(context, CashBoxBinder.class);
        new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(name, StandInCashBox.INSTANCE));
        return true;
    }

    public static final class StandInCashBox extends ICashBox.Stub {
        static final StandInCashBox INSTANCE = new StandInCashBox();
        public static volatile int openings = 0;

        @Override
        public void openBox() {
            openings++;
        }
    }
}

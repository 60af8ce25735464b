// Stand-in for the on-device BPaaS host (com.alipay.iot.service) and its NFC "tap to pay" cashier: registers apps, shows the cashier for an order and answers with what the customer's tap gives, or a failure when closed or timed out.
package com.alipay.iot.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IBPaaSCallback;
import com.alipay.iot.bpaas.api.service.IBPaaSService;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * A bound service that records app ids in init and then refuses startService for any unregistered
 * id. For the cashier service code it either closes the open cashier ("pop") or checks the page
 * and its JSON params before showing a new cashier. Only one cashier waits at a time, in mPending.
 * Showing another cashier, closing, a timeout posted on the main looper and onPhoneTapped each
 * take it under the service lock, so only one of them answers its callback. A tap answers success
 * with extInfo JSON; the other endings answer a failure code.
 */
public class BPaaSService extends Service {
    private static final String TAG = "BPaaSService";
    public static final String SERVICE_CASHIER = "BPaaSCashier";
    public static final String PAGE_CASHIER = "cashier";
    public static final String PAGE_OPEN_CARD_PAY = "opencardpay";

    private final Set<String> mApps = new HashSet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PendingCashier mPending;

    /** The cashier shown for one order, waiting for a tap. */
    private static final class PendingCashier {
        final String page;
        final JSONObject params;
        final IBPaaSCallback callback;
        Runnable timeout;

        PendingCashier(String page, JSONObject params, IBPaaSCallback callback) {
            this.page = page;
            this.params = params;
            this.callback = callback;
        }
    }

    private static Bundle response(int code, String subCode, String subMessage, Bundle result) {
        return new BPaaSResponse(code, subCode, subMessage, result).toBundle();
    }

    private static void answer(IBPaaSCallback callback, Bundle response) {
        try {
            if (callback != null) {
                callback.onResponse(response);
            }
        } catch (Exception e) {
            Log.w(TAG, "answer", e);
        }
    }

    private final IBPaaSService.Stub mBinder = new IBPaaSService.Stub() {
        @Override
        public Bundle init(String appId, String appVersion, Bundle extras) {
            if (TextUtils.isEmpty(appId)) {
                return response(BPaaSResponse.CODE_FAIL, "INVALID_APP_ID", "appId is empty", null);
            }
            synchronized (BPaaSService.this) {
                mApps.add(appId);
            }
            return response(BPaaSResponse.CODE_SUCCESS, "SUCCESS", "init ok", null);
        }

        @Override
        public void startService(String appId, String serviceCode, Bundle params, IBPaaSCallback callback) {
            synchronized (BPaaSService.this) {
                if (!mApps.contains(appId)) {
                    answer(callback, response(BPaaSResponse.CODE_FAIL, "APP_NOT_INIT", "app not initialized", null));
                    return;
                }
            }
            if (!SERVICE_CASHIER.equals(serviceCode) || params == null) {
                answer(callback, response(BPaaSResponse.CODE_FAIL, "SERVICE_NOT_FOUND", "no service " + serviceCode, null));
                return;
            }
            if ("pop".equals(params.getString("operateType"))) {
                close("CASHIER_CLOSED", "closed by the app");
                answer(callback, response(BPaaSResponse.CODE_SUCCESS, "SUCCESS", "cashier closed", new Bundle()));
                return;
            }
            show(params, callback);
        }
    };

    private void show(Bundle params, IBPaaSCallback callback) {
        String page = params.getString("page");
        JSONObject body;
        try {
            body = new JSONObject(params.getString("params", "{}"));
        } catch (Exception e) {
            answer(callback, response(BPaaSResponse.CODE_FAIL, "INVALID_PARAMS", "params is not JSON", null));
            return;
        }
        boolean valid = PAGE_CASHIER.equals(page)
                ? !TextUtils.isEmpty(body.optString("amount")) && !TextUtils.isEmpty(body.optString("tradeNo"))
                : PAGE_OPEN_CARD_PAY.equals(page) && !TextUtils.isEmpty(body.optString("templateId"));
        if (!valid) {
            answer(callback, response(BPaaSResponse.CODE_FAIL, "INVALID_PARAMS", "missing order or card fields", null));
            return;
        }
        close("CASHIER_REPLACED", "another cashier was shown");
        final PendingCashier pending = new PendingCashier(page, body, callback);
        long timeoutMillis = 60000;
        try {
            timeoutMillis = Long.parseLong(params.getString("__bpaas_ipc_timeout__", "60000"));
        } catch (NumberFormatException ignored) {
        }
        pending.timeout = new Runnable() {
            @Override
            public void run() {
                synchronized (BPaaSService.this) {
                    if (mPending != pending) {
                        return;
                    }
                    mPending = null;
                }
                answer(pending.callback, response(BPaaSResponse.CODE_FAIL, "TIMEOUT", "no tap before timeout", null));
            }
        };
        synchronized (this) {
            mPending = pending;
        }
        mHandler.postDelayed(pending.timeout, timeoutMillis);
        try {
            callback.onEvent("cashierShown", page, new Bundle());
        } catch (Exception e) {
            Log.w(TAG, "event", e);
        }
    }

    private void close(String subCode, String message) {
        PendingCashier pending;
        synchronized (this) {
            pending = mPending;
            mPending = null;
        }
        if (pending != null) {
            mHandler.removeCallbacks(pending.timeout);
            answer(pending.callback, response(BPaaSResponse.CODE_FAIL, subCode, message, null));
        }
    }

    /**
     * A customer's phone touched the reader while the cashier was shown: the pending request is answered
     * with the member's ids and the payment code the phone gave. False when no cashier is shown.
     */
    public boolean onPhoneTapped(String alipayUid, String openId, String payCode) {
        PendingCashier pending;
        synchronized (this) {
            pending = mPending;
            mPending = null;
        }
        if (pending == null) {
            return false;
        }
        mHandler.removeCallbacks(pending.timeout);
        try {
            JSONObject extInfo = new JSONObject()
                    .put("code", 1000)
                    .put("subCode", "SUCCESS")
                    .put("alipayUid", alipayUid)
                    .put("openId", openId)
                    .put("openResult", PAGE_OPEN_CARD_PAY.equals(pending.page) ? 1 : 0)
                    .put("barCode", payCode == null ? "" : payCode)
                    .put("cardCode", "");
            Bundle payload = new Bundle();
            payload.putString("extInfo", extInfo.toString());
            Bundle result = new Bundle();
            result.putBundle("result", payload);
            answer(pending.callback, response(BPaaSResponse.CODE_SUCCESS, "SUCCESS", "tapped", result));
        } catch (Exception e) {
            answer(pending.callback, response(BPaaSResponse.CODE_FAIL, "TAP_ERROR", e.toString(), null));
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}

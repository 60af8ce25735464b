/*
 * Checks that a callback registered with ZolozScan receives codes scanned by Scan2PayService, with
 * the client bound to the in-process service through Robolectric's binding shadows. The callback
 * completes a single future with either the result or an event code, and the test keeps feeding
 * scans until that future completes.
 */
package com.alipay.zoloz.scan2pay;

import android.content.ComponentName;
import android.content.Intent;

import com.alipay.zoloz.scan2pay.service.Scan2PayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZolozScanTest {

    @Test
    public void registeredCallbackReceivesScannedCodes() throws Exception {
        Scan2PayService service = Robolectric.setupService(Scan2PayService.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // onServiceConnected is then called inside bindService rather than posted to the main
        // looper, so no looper idling is needed here.
        app.setBindServiceCallsOnServiceConnectedDirectly(true);
        Intent bind = new Intent("com.alipay.zoloz.scan2pay.service.Scan2PayService").setPackage("com.alipay.zoloz.smile");
        app.setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.alipay.zoloz.smile", Scan2PayService.class.getName()), service.onBind(bind));

        final CompletableFuture<String> result = new CompletableFuture<>();
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onResult(String transferData, String scanResult) {
                // The future carries the transfer data and whether the JSON scan result holds the
                // scanned code, so one assertion covers both.
                result.complete(transferData + "|" + scanResult.contains("\"code\":\"281234567890123456\""));
            }

            @Override
            public void onEvent(String code, String message) {
                result.complete("event " + code);
            }
        };
        ZolozScan scan = new ZolozScan(RuntimeEnvironment.getApplication());
        scan.register(null, callback);

        // Registration finishes on the scanner's worker thread, so the code is read again until it arrives.
        // Registration asked for V2 results, so the code comes with the scan result.
        long deadline = System.currentTimeMillis() + 10000;
        while (!result.isDone() && System.currentTimeMillis() < deadline) {
            // Scans sent before registration completes have no callback to reach, so the same code
            // is fed every 20 ms until one gets through.
            service.onCodeScanned("281234567890123456");
            Thread.sleep(20);
        }
        // An onEvent call would complete the future with "event ..." and fail this assertion.
        assertEquals("281234567890123456|true", result.get(10, TimeUnit.SECONDS));
    }
}

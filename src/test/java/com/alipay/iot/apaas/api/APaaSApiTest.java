/*
 * Drives APaaSApi against an in-process APaaSService that IpcTestSupport starts and binds. The
 * first test initializes the API and queries device info off the main thread. It then opens
 * scanning with a callback and has the service push a scanned code back through it. The second
 * test sends a LaunchRocketAppRequest through a Bundle and a Parcel and checks that its display
 * fields survive.
 */
package com.alipay.iot.apaas.api;

import android.os.Bundle;
import android.os.Parcel;

import com.alipay.iot.apaas.api.model.DisplayData;
import com.alipay.iot.apaas.api.model.GetDeviceInfoRequest;
import com.alipay.iot.apaas.api.model.GetDeviceInfoResponse;
import com.alipay.iot.apaas.api.model.LaunchRocketAppRequest;
import com.alipay.iot.apaas.api.model.ScanCodeRequest;
import com.alipay.iot.apaas.api.model.ScanCodeResponse;
import com.alipay.iot.framework.okipc.api.IpcTestSupport;
import com.alipay.iot.service.DeviceIdentity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class APaaSApiTest {

    @Test
    public void initQueryDeviceAndReceiveScannedCode() throws Exception {
        // startAPaaSService clears the APaaSApi singleton, so getInstance has to come after it to
        // get a fresh instance bound to this service.
        APaaSService service = IpcTestSupport.startAPaaSService();
        final APaaSApi api = APaaSApi.getInstance();

        // Blocking calls go off the main thread, as the okipc channel requires.
        CompletableFuture<GetDeviceInfoResponse> deviceInfo = CompletableFuture.supplyAsync(() -> {
            assertTrue(api.init(RuntimeEnvironment.getApplication(), "2021000000000001"));
            return api.sendAPaaSRequestSync(new GetDeviceInfoRequest());
        });
        // The timeout makes a hung IPC call fail the test after ten seconds instead of stalling
        // the run.
        GetDeviceInfoResponse info = deviceInfo.get(10, TimeUnit.SECONDS);
        assertTrue(info.isSuccess());
        // bizTid must equal the device id DeviceIdentity derives for the same Application.
        assertEquals(DeviceIdentity.deviceId(RuntimeEnvironment.getApplication()), info.bizTid);

        // Scanning is switched on with a callback; a code the scanner reads is pushed back to it.
        final CompletableFuture<String> scanned = new CompletableFuture<>();
        final ScanCodeRequest scan = new ScanCodeRequest();
        scan.open = true;
        scan.setOnScanCodeCallback((data, type) -> scanned.complete(data + "|" + type));
        // The explicit type arguments fix the response type, because sendAPaaSRequestSync is
        // generic over request and response.
        ScanCodeResponse opened = CompletableFuture.supplyAsync(
                () -> api.<ScanCodeRequest, ScanCodeResponse>sendAPaaSRequestSync(scan)).get(10, TimeUnit.SECONDS);
        assertTrue(opened.isSuccess());

        // The service acts as the scanner here, pushing data and type to the callback registered
        // by the open request.
        service.onCodeScanned("281234567890123456", "{\"source\":\"scanner\"}");
        // The callback joins data and type with a bar, so one comparison checks that both arrive
        // unchanged.
        assertEquals("281234567890123456|{\"source\":\"scanner\"}", scanned.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void launchRequestCarriesTheDisplayAndNavigationChoice() {
        LaunchRocketAppRequest request = new LaunchRocketAppRequest();
        request.appId = "2021000000000001";
        request.displayData = new DisplayData();
        request.displayData.isFloat = true;
        request.displayData.displayId = 2;
        request.displayData.showNavigation = true;

        // The bundle crosses to the host as a parcel.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(request.toBundle());
        // Rewinding to position 0 is needed before reading; the class loader lets readBundle
        // rebuild the nested DisplayData values.
        parcel.setDataPosition(0);
        Bundle received = parcel.readBundle(DisplayData.class.getClassLoader());
        parcel.recycle();
        // A fresh request is filled only from the received Bundle, so a field that toBundle does
        // not write would come back as its default.
        LaunchRocketAppRequest launched = new LaunchRocketAppRequest();
        launched.fromBundle(received);

        assertTrue(launched.displayData.isFloat);
        assertEquals(2, launched.displayData.displayId);
        assertTrue(launched.displayData.showNavigation);
    }
}

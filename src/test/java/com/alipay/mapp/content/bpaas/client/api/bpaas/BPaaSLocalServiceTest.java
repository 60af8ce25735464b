/*
 * Runs BPaaSLocalService through its start, pause and destory stages against in-process
 * ContentService and IoTService bindings in Robolectric. The test initializes the IoT SDK and
 * places one PNG poster in the idle position's content folder. It registers a FrameLayout as the
 * "AdContent" component and attaches the service with a callback that collects every
 * BPaaSResponse. awaitAnswers pumps the main looper until a given number of answers has arrived.
 * answer turns one response into text, so each stage's outer and inner codes are checked with a
 * single string.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alipay.iot.bpaas.api.component.ComponentFactory;
import com.alipay.iot.bpaas.api.service.BPaaSCallback;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.service.IoTService;
import com.alipay.mapp.content.client.ContentClientTest;
import com.alipay.mapp.content.client.ipc.ClientServiceProtocol;
import com.alipay.mapp.content.service.ContentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BPaaSLocalServiceTest {

    /**
     * A thread-safe list lets callbacks add responses from any thread while the test polls its
     * size.
     */
    private final List<BPaaSResponse> answers = new CopyOnWriteArrayList<>();

    @Before
    public void resetClientState() {
        // Clears the content client's static connection state so a binding from an earlier test
        // does not carry over.
        ContentClientTest.resetContentClient();
    }

    /**
     * Idles the main looper every 10 ms so posted work runs, for up to 10 seconds. It then asserts
     * the exact count with the collected answers as the message, so both too few and too many
     * answers fail.
     */
    private void awaitAnswers(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (answers.size() < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(answers.toString(), count, answers.size());
    }

    /**
     * Builds the localService parameters: the ad position list as a JSON array string, and the
     * stage name.
     */
    private static Bundle stage(String stage) {
        Bundle params = new Bundle();
        params.putString("adPosTypes", "[\"idle_pos\"]");
        params.putString("stage", stage);
        return params;
    }

    /** Outer code and sub code, then the inner result's code, sub code and message. */
    private String answer(int index) {
        // Answers are indexed in arrival order. An empty inner result prints as {}. Otherwise its
        // int code, sub code and message follow the bar. A response whose result has no "result"
        // Bundle throws NullPointerException at the isEmpty check.
        BPaaSResponse response = answers.get(index);
        Bundle inner = response.result.getBundle("result");
        return response.code + " " + response.subCode + " " + response.subMessage + " | " + (inner.isEmpty() ? "{}"
                : inner.getInt("code") + " " + inner.getString("subCode") + " " + inner.getString("subMessage"));
    }

    @Test
    public void contentLocalServiceStartsPausesAndDestroysThePoster() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentService content = Robolectric.setupService(ContentService.class);
        Intent bind = new Intent(ClientServiceProtocol.CONTENT_SERVICE_ACTION).setPackage(ClientServiceProtocol.CONTENT_SERVICE_PACKAGE);
        // Binds with this action and package are answered with the content service's binder, so
        // the content client reaches this ContentService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(ClientServiceProtocol.CONTENT_SERVICE_PACKAGE, ContentService.class.getName()), content.onBind(bind));
        // The content client is initialised with the device identity the IoT SDK got from the IoT service.
        Intent iot = new Intent(APIManager.SERVICE_ACTION).setPackage(APIManager.SERVICE_PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(iot,
                new ComponentName(APIManager.SERVICE_PACKAGE, IoTService.class.getName()), Robolectric.setupService(IoTService.class).onBind(iot));
        final CompletableFuture<Boolean> identified = new CompletableFuture<>();
        // initialize reports through identified::complete, and idling the main looper runs
        // whatever it posted before the wait.
        APIManager.getInstance().initialize(app, "isv-1", identified::complete);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(identified.get(10, TimeUnit.SECONDS));

        // The content service holds one poster for the idle position.
        File dir = content.getContentDir("idle_pos");
        // mkdirs returns false for a folder that already exists, so this also requires a fresh
        // folder.
        assertTrue(dir.mkdirs());
        Bitmap poster = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "poster1.png"))) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The BPaaS page lays out the "AdContent" component; the host attaches the service and takes its results.
        FrameLayout adContent = new FrameLayout(app);
        // Registered before any stage call. The test later reads the first child of this
        // FrameLayout as the ContentContainerView that start placed there.
        ComponentFactory.getInstance().registerComponentView("AdContent", adContent);
        BPaaSLocalService service = new BPaaSLocalService();
        service.attach(app, new BPaaSCallback() {
            @Override
            public void onResponse(BPaaSResponse response) {
                answers.add(response);
            }

            @Override
            public void onEvent(String eventId, String data, Bundle bundle) {
            }
        });

        // start answers twice: init (an empty result) and the idle poster shown.
        service.localService(BPaaSLocalService.SERVICE_CODE, stage("start"), "call-1", null);
        // Both start answers must arrive within the timeout; the first has an empty inner result
        // and the second reports the poster shown.
        awaitAnswers(2);
        assertEquals("1000 Z1000 调用成功 | {}", answer(0));
        assertEquals("1000 Z1000 调用成功 | 1000 Z0000 海报展示成功", answer(1));
        // The cast means the test expects start to have added a ContentContainerView as the first
        // child.
        ContentContainerView container = (ContentContainerView) adContent.getChildAt(0);
        assertTrue(container.getPosterContainer().getChildCount() > 0);

        service.localService(BPaaSLocalService.SERVICE_CODE, stage("pause"), "call-2", null);
        // Pause answers without any looper idling, so its answer is already at index 2 right after
        // the call.
        assertEquals("1000 Z1000 pause调用成功 | 1000 Z0000 pause调用成功", answer(2));

        // destory answers at once, then again when the container is emptied on the main thread.
        service.localService(BPaaSLocalService.SERVICE_CODE, stage("destory"), "call-3", null);
        assertEquals("1000 Z1000 destory调用成功 | 1000 Z0000 destory调用成功", answer(3));
        // Destory clears mContentController before returning.
        assertNull(service.mContentController);
        // The fifth answer comes from the main-thread teardown, so the looper is pumped until it
        // arrives.
        awaitAnswers(5);
        assertEquals("1000 Z1000 调用成功 | {}", answer(4));
        assertEquals(0, container.getChildCount());
    }
}

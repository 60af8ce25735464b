/*
 * Drives a speech request end to end inside Robolectric. The client binds to an in-process
 * ContentService, initialises the speech API and asks for text to be played. It then checks that
 * the platform TTS engine received the text and that the listener saw creation, PLAYING, FINISH
 * and a final onFinish. Static connection state in ClientServiceIPC and the cached
 * SpeechAPIFactory instance are cleared first, because they outlive a single test. Results arrive
 * through CompletableFutures completed from callbacks, and the await helper keeps the main looper
 * running until each one completes.
 */
package com.alipay.mapp.content.client.speech;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.alipay.mapp.content.client.api.speech.ITextPlayListener;
import com.alipay.mapp.content.client.api.speech.PlayOptions;
import com.alipay.mapp.content.client.api.speech.PlayStatus;
import com.alipay.mapp.content.client.api.speech.SpeechAPI;
import com.alipay.mapp.content.client.api.speech.SpeechConfig;
import com.alipay.mapp.content.client.api.speech.SpeechInitParam;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.ClientServiceProtocol;
import com.alipay.mapp.content.service.ContentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeechClientTest {

    /**
     * Callbacks from the bound service are posted to the main looper, which Robolectric only runs
     * when told. The loop therefore advances it in 200 ms steps and sleeps briefly so worker
     * threads can progress, and it stops polling after 10 seconds.
     */
    private static <T> T await(Future<T> future) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!future.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        return future.get();
    }

    @Test
    public void textIsSpokenByTheServiceAndPlayedToTheEnd() throws Exception {
        // Resets the static binding state and the factory singleton, so SpeechAPIFactory.get
        // builds a fresh API that binds anew instead of reusing a connection from an earlier test.
        ClientServiceIPC.sConnected = false;
        ClientServiceIPC.sContentService = null;
        ClientServiceIPC.sContext = null;
        ClientServiceIPC.sBindSuccessActions.clear();
        SpeechAPIFactory.sInstance = null;

        Application app = RuntimeEnvironment.getApplication();
        ContentService service = Robolectric.setupService(ContentService.class);
        ShadowApplication shadowApp = shadowOf(app);
        Intent bind = new Intent(ClientServiceProtocol.CONTENT_SERVICE_ACTION).setPackage(ClientServiceProtocol.CONTENT_SERVICE_PACKAGE);
        // Bind requests matching this action and package now resolve to the in-process service's
        // binder, which is how the client reaches ContentService without a second app.
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(ClientServiceProtocol.CONTENT_SERVICE_PACKAGE, ContentService.class.getName()), service.onBind(bind));

        SpeechAPI api = SpeechAPIFactory.get(app);
        api.setSpeechConfig(new SpeechConfig.Builder().setEnableTTS(true)
                .setSpeechPlayCachePath(app.getCacheDir() + "/speech").build());
        final CompletableFuture<String> init = new CompletableFuture<>();
        SpeechInitParam param = new SpeechInitParam();
        param.context = app;
        param.deviceId = "device-1";
        param.deviceTypeId = "POS";
        param.deviceProductKey = "pk";
        // The callback joins the flag and the message, so "true:null" below means success with no
        // message.
        param.callback = (success, message) -> init.complete(success + ":" + message);
        api.init(param);
        assertEquals("true:null", await(init));

        final List<PlayStatus> statuses = new CopyOnWriteArrayList<>();
        final CompletableFuture<Long> created = new CompletableFuture<>();
        final CompletableFuture<String> finished = new CompletableFuture<>();
        String text = "收款成功 12.50 元";
        api.startTextPlay(text, new PlayOptions.Builder().bizName("order").build(), new ITextPlayListener() {
            @Override
            public void onCreated(long localId) {
                created.complete(localId);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                finished.complete("fail " + errCode + " " + errMsg);
            }

            @Override
            public void onFinish() {
                finished.complete("finish");
            }

            @Override
            public void onStatus(PlayStatus status, String message) {
                statuses.add(status);
            }
        });

        // The service starts the platform TTS engine; Robolectric's engine reports its start, and finishes
        // synthesis, when told to.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The synthesis result is set before onInit fires, so any synthesis started once the
        // engine reports its start already sees SUCCESS.
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals("finish", await(finished));
        assertEquals(text, tts.getLastSynthesizeToFileText());
        // Local ids handed to onCreated are expected to be positive.
        assertTrue(await(created) > 0);
        assertTrue(statuses.contains(PlayStatus.PLAYING));
        assertTrue(statuses.contains(PlayStatus.FINISH));
    }
}

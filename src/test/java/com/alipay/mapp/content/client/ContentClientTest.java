/*
 * Tests the content client in three areas: LoopAdManager's ring of ads over a fake IADManager, the
 * release of a video when LongTermMixMediaView switches to an image, and a full ContentAPI init,
 * display and upload QR code flow against an in-process ContentService. ListADManager serves
 * fetchAllAd from a fixed list and fetchNextAd from a queue, so both of LoopAdManager's fetch
 * modes can be driven. resetContentClient clears static client state before every test, and
 * BPaaSLocalServiceTest calls it as well. restoreFetchAll puts the fetch-all flag back after every
 * test. await pumps the main looper until a future completes.
 */
package com.alipay.mapp.content.client;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;

import com.alipay.mapp.content.client.ad.ADDisplayEventType;
import com.alipay.mapp.content.client.ad.IADManager;
import com.alipay.mapp.content.client.ad.player.nativeplayer.LoopAdManager;
import com.alipay.mapp.content.client.ad.player.nativeplayer.ltm.LongTermMixMediaView;
import com.alipay.mapp.content.client.ad.player.nativeplayer.media.VideoDisplayer;
import com.alipay.mapp.content.client.api.ContentAPI;
import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.api.DeviceAttributes;
import com.alipay.mapp.content.client.api.DisplayParam;
import com.alipay.mapp.content.client.api.DisplayType;
import com.alipay.mapp.content.client.api.InitParam;
import com.alipay.mapp.content.client.core.ContentAPIFactory;
import com.alipay.mapp.content.client.core.PosterFeatureManager;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.ClientServiceProtocol;
import com.alipay.mapp.content.client.ipc.bean.AdCycleDisplayInfo;
import com.alipay.mapp.content.client.ipc.bean.AdInfo;
import com.alipay.mapp.content.service.ContentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentClientTest {

    /** Ad source that answers fetchAllAd with a fixed list, and fetchNextAd from a queue. */
    private static final class ListADManager implements IADManager {
        /**
         * May be null; fetchAllAd returns it as is, and the ring test passes null when fetch-all
         * is off.
         */
        final List<AdInfo> all;
        final LinkedList<AdInfo> next;

        ListADManager(List<AdInfo> all, List<AdInfo> next) {
            this.all = all;
            // Copied into a LinkedList so poll() can consume it, which a fixed-size list from
            // Arrays.asList would not allow.
            this.next = new LinkedList<>(next);
        }

        @Override
        public AdInfo fetchNextAd(String adPos, DisplayType displayType) {
            // Returns null once the queue is empty.
            return next.poll();
        }

        @Override
        public void reportAdEvent(ADDisplayEventType type, AdInfo adInfo) {
        }

        @Override
        public List<AdInfo> fetchAllAd(String adPos) {
            return all;
        }

        @Override
        public void deactiveAdSystem() {
        }

        @Override
        public void reportAdCycleDisplayInfo(AdCycleDisplayInfo info) {
        }
    }

    /**
     * Builds an ad at the idle position; adId names it in the assertions and adIndex is its place
     * in the service's order.
     */
    private static AdInfo ad(long id, int index) {
        AdInfo ad = new AdInfo();
        ad.adId = id;
        ad.adIndex = index;
        ad.adPos = "idlePos";
        return ad;
    }

    /** Clears the client's static connection state that one test would hand to the next. */
    public static void resetContentClient() {
        // These fields are static, so without this reset a bound service, a context or pending
        // bind actions from one test would reach the next.
        ClientServiceIPC.sConnected = false;
        ClientServiceIPC.sContentService = null;
        ClientServiceIPC.sContext = null;
        ClientServiceIPC.sBinding = false;
        ClientServiceIPC.sBindSuccessActions.clear();
        ContentAPIFactory.sInstance = null;
        PosterFeatureManager.inited.set(false);
    }

    @Before
    public void resetClientState() {
        resetContentClient();
    }

    @After
    public void restoreFetchAll() {
        // The ring test sets this flag to false; setting it back keeps later tests on the
        // fetch-all path.
        PosterFeatureManager.fetchAllADSupported = true;
    }

    @Test
    public void displayListIsARingInServiceOrder() {
        AdInfo a = ad(1, 0);
        AdInfo b = ad(2, 1);
        AdInfo c = ad(3, 2);

        // With fetchAll the service's order is kept.
        PosterFeatureManager.fetchAllADSupported = true;
        // The next queue is empty, so only fetchAllAd can supply the three ads here.
        LoopAdManager loop = new LoopAdManager(new ListADManager(Arrays.asList(a, b, c), Collections.<AdInfo>emptyList()));
        LoopAdManager.LoopAdInfo first = loop.getFirstAvailableAdInfo("idlePos");
        assertEquals(1, first.adInfo.adId);
        // loopTotal is the ring size, 3, and c's loopIndex is 2 because it comes third in service
        // order.
        assertEquals(3, first.loopTotal);
        assertEquals(2, loop.getLoopAdInfo(c).loopIndex);
        // Stepping on from the last ad wraps to the first, and back from the first to the last.
        assertEquals(1, loop.getNextLoopAdInfo(c).adInfo.adId);
        assertEquals(3, loop.getLastLoopAdInfo(a).adInfo.adId);

        // Without fetchAll, ads are fetched one by one until one repeats, then sorted by their index.
        PosterFeatureManager.fetchAllADSupported = false;
        // The queue yields c, a, b, then c again. The repeat of c stops fetching with three
        // distinct ads, and sorting by adIndex puts a (index 0) first.
        loop = new LoopAdManager(new ListADManager(null, Arrays.asList(c, a, b, c)));
        LoopAdManager.LoopAdInfo sorted = loop.getFirstAvailableAdInfo("idlePos");
        assertEquals(1, sorted.adInfo.adId);
        assertEquals(3, sorted.loopTotal);

        // An empty source gives no ad to show.
        assertEquals(null, new LoopAdManager(new ListADManager(null, Collections.<AdInfo>emptyList()))
                .getFirstAvailableAdInfo("idlePos"));
    }

    @Test
    public void nextMediaReleasesThePreviousVideo() {
        LongTermMixMediaView view = new LongTermMixMediaView(RuntimeEnvironment.getApplication());
        // Starting a video makes a VideoDisplayer the current mediaDisplayer; it is kept so it can
        // be checked after the switch.
        view.startDisplayVideo("/sdcard/ad/video1.mp4", null);
        VideoDisplayer video = (VideoDisplayer) view.mediaDisplayer;
        view.startDisplayImage("/sdcard/ad/poster2.png", null);
        // The old displayer counts as released when its video executor has been shut down.
        assertTrue(video.videoExecutor.isShutdown());
    }

    /**
     * Polls every 10 ms for up to 10 seconds, idling the main looper so posted callbacks run, then
     * returns the future's value through get().
     */
    private static <T> T await(Future<T> future) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!future.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return future.get();
    }

    @Test
    public void initShowsTheImagePosterAndFetchesTheUploadQRCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentService service = Robolectric.setupService(ContentService.class);
        ShadowApplication shadowApp = shadowOf(app);
        Intent bind = new Intent(ClientServiceProtocol.CONTENT_SERVICE_ACTION).setPackage(ClientServiceProtocol.CONTENT_SERVICE_PACKAGE);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(ClientServiceProtocol.CONTENT_SERVICE_PACKAGE, ContentService.class.getName()), service.onBind(bind));

        // The service holds one poster for the idle position.
        File dir = service.getContentDir("idlePos");
        assertTrue(dir.mkdirs());
        Bitmap poster = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        poster.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "poster1.png"))) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ContentAPI api = ContentAPIFactory.get(app);
        final CompletableFuture<String> init = new CompletableFuture<>();
        InitParam initParam = new InitParam();
        initParam.context = app;
        initParam.attributes = new DeviceAttributes();
        initParam.attributes.deviceId = "device-1";
        initParam.attributes.deviceTypeId = "POS";
        initParam.attributes.deviceProductKey = "pk";
        // A mutable list holding only idlePos, the position the poster folder was made for.
        initParam.attributes.setAdPosTypes(new ArrayList<>(Collections.singletonList("idlePos")));
        // The callback joins success and message, so "true:null" below means success with a null
        // message.
        initParam.callback = (success, message) -> init.complete(success + ":" + message);
        api.init(initParam);
        assertEquals("true:null", await(init));

        final CompletableFuture<String> shown = new CompletableFuture<>();
        FrameLayout target = new FrameLayout(app);
        DisplayParam display = new DisplayParam(app);
        display.posType = "idlePos";
        display.targetView = target;
        display.callback = (success, message) -> shown.complete(success + ":" + message);
        api.startDisplayContent(display);
        // Display succeeds with an empty message, unlike init's null one.
        assertEquals("true:", await(shown));
        assertTrue(target.getChildCount() > 0);
        // The current content must be the image just shown, with the poster file as its local
        // path.
        ContentInfo current = api.getCurrentContentInfo(display);
        assertEquals(ContentInfo.Type.IMAGE, current.type);
        assertEquals(new File(dir, "poster1.png").getPath(), current.localPath);

        final CompletableFuture<Bitmap> qr = new CompletableFuture<>();
        // The QR code arrives as a Bitmap through a three-argument callback, and only its presence
        // is checked.
        api.getUploadQRCode((success, message, bitmap) -> qr.complete(bitmap));
        assertNotNull(await(qr));
        final CompletableFuture<String> url = new CompletableFuture<>();
        api.getUploadQRCodeUrl((success, message, link) -> url.complete(link));
        // Only the path and the start of the query in the upload link are checked, not its host.
        assertTrue(await(url).contains("/content/upload?deviceId="));
    }
}

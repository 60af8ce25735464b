/*
 * Tests OkIpc against the in-process APaaSService started before each test. One test dumps a Call
 * into a Bundle with BundleDataPacker and loads it back. It checks every header field and each
 * parameter kind, and that an unknown packet type loads as null. The other test gets typed proxies
 * from OkIpc.getService and covers a blocking call, an asynchronous call answered through a
 * callback, a call to a method the server does not serve, and a blocking call from the main
 * thread.
 */
package com.alipay.iot.framework.okipc.api;

import android.os.Bundle;
import android.os.Looper;

import com.alipay.iot.apaas.api.ipc.APaaSIpcConfig;
import com.alipay.iot.apaas.api.ipc.IPCInvokeBridge;
import com.alipay.iot.apaas.api.model.RequestContext;
import com.alipay.iot.framework.okipc.api.annotation.OkIpcServer;
import com.alipay.iot.framework.okipc.api.channel.IpcFuture;
import com.alipay.iot.framework.okipc.api.protocol.Ack;
import com.alipay.iot.framework.okipc.api.protocol.BundleDataPacker;
import com.alipay.iot.framework.okipc.api.protocol.Call;
import com.alipay.iot.framework.okipc.api.protocol.Packet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OkIpcTest {

    /** The aPaaS server addressed through a method it does not have. */
    @OkIpcServer(channel = APaaSIpcConfig.CHANNEL_NAME, name = "com.alipay.iot.apaas.api.ipc.IPCInvokeBridge")
    interface MissingMethod {
        /**
         * The annotation sends this proxy to the aPaaS channel and server, and notServed is a
         * method that server does not have, so the call fails with METHOD_NOT_FOUND.
         */
        IpcFuture<Bundle> notServed(Bundle in);
    }

    @Before
    public void setUp() throws Exception {
        // This runs before every test, so each test starts with cleared singletons and a freshly
        // bound service.
        IpcTestSupport.startAPaaSService();
    }

    @Test
    public void packetsSurviveBundlePacking() {
        Call call = new Call();
        call.setServer("server");
        call.setMethod("method");
        call.setMid("mid-1");
        call.setTimeout(1500L);
        call.setDataType(1);
        Bundle nested = new Bundle();
        nested.putString("k", "v");
        // The parameters mix a boxed int, a string, a null, a byte array, a nested Bundle and an
        // ArrayList, so each kind has to survive packing.
        call.setData(new Object[]{7, "text", null, new byte[]{1, 2}, nested, new ArrayList<>(Arrays.asList(3, 4))});

        Packet loaded = BundleDataPacker.getInstance().load(BundleDataPacker.getInstance().dump(call));

        assertEquals(Packet.PacketType.CALL, loaded.header.type);
        assertEquals("server", loaded.getServer());
        assertEquals("method", loaded.getMethod());
        assertEquals("mid-1", loaded.getMid());
        assertEquals(1500L, loaded.getTimeout());
        assertEquals(1, loaded.getDataType());
        // The null keeps its slot, so all six parameters come back in their original order.
        assertEquals(6, loaded.getParams().size());
        assertEquals(7, loaded.getParams().get(0));
        assertEquals("text", loaded.getParams().get(1));
        assertNull(loaded.getParams().get(2));
        assertArrayEquals(new byte[]{1, 2}, (byte[]) loaded.getParams().get(3));
        assertEquals("v", ((Bundle) loaded.getParams().get(4)).getString("k"));
        assertEquals(Arrays.asList(3, 4), loaded.getParams().get(5));

        Bundle unknownType = BundleDataPacker.getInstance().dump(new Ack());
        // Overwriting the TYPE key with 9 gives a type the packer does not recognise, and load
        // answers null instead of throwing.
        unknownType.putInt(BundleDataPacker.TYPE, 9);
        assertNull(BundleDataPacker.getInstance().load(unknownType));
    }

    /**
     * Builds a fresh Bundle for each call, with method initAPaaS, an id, and a RequestContext
     * carrying the package name and app id.
     */
    private static Bundle initRequest() {
        Bundle request = new Bundle();
        request.putString("apaas_request_method", "initAPaaS");
        request.putString("apaas_id", "2021000000000001");
        RequestContext rc = new RequestContext();
        rc.packageName = "com.weltanix.pos";
        rc.appId = "2021000000000001";
        request.putParcelable("apaas_request_context", rc);
        return request;
    }

    @Test
    public void typedCallsGetTheServiceResultOrItsError() throws Exception {
        final IPCInvokeBridge bridge = OkIpc.getService(IPCInvokeBridge.class);

        // A blocking call made off the main thread gets the service's answer.
        Bundle answer = CompletableFuture.supplyAsync(() -> bridge.invokeSync(initRequest())).get(10, TimeUnit.SECONDS);
        // Response code 0 is the service's successful answer.
        assertEquals(0, answer.getInt("apaas_response_code"));

        // An asynchronous call is acknowledged first; its result is pushed back through the channel's receiver.
        final CompletableFuture<Bundle> pushed = new CompletableFuture<>();
        // Exactly one of onResult or onException completes the future, and onProgress is ignored.
        bridge.invokeAsync(initRequest()).setCallback(new IpcFuture.IpcFutureCallback<Bundle>() {
            @Override
            public void onProgress(IpcFuture<Bundle> future, Object progress) {
            }

            @Override
            public void onResult(IpcFuture<Bundle> future) {
                pushed.complete(future.getResult());
            }

            @Override
            public void onException(IpcFuture<Bundle> future, int statusCode, String subCode, String subMsg, Throwable t) {
                // The exception becomes an AssertionError holding the sub code, so pushed.get
                // fails the test with that code.
                pushed.completeExceptionally(new AssertionError(subCode));
            }
        });
        assertEquals("SUCCESS", pushed.get(10, TimeUnit.SECONDS).getString("apaas_response_str"));

        // A method the server lacks fails the future with the server's sub code.
        final CompletableFuture<String> failure = new CompletableFuture<>();
        OkIpc.getService(MissingMethod.class).notServed(new Bundle()).setCallback(new IpcFuture.IpcFutureCallback<Bundle>() {
            @Override
            public void onProgress(IpcFuture<Bundle> future, Object progress) {
            }

            @Override
            public void onResult(IpcFuture<Bundle> future) {
                failure.complete("result");
            }

            @Override
            public void onException(IpcFuture<Bundle> future, int statusCode, String subCode, String subMsg, Throwable t) {
                failure.complete(statusCode + ":" + subCode);
            }
        });
        // Status code and sub code are joined so one comparison checks both.
        assertEquals(IpcFuture.FAIL_STATUS_CODE + ":METHOD_NOT_FOUND", failure.get(10, TimeUnit.SECONDS));

        // A blocking call on the main thread is refused, and the proxy answers its default.
        assertTrue(Looper.myLooper() == Looper.getMainLooper());
        // The refusal shows up as a null return rather than an exception.
        assertNull(bridge.invokeSync(initRequest()));
    }
}

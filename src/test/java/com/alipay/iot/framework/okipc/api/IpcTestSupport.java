package com.alipay.iot.framework.okipc.api;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.alipay.iot.apaas.api.APaaSApi;
import com.alipay.iot.apaas.api.APaaSService;
import com.alipay.iot.framework.okipc.api.channel.ClientChannelManager;
import com.alipay.iot.framework.okipc.api.channel.DefaultIpcRouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test setup for the okipc/aPaaS examples: clears the process-wide okipc and aPaaS singletons that an
 * earlier test's Application left behind, and serves the aPaaS channel with the stand-in service.
 */
public final class IpcTestSupport {
    public static final ComponentName APAAS = new ComponentName("com.alipay.zoloz.smile", APaaSService.class.getName());

    private IpcTestSupport() {
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Starts the aPaaS stand-in and answers binds to its component with it, inline on the binding thread.
     */
    public static APaaSService startAPaaSService() throws Exception {
        clear(OkIpc.class, "sContext");
        clear(OkIpc.class, "sServerMap");
        clear(DefaultIpcRouter.class, "sDefaultIpcRouter");
        clear(ClientChannelManager.class, "sClientChannelManager");
        clear(APaaSApi.class, "sInstance");
        Application app = RuntimeEnvironment.getApplication();
        APaaSService service = Robolectric.setupService(APaaSService.class);
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        shadowApp.setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(APAAS), APAAS,
                service.onBind(null));
        OkIpc.init(app);
        return service;
    }
}

/*
 * Keeps one process-wide binding to a remote content service and forwards named function calls to
 * it as JSON. bindService starts the bind and stores callbacks. When sCommonConnection connects,
 * it records the binder, resets the retry count and runs every stored callback; when it
 * disconnects, it clears sConnected and schedules reconnectService, which rebinds on the main
 * thread after a fixed delay. invoke, syncInvoke and syncInvokeWithCallback need bindService to
 * have stored sContext and the connection to have set sContentService first. They stamp a client
 * version onto the request, serialize it with fastjson and parse the reply into a class the caller
 * supplies, with all state kept in static fields shared by every caller.
 */
package com.alipay.mapp.content.client.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mapp.content.client.ipc.bean.BaseReq;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.AndroidServiceUtil;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;
import com.alipay.mapp.content.service.IContentService;
import com.alipay.mapp.content.service.IServiceCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClientServiceIPC {

    public static final String    LOG_TAG                 = "ClientServiceIPC";

    // 重连时间固定为10秒
    public static final int       RECONNET_SERVICE_DELAY  = 10 * 1000;

    // 重连总次数，连续50次失败就不再重连了
    public static final int       MAX_RECONNECT_COUNT     = 50;

    /**
     * Set from the binder in onServiceConnected and not cleared on disconnect, so the call methods
     * also check sConnected before using it.
     */
    public static IContentService sContentService;

    /**
     * True from onServiceConnected until onServiceDisconnected; while false, invoke reports null
     * and the two sync methods return null without calling the service.
     */
    public static boolean         sConnected;

    /**
     * Set only around the synchronous bindRemoteService call in bindService and cleared when that
     * call returns or when the service connects; while it is set, a concurrent bindService takes
     * the "binding ongoing" branch.
     */
    public static volatile boolean sBinding                              = false;

    /**
     * Callbacks registered through bindService; they stay after running, so every connection,
     * including each reconnect, runs all of them again through trigggerAllOnBindAction. Only
     * reconnectService empties the list, and it re-adds each entry through bindService.
     */
    public static List<Runnable>  sBindSuccessActions        = Collections.synchronizedList(new ArrayList<Runnable>());

    /**
     * Application context captured by the first bind; the invoke methods return early while it is
     * null.
     */
    public static Context         sContext;

    /**
     * Reconnect attempts since the last successful connection; reset to 0 on connect or once
     * MAX_RECONNECT_COUNT is reached.
     */
    public static int             curReconnectCount       = 0;

    /**
     * Supplies the request for invoke and syncInvokeWithCallback and receives the parsed reply.
     */
    public interface FuncRequestor<I extends BaseReq, O extends BaseResp> {
        /**
         * 返回本次调用的请求参数
         */
        public I getParam();

        /**
         * Called from the service's IServiceCallback, or directly on the calling thread when the
         * call cannot be made, so resp may be null.
         */
        public void onFinish(O resp);

    }

    /**
     * Shared by every first bind, so a single connection drives sConnected, sContentService and
     * the stored callbacks.
     */
    public static ServiceConnection sCommonConnection     = new ServiceConnection() {

                                                      @Override
                                                      public void onServiceDisconnected(
                                                                                        ComponentName name) {
                                                          ContentClientLogger.d(LOG_TAG,
                                                              "content service disconnect");
                                                          sConnected = false;
                                                          // A lost connection always schedules a retry;
                                                          // reconnectService itself stops once the service is
                                                          // back or the retry limit is reached.
                                                          reconnectService();
                                                      }

                                                      @Override
                                                      public void onServiceConnected(
                                                                                     ComponentName name,
                                                                                     IBinder service) {
                                                          ContentClientLogger.d(LOG_TAG,
                                                              "content service connected");
                                                          sConnected = true;
                                                          // The flags and counter are reset and
                                                          // sContentService is assigned before the callbacks
                                                          // run, so a callback that calls invoke already sees
                                                          // a usable connection.
                                                          sBinding = false;
                                                          curReconnectCount = 0;
                                                          sContentService = IContentService.Stub
                                                              .asInterface(service);
                                                          trigggerAllOnBindAction();
                                                      }
                                                  };

    /**
     * Posts one attempt to the main thread after RECONNET_SERVICE_DELAY ms. Each failed round
     * schedules another, up to MAX_RECONNECT_COUNT rounds, so about 50 × 10 s = 500 s before
     * giving up; the count then returns to 0, so a later disconnect starts afresh.
     */
    public static void reconnectService() {
        ContentThreadSwitcher.INS.startMainThreadAction(new Runnable() {
            @Override
            public void run() {

                // The service may have reconnected on its own during the delay.
                if (sConnected) {
                    return;
                }

                ContentClientLogger.d(LOG_TAG, "curReconnectCount = " + curReconnectCount);

                if (curReconnectCount < MAX_RECONNECT_COUNT) {
                    curReconnectCount++;

                    boolean bRes = true;
                    // With no stored callbacks no bind is attempted, bRes stays true and no
                    // further round is scheduled.
                    if (sBindSuccessActions.size() > 0) {
                        // The list is copied and cleared first because bindService adds each
                        // callback back, so it does not gain duplicates.
                        List<Runnable> runs = new ArrayList<Runnable>();
                        runs.addAll(sBindSuccessActions);
                        sBindSuccessActions.clear();

                        for (Runnable run : runs) {
                            // bRes becomes false if any one of the rebinds fails.
                            if (!bindService(sContext, run) && bRes) {
                                bRes = false;
                            }
                        }
                    }

                    ContentClientLogger.d(LOG_TAG, "reconnect service success = " + bRes);
                    if (!bRes) {
                        // Recursing only posts a new delayed attempt; it does not loop on the
                        // current thread.
                        reconnectService();
                    }
                } else {
                    curReconnectCount = 0;
                    ContentClientLogger.d(LOG_TAG, "quit to reconnect service");
                }
            }
        }, RECONNET_SERVICE_DELAY);
    }

    /**
     * Snapshots the list under its lock, so a callback that registers more actions through
     * bindService does not disturb the iteration; nulls are skipped.
     */
    public static void trigggerAllOnBindAction() {
        List<Runnable> runs;
        synchronized (sBindSuccessActions) {
            runs = new ArrayList<Runnable>(sBindSuccessActions);
        }
        for (Runnable run : runs) {
            if (run != null) {
                run.run();
            }
        }
    }

    /**
     * Returns false for a null context, true when already connected, otherwise the result of
     * bindRemoteService.
     */
    public static boolean bindService(final Context appContext, Runnable onBindSuccess) {
        if (appContext == null) {
            return false;
        }

        boolean bRes = true;
        if (sConnected) {
            ContentClientLogger.d(LOG_TAG, "service already connected");
            // Runs the callback at once and also stores it, so it runs again after every later
            // reconnect; a null is stored too and skipped when triggered.
            if (onBindSuccess != null) {
                onBindSuccess.run();
            }
            sBindSuccessActions.add(onBindSuccess);
        } else {
            // Stored before binding so that sCommonConnection runs it once connected.
            sBindSuccessActions.add(onBindSuccess);
            if (!sBinding) {
                sBinding = true;
                ContentClientLogger.d(LOG_TAG, "bind content service");
                // The application context is kept rather than the one passed in, because it lives
                // in a static field for the life of the process.
                sContext = appContext.getApplicationContext();
                bRes = AndroidServiceUtil.bindRemoteService(sContext,
                    ClientServiceProtocol.CONTENT_SERVICE_ACTION,
                    ClientServiceProtocol.CONTENT_SERVICE_PACKAGE, sCommonConnection);
                // Cleared as soon as bindRemoteService returns, not when the service actually
                // connects.
                sBinding = false;
            } else {
                ContentClientLogger.d(LOG_TAG, "binding ongoing");
                // While the first bind is still running, this bind uses a connection that only
                // releases itself once connected. The stored callback is run only by
                // sCommonConnection.
                bRes = AndroidServiceUtil.bindRemoteService(sContext,
                    ClientServiceProtocol.CONTENT_SERVICE_ACTION,
                    ClientServiceProtocol.CONTENT_SERVICE_PACKAGE, new ServiceConnection() {
                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                        }
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            sContext.unbindService(this);
                        }
                    });
            }
        }
        return bRes;
    }


    /**
     * Asynchronous. With no context or service it returns without calling onFinish. When
     * disconnected it calls onFinish(null). If the binder call throws, it calls onFinish(null).
     */
    public static <I extends BaseReq, O extends BaseResp> void invoke(final String funcName,
                                                                      final Class<?> c,
                                                                      final FuncRequestor<I, O> requestor) {
        if (sContext == null || sContentService == null) {
            return;
        }

        if (TextUtils.isEmpty(funcName)) {
            ContentClientLogger.e(LOG_TAG, "funcName is null");
            return;
        }

        if (requestor == null) {
            ContentClientLogger.e(LOG_TAG, "FuncRequestor is null");
            return;
        }

        // getParam is called exactly once per invoke.
        I param = requestor.getParam();
        if (param == null) {
            ContentClientLogger.e(LOG_TAG, "FuncRequestor.param is null");
            return;
        }

        // 请求对象统一加上sdk版本号信息
        param.clientVersion = "8.1.0";

        // Serialized after the version is stamped, so the JSON carries it.
        final String paramStr = JSON.toJSONString(param);

        if (sConnected) {
            try {
                // The reply arrives later through this stub; the method returns right after the
                // call is sent.
                sContentService.invoke(funcName, paramStr, new IServiceCallback.Stub() {
                    @Override
                    public void onFinish(String respJson) {
                        // The cast is unchecked, so c must be the class that matches O.
                        O data = (O) JSON.parseObject(respJson, c);
                        requestor.onFinish(data);
                    }
                });

            } catch (Exception e) {
                ContentClientLogger.e(LOG_TAG, "invoke service interface %s error: %s", funcName,
                    e.toString());
                // Binder failures such as a dead remote object are reported to the caller as null.
                requestor.onFinish(null);
            }
        } else {
            requestor.onFinish(null);
        }
    }

    /**
     * Blocks on the binder call and returns the reply parsed into c. It returns null when a
     * precondition fails, the service is disconnected, the reply is empty, parsing fails or the
     * binder call throws.
     */
    public static <I extends BaseReq, O extends BaseResp> O syncInvoke(
                                                                       final String funcName,
                                                                       I request,
                                                                       final Class<?> c) {
        if (sContext == null || sContentService == null) {
            return null;
        }

        if (TextUtils.isEmpty(funcName)) {
            ContentClientLogger.e(LOG_TAG, "funcName is null");
            return null;
        }

        if (request == null) {
            ContentClientLogger.e(LOG_TAG, "request is null");
            return null;
        }

        // 请求对象统一加上sdk版本号信息
        request.clientVersion = "8.1.0";

        final String paramStr = JSON.toJSONString(request);

        if (sConnected) {
            try {
                final String respJson = sContentService.syncInvoke(funcName, paramStr);
                ContentClientLogger.d(LOG_TAG, "request content is: " + respJson);
                if (TextUtils.isEmpty(respJson)) {
                    return null;
                }

                try {
                    // The reply is parsed as a generic JSONObject and then converted; if that
                    // yields no object, it falls back to a typed parse.
                    JSONObject jsonObject = JSONObject.parseObject(respJson);
                    if (jsonObject != null) {
                        O data = (O) jsonObject.toJavaObject(c);
                        return data;
                    } else {
                        O data = (O) JSON.parseObject(respJson, c);
                        return data;
                    }
                } catch (Exception e) {
                    // Parse errors return null without logging, unlike binder errors.
                    return null;
                }

            } catch (Exception e) {
                ContentClientLogger.e(LOG_TAG, "invoke service interface %s error: %s", funcName,
                    e.toString());
            }
        }

        return null;
    }
    
	
	
    /**
     * Produces two replies: the synchronous return is parsed into c as R, and a later callback is
     * parsed into cb as O and passed to the requestor. Callers must keep the two class arguments
     * in this order.
     */
    public static <I extends BaseReq, O extends BaseResp, R extends BaseResp> R syncInvokeWithCallback(
    		final String funcName,
            final Class<?> c,
            final FuncRequestor<I, O> requestor,
            final Class<?> cb
            ) {
		if (sContext == null || sContentService == null) {
		    return null;
		}


		if (TextUtils.isEmpty(funcName)) {
		    ContentClientLogger.e(LOG_TAG, "funcName is null");
		    return null;
		}
		
		
		if (requestor == null) {
		    ContentClientLogger.e(LOG_TAG, "FuncRequestor is null");
		    return null;
		}
		
		I param = requestor.getParam();
		if (param == null) {
		    ContentClientLogger.e(LOG_TAG, "FuncRequestor.param is null");
		    return null;
		}
		
		// 请求对象统一加上sdk版本号信息
		param.clientVersion = "8.1.0";
		
		final String paramStr = JSON.toJSONString(param);
		
		if (sConnected) {
		    try {
		        String respStr = sContentService.syncInvokeWithCallback(funcName, paramStr, new IServiceCallback.Stub() {
		            @Override
		            public void onFinish(String respJson) {
		            	ContentClientLogger.e(LOG_TAG, "syncInvokeWithCallback onFinish respStr is: " + respJson);
		                O data = (O) JSON.parseObject(respJson, cb);
		                requestor.onFinish(data);
		            }
                });

                // An empty synchronous reply returns null; the callback stub has been handed to
                // the service either way.
                if (!TextUtils.isEmpty(respStr)) {
                	ContentClientLogger.e(LOG_TAG, "syncInvokeWithCallback  respStr is: " + respStr);
                	R data = (R) JSON.parseObject(respStr, c);
                    return data;
                }
		    } catch (Exception e) {
		        ContentClientLogger.e(LOG_TAG, "invoke service interface %s error: %s", funcName, e.toString());
		    }
		}
        
		return null;
	}

}

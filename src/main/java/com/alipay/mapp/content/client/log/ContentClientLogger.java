/*
 * Logs to Android logcat under a fixed tag, optionally suffixed, and, when service logging is on,
 * also forwards each line over IPC as a "logRelay" call. The d and e entry points format the
 * message first, then dImpl or eImpl write it locally and hand the relay as a Runnable to
 * ContentThreadSwitcher. ENABLE_SERVICE_LOG is process-wide static state set by enableServiceLog.
 */
package com.alipay.mapp.content.client.log;

import android.util.Log;

import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseReq;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.LogRelayReq;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

/**
 * Description: 客户端组件日志记录器<p>
 */
public class ContentClientLogger {

    public static final String TAG = "contentsdk.clt";

    public static final boolean ENABLE = true;

    /**
     * Starts false, so nothing is relayed until enableServiceLog(true) is called.
     */
    public static boolean ENABLE_SERVICE_LOG;

    public static void enableServiceLog(boolean enable) {
        ENABLE_SERVICE_LOG = enable;
    }

    public static void d(String format, Object...args) {
        dImpl(TAG, getFormatContent(format, args));
    }


    /**
     * The suffix is joined with an underscore, so tagFix "net" logs under "contentsdk.clt_net".
     */
    public static void d(String tagFix, String format, Object...args) {
        dImpl(TAG + "_" + tagFix, getFormatContent(format, args));
    }


    public static void e(String format, Object...args) {
        eImpl(TAG, getFormatContent(format, args));
    }


    public static void e(String tagFix, String format, Object...args) {
        eImpl(TAG + "_" + tagFix, getFormatContent(format, args));
    }


    /**
     * If String.format throws, for example on "%d" with no argument, the raw format string is
     * returned unchanged and a separate error line is logged under the base tag.
     */
    public static String getFormatContent(String format, Object... args) {
        String content =  format;
        try {
            content = String.format(format, args);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "bad format and msg: " + format);
        }
        return content;
    }

    public static void dImpl(final String tag, final String msg) {
        Log.d(tag, msg);

        // The tag and message are captured now, and the IPC call happens later inside the
        // runnable.
        if (ENABLE_SERVICE_LOG) {
            ContentThreadSwitcher.INS.startLogAction(new Runnable() {
                @Override
                public void run() {
                    relayToService(tag, msg);
                }
            });
        }
    }


    public static void eImpl(final String tag, final String msg) {
        Log.e(tag, msg);
        if (ENABLE_SERVICE_LOG) {
            ContentThreadSwitcher.INS.startLogAction(new Runnable() {
                @Override
                public void run() {
                    relayToService(tag, msg);
                }
            });
        }
    }


    /**
     * onFinish does nothing, so the result of the relay call is dropped.
     */
    public static void relayToService(final String tag, final String msg) {
        ClientServiceIPC.invoke("logRelay", BaseResp.class, new ClientServiceIPC.FuncRequestor<BaseReq, BaseResp>() {
            @Override
            public BaseReq getParam() {
                LogRelayReq req = new LogRelayReq();
                req.tag = tag;
                req.msg = msg;

                return req;
            }

            @Override
            public void onFinish(BaseResp resp) {

            }
        });
    }
}

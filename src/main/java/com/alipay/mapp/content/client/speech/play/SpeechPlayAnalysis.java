/*
 * Collects the timings and results of one speech play attempt and reports them once as a behaviour
 * event. Callers fill the public fields, then call one reportWhen method. That method sets the
 * overall result code and hands the send to a shared background thread.
 */
package com.alipay.mapp.content.client.speech.play;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.coll.CollectionAPI;
import com.alipay.mapp.content.client.log.ContentClientLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechPlayAnalysis {
    public final static String EVENT_ID = "play";
    public final static String LOG_TAG = SpeechPlayAnalysis.class.getSimpleName();
    /**
     * Static and single-threaded, so reports from every instance are sent one at a time in call
     * order.
     */
    public static ExecutorService sAnalysisExecutor = Executors.newSingleThreadExecutor();

    public final static int RESULT_OK = 0;
    public final static int RESULT_DOWNLOAD_FAIL = -1;
    public final static int RESULT_PLAY_FAIL = -2;
    public final static int RESULT_TIMEOUT = -3;
    public final static int RESULT_STOPPED = -4;

    public String url;
    public long fileSize;
    public long tsStart;
    public long tsEnd;
    public int result;

    public boolean cacheResult;
    public long tsCacheStart;
    public long tsCacheEnd;

    public long tsDownloadStart;
    public long tsDownloadEnd;
    public int downloadResult;

    public long tsPlayStart;
    public long tsPlayEnd;
    public int playResult;
    public int playVolume;

    public void reportWhenDownloadFail() {
        result = RESULT_DOWNLOAD_FAIL;
        reportImpl();
    }

    public void reportWhenPlayFail() {
        result = RESULT_PLAY_FAIL;
        reportImpl();
    }

    public void reportWhenStopped() {
        result = RESULT_STOPPED;
        reportImpl();
    }

    public void reportWhenSuccess() {
        result = RESULT_OK;
        reportImpl();
    }

    public void reportWhenTimeout() {
        result = RESULT_TIMEOUT;
        reportImpl();
    }

    /**
     * Fields are read when the runnable runs, not when it is queued, so changes made before then
     * are reported; tsEnd is stamped at that moment. Timestamps and results never set go out as
     * "0".
     */
    private void reportImpl() {
        sAnalysisExecutor.execute(new Runnable() {
            @Override
            public void run() {
                tsEnd = System.currentTimeMillis();

                // store all infos in ext map
                Map<String, String> extMap = new HashMap<String, String>();
                extMap.put("ts_s", String.valueOf(tsStart));
                extMap.put("ts_e", String.valueOf(tsEnd));
                extMap.put("url", url);
                extMap.put("sz", String.valueOf(fileSize));
                extMap.put("rs", String.valueOf(result));

                extMap.put("ts_cache_s", String.valueOf(tsCacheStart));
                extMap.put("ts_cache_e", String.valueOf(tsCacheEnd));
                // true is sent as "0" and false as "-1".
                extMap.put("ts_cache_r", cacheResult ? "0" : "-1");

                extMap.put("ts_dl_s", String.valueOf(tsDownloadStart));
                extMap.put("ts_dl_e", String.valueOf(tsDownloadEnd));
                extMap.put("ts_dl_r", String.valueOf(downloadResult));

                extMap.put("ts_play_s", String.valueOf(tsPlayStart));
                extMap.put("ts_play_e", String.valueOf(tsPlayEnd));
                extMap.put("ts_play_r", String.valueOf(playResult));
                extMap.put("ts_play_v", String.valueOf(playVolume));

                // A failed report is logged and dropped, with no retry.
                try {
                    APIManager.getInstance().getCollectionAPI().report(CollectionAPI.BizType.BEHAVIOR, "mapp_speech", EVENT_ID, extMap);
                } catch (Exception exp) {
                    ContentClientLogger.e(LOG_TAG, "report error: " + exp.toString());
                }
            }
        });
    }

}

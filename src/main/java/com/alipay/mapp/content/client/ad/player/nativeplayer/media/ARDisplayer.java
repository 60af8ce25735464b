/*
 * Shows an AR ad in a GameView. load unpacks the par bundle with ParLoader into a folder keyed by
 * the path's hash, builds param from config thresholds and an optional par.property file in that
 * folder, and hands the placement back through onLoadFinish. start runs the view with param,
 * passing each AR event to the listener and to analytics. start does nothing unless getDisplayView
 * was called and a load succeeded with a non-null listener, because only then are gameView and
 * param both set.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.media;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.pb.ParLoader;
import com.alipay.android.phone.wallet.ant3d.widget.GameView;
import com.alipay.mapp.content.client.ad.LocalARManager;
import com.alipay.mapp.content.client.analysis.AREventAnalysis;
import com.alipay.mapp.content.client.analysis.ARRenderAnalysis;
import com.alipay.mapp.content.client.api.ContentInfo;
import com.alipay.mapp.content.client.core.ConfigManager;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.util.FileHelper;
import com.alipay.mapp.content.client.util.UIUtils;

import java.io.File;
import java.util.Map;

/*
 * 3d动画的逻辑
 * 媒体加载：将资源加载，并解析出资源包，设置相关参数
 */
public class ARDisplayer implements IMediaDisplayer {
    public static final String LOG_TAG = "ARDisplayer";
    /**
     * Created on the first getDisplayView call and reused; every other method checks it for null
     * first.
     */
    public GameView gameView;
    public GameView.Param param;
    public boolean audible = true;
    public IMediaLoadListener mediaLoadListener;
    public static final String KEY_VIEW_X = "view.x";
    public static final String KEY_VIEW_Y = "view.y";
    public static final String KEY_VIEW_WIDTH = "view.width";
    public static final String KEY_VIEW_HEIGHT = "view.height";
    public static final String KEY_COOLING_TIME = "faceDetectCoolTime";
    public static final int DEFAULT_COOLING_TIME= 10000;
    public static final String PAR_PRO_FILE = "par.property";
    /**
     * One render record per displayer: load fills the start time, unpack end time, result and ad
     * id, and start fills the display time and reports it.
     */
    public ARRenderAnalysis arRenderAnalysis = new ARRenderAnalysis();

    /**
     * Placement in pixels; stays at these defaults (0, 0, -1, -1) when the bundle has no
     * par.property file, and is passed unchanged to onLoadFinish.
     */
    public int viewX = 0;
    public int viewY = 0;
    public int viewWidth = IMediaLoadListener.INVALID_SIZE;
    public int viewHeight = IMediaLoadListener.INVALID_SIZE;
    /**
     * Given to param.animCoolingTime; falls back to 10000 when the property value is missing, zero
     * or negative.
     */
    public int coolingTime = DEFAULT_COOLING_TIME;
    /**
     * Reads the bundle's JSON property file and turns its fractional geometry into screen pixels;
     * a missing, empty or unparseable file leaves every field untouched.
     */
    private void loadProperties(Context context, String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return;
        }
        String configRaw = FileHelper.readStringFromFile(file);
        if (TextUtils.isEmpty(configRaw)) {
            ContentClientLogger.e(LOG_TAG, "empty config %s", fileName);
            return;
        }

        ContentClientLogger.d(LOG_TAG, "get config %s", configRaw);
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(configRaw);
        } catch (RuntimeException e) {
            ContentClientLogger.e(LOG_TAG, "invalid config %s", fileName);
            return;
        }
        if(jsonObject == null) {
            return;
        }

        int rootWidth = UIUtils.getScreenWidth(context);
        int rootHeight =  UIUtils.getScreenHeight(context);
        // Values are fractions of the screen: view.x 0.25 on a 1080-pixel-wide screen gives 270,
        // and the cast truncates toward zero. An absent key reads as 0, so once the file parses,
        // width and height become 0 rather than -1.
        viewX = (int)(jsonObject.getFloatValue(KEY_VIEW_X) * rootWidth);
        viewY = (int)(jsonObject.getFloatValue(KEY_VIEW_Y) * rootHeight);
        viewWidth = (int)(jsonObject.getFloatValue(KEY_VIEW_WIDTH) * rootWidth);
        viewHeight = (int)(jsonObject.getFloatValue(KEY_VIEW_HEIGHT) * rootHeight);
        coolingTime = jsonObject.getIntValue(KEY_COOLING_TIME);
        if(coolingTime <= 0) {
            coolingTime = DEFAULT_COOLING_TIME;
        }
    }

    /**
     * Builds one analytics record per AR event, with the music-stream volume and its maximum next
     * to the audible flag; it reads gameView's context, so it is only called from start's event
     * listener, after the view exists.
     */
    private void reportAREvent(int arEventID) {
        AREventAnalysis analysis = new AREventAnalysis();
        analysis.adId = arRenderAnalysis.adId;
        analysis.arEventId = String.valueOf(arEventID);
        analysis.tsStart = System.currentTimeMillis();
        analysis.audible = audible;
        analysis.curVolume = UIUtils.getStreamVolume(gameView.getContext(), AudioManager.STREAM_MUSIC);
        analysis.maxVolume = UIUtils.getStreamMaxVolume(gameView.getContext(), AudioManager.STREAM_MUSIC);
        analysis.report();
    }

    @Override
    public void setActiveState() {
        // Dropped while the view is missing or not shown; setActiveState passes 1 and
        // setNormalState passes 0.
        if (gameView == null || !gameView.isShown()) {
            return;
        }
        gameView.onHandleFaceState(0x01);
    }

    @Override
    public void setNormalState() {
        if (gameView == null || !gameView.isShown()) {
            return;
        }

        gameView.onHandleFaceState(0x00);
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getDisplayView(Context context) {
        if (gameView == null) {
            gameView = new GameView(context);
        }
        return gameView;
    }

    @Override
    public void pause() {
        if (gameView != null) {
            gameView.pause();
        }
    }

    @Override
    public void resume() {
        if (gameView != null) {
            gameView.resume();
        }
    }

    @Override
    public void setAudiblity(boolean audible) {
        // Stores the flag, which reportAREvent also records, and applies it at once through
        // setARMute when the view exists.
        this.audible = audible;
        setARMute();
    }

    @Override
    public void start() {
        if (gameView == null) {
            return;
        }

        if (param == null) {
            return;
        }

        // Inside this listener the name param refers to the event map, which shadows the param
        // field.
        gameView.start(param, new GameView.EventListener() {
            @Override
            public void onEvent(int arEventID, Map param) {
                ContentClientLogger.d(LOG_TAG, "ar event %d, %s", arEventID, param != null ? param.toString() : "");
                if(mediaLoadListener != null) {
                    mediaLoadListener.onMediaEvent(arEventID, param);
                }
                reportAREvent(arEventID);
            }
        });

        //此处渲染上屏
        arRenderAnalysis.tsDisplayEnd = System.currentTimeMillis();
        // The display time is taken right after gameView.start returns, and the record is reported
        // once per start call.
        arRenderAnalysis.report();

        if (mediaLoadListener != null) {
            mediaLoadListener.onInflateFinish();
        }
    }

    /**
     * Muted means volume 0; otherwise the configured maximum video volume is used, the same
     * ceiling the video displayer uses.
     */
    private void setARMute() {
        if (gameView == null) {
            return;
        }

        if (!audible) {
            gameView.setVolume(0.0f);
        } else {
            gameView.setVolume(ConfigManager.INS.getConfig().getVideoMaxVolume());
        }
    }

    @Override
    public void load(Context context, String filePath, final IMediaLoadListener listener) {
        mediaLoadListener = listener;

        long tsStart = System.currentTimeMillis();
        // The unpack folder is keyed by filePath.hashCode(), so loading the same path again
        // targets the same folder; a null filePath would throw here.
        final String unzipPath = LocalARManager.getARUnzipPath(filePath.hashCode());
        final String finalFilePath = filePath;
        final Context finalContext = context;

        arRenderAnalysis.tsStart = tsStart;
        ParLoader parLoader = new ParLoader();
        parLoader.unpackParBundle(filePath, unzipPath, new ParLoader.ParCallback() {
            @Override
            public void onParUnpacked(int resultId, Bundle bundle) {
                long currentTimestamp = System.currentTimeMillis();
                ContentClientLogger.d(LOG_TAG, "unpack ad %s cost %d ms, result = %d"
                        , finalFilePath, currentTimestamp - tsStart, resultId);

                arRenderAnalysis.tsUnpackEnd = currentTimestamp;
                arRenderAnalysis.result = resultId;

                // Everything below, including building param, runs only when a listener was given;
                // with a null listener param stays unset and start does nothing.
                if (listener != null) {
                    arRenderAnalysis.adId = listener.getMediaId();
                    if (resultId == 0) {
                        param = new GameView.Param();
                        param.bundle = bundle;

                        param.faceInThreshold = ConfigManager.INS.getConfig().getARFaceInThreshold();
                        param.faceOutThreshold = ConfigManager.INS.getConfig().getARFaceOutThreshold();
                        param.renderIntervalTime = ConfigManager.INS.getConfig().getARRenderInterval();

                        // Read from the unpack folder after unpacking and before onLoadFinish, so
                        // the listener receives the configured placement and param gets the
                        // configured cooling time.
                        loadProperties(finalContext, unzipPath + File.separator + PAR_PRO_FILE);

                        param.animCoolingTime = coolingTime;
                        // 回调IMediaLoadListener对象
                        listener.onLoadFinish(true, null, ContentInfo.Type.AR, viewX, viewY, viewWidth, viewHeight);
                    } else {
                        listener.onLoadFinish(false, null, ContentInfo.Type.AR, 0, 0, IMediaLoadListener.INVALID_SIZE, IMediaLoadListener.INVALID_SIZE);
                    }
                }
            }
        }, false, false);
    }
}

// Stand-in for the on-device content service (com.alipay.mapp.content.service): serves the ads kept in its content folder, makes the upload QR code, speaks text with the platform TTS and plays sounds with MediaPlayer, answering JSON over its AIDL binder.
package com.alipay.mapp.content.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.iot.service.DeviceIdentity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

/**
 * Answers JSON requests that handle dispatches by function name. Ads are built from the image and
 * video files in a per-position content folder, and fetchAD steps through them with a per-position
 * counter. Report calls are only kept in an in-memory list, and the upload QR code is drawn with
 * ZXing as a Base64 PNG. TTS and play sessions draw ids from one shared counter and run on the
 * main-thread handler. A spoken TTS session plays its synthesized WAV through the play path and
 * ends when that playback reports FINISH or ERROR. Finished sessions are removed from their maps,
 * so a later stop or timeout for them does nothing.
 */
public class ContentService extends Service {
    private static final String TAG = "ContentService";
    public static final String SERVICE_VERSION = "2.4.1";
    /** How long an image ad is shown. */
    public static final long IMAGE_PLAY_TIME = 10000;
    private static final String TEMPLATE_ID_IMAGE = "124412";
    private static final String TEMPLATE_ID_VIDEO = "9876554";
    private static final Set<String> IMAGE_TYPES = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif"));
    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList("mp4", "3gp", "webm", "mkv"));
    private static final Set<String> SOUND_TYPES = new HashSet<>(Arrays.asList("mp3", "wav", "ogg", "aac", "m4a", "amr"));

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final AtomicLong mSessionIds = new AtomicLong(1);
    private final Set<String> mClients = new HashSet<>();
    private final Map<String, Integer> mRotation = new HashMap<>();
    private final List<JSONObject> mReports = new ArrayList<>();
    private final Map<Long, TtsSession> mTtsSessions = new HashMap<>();
    private final Map<Long, PlaySession> mPlaySessions = new HashMap<>();
    private final List<Runnable> mTtsWaiting = new ArrayList<>();
    private TextToSpeech mTts;
    private Boolean mTtsReady;

    /** Where the ads of a position are kept, one file per ad. */
    public File getContentDir(String adPos) {
        return new File(getFilesDir(), "content/" + adPos);
    }

    /** Where the sound of each audio-feedback event is kept, named after the event id. */
    public File getEventDir() {
        return new File(getFilesDir(), "events");
    }

    private final IContentService.Stub mBinder = new IContentService.Stub() {
        @Override
        public void invoke(String funcName, String paramJson, final IServiceCallback callback) {
            final String resp = handle(funcName, paramJson, null);
            if (callback != null) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        send(callback, resp);
                    }
                });
            }
        }

        @Override
        public String syncInvoke(String funcName, String paramJson) {
            return handle(funcName, paramJson, null);
        }

        @Override
        public String syncInvokeWithCallback(String funcName, String paramJson, IServiceCallback callback) {
            return handle(funcName, paramJson, callback);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mTts != null) {
            mTts.shutdown();
        }
        super.onDestroy();
    }

    private static void send(IServiceCallback callback, String json) {
        try {
            if (callback != null) {
                callback.onFinish(json);
            }
        } catch (Exception e) {
            Log.w(TAG, "callback", e);
        }
    }

    private static JSONObject ok() {
        JSONObject resp = new JSONObject();
        resp.put("success", true);
        resp.put("serviceVersion", SERVICE_VERSION);
        return resp;
    }

    private static String fail(String error) {
        JSONObject resp = new JSONObject();
        resp.put("success", false);
        resp.put("serviceVersion", SERVICE_VERSION);
        resp.put("error", error);
        return resp.toJSONString();
    }

    private String handle(String funcName, String paramJson, IServiceCallback callback) {
        JSONObject req = TextUtils.isEmpty(paramJson) ? new JSONObject() : JSON.parseObject(paramJson);
        if (req == null) {
            req = new JSONObject();
        }
        switch (funcName == null ? "" : funcName) {
            case "init": {
                String pkg = req.getString("clientPackageName");
                if (TextUtils.isEmpty(pkg)) {
                    return fail("INVALID_PARAM");
                }
                synchronized (mClients) {
                    mClients.add(pkg);
                }
                return ok().toJSONString();
            }
            case "fetchAllAD":
            case "fetchAllFloatBarAD": {
                JSONObject resp = ok();
                resp.put("adInfos", listAds(req.getString("adPos")));
                return resp.toJSONString();
            }
            case "fetchAD": {
                String adPos = req.getString("adPos");
                JSONArray ads = listAds(adPos);
                if (ads.isEmpty()) {
                    return fail("CONTENT_NOT_AVAILABLE");
                }
                int index;
                synchronized (mRotation) {
                    Integer next = mRotation.get(adPos);
                    index = next == null ? 0 : next % ads.size();
                    mRotation.put(adPos, index + 1);
                }
                return ads.getJSONObject(index).toJSONString();
            }
            case "generateUploadQRCode":
                return uploadQRCode(req.getBooleanValue("isReturnUrl"));
            case "reportADEvent":
            case "reportAdCycle":
            case "analysisRelay":
            case "logRelay":
            case "updateDeviceExt":
            case "deactiveSystem":
                req.put("func", funcName);
                synchronized (mReports) {
                    mReports.add(req);
                }
                return ok().toJSONString();
            case "isEventIdSupported": {
                JSONObject resp = ok();
                resp.put("result", eventFile(req.getString("eventId")) != null);
                return resp.toJSONString();
            }
            case "startTTSSession":
                return startTts(req, callback);
            case "stopTTSSession": {
                final long id = req.getLongValue("sessionId");
                final boolean known;
                synchronized (mTtsSessions) {
                    known = mTtsSessions.containsKey(id);
                }
                if (known) {
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            finishTts(id, "TTS_ERROR_FAIL");
                        }
                    });
                }
                JSONObject resp = ok();
                resp.put("success", known);
                return resp.toJSONString();
            }
            case "startPlaySession":
                return startPlay(req, callback);
            case "stopPlaySession": {
                final long id = req.getLongValue("sessionId");
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        endPlay(id, "CANCELED", 0, null, "stopped by client");
                    }
                });
                return ok().toJSONString();
            }
            case "initVoiceSession":
            case "startVoiceSession":
            case "closeVoiceSession":
                // This service has no speech recognition engine.
                return fail("ASR_NOT_SUPPORTED");
            default:
                return fail("FUNC_NOT_SUPPORTED");
        }
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * The ads of a position in file-name order: images and videos, each with its template, material file
     * and display time.
     */
    private JSONArray listAds(String adPos) {
        JSONArray ads = new JSONArray();
        if (TextUtils.isEmpty(adPos)) {
            return ads;
        }
        File dir = getContentDir(adPos);
        String[] names = dir.list();
        if (names == null) {
            return ads;
        }
        Arrays.sort(names);
        List<String> materials = new ArrayList<>();
        for (String name : names) {
            String ext = extension(name);
            if (IMAGE_TYPES.contains(ext) || VIDEO_TYPES.contains(ext)) {
                materials.add(name);
            }
        }
        for (int i = 0; i < materials.size(); i++) {
            String name = materials.get(i);
            boolean video = VIDEO_TYPES.contains(extension(name));
            CRC32 crc = new CRC32();
            crc.update((adPos + "/" + name).getBytes());
            JSONObject schema = new JSONObject();
            schema.put("paramName", "material");
            schema.put("paramValue", name);
            JSONArray schemas = new JSONArray();
            schemas.add(schema);
            JSONObject ad = ok();
            ad.put("adId", crc.getValue());
            ad.put("adPos", adPos);
            ad.put("playTime", video ? videoDuration(new File(dir, name)) : IMAGE_PLAY_TIME);
            ad.put("adHome", dir.getAbsolutePath() + "/");
            ad.put("templateId", video ? TEMPLATE_ID_VIDEO : TEMPLATE_ID_IMAGE);
            ad.put("templateType", "native");
            ad.put("adTraceId", UUID.randomUUID().toString());
            ad.put("schemaConfigList", schemas);
            ad.put("adIndex", i);
            ad.put("adTotal", materials.size());
            ads.add(ad);
        }
        return ads;
    }

    private static long videoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? IMAGE_PLAY_TIME : Long.parseLong(duration);
        } catch (Exception e) {
            return IMAGE_PLAY_TIME;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The page where content for this device is uploaded, on the configured backend host.
     */
    private String uploadUrl() {
        return "http://" + System.getProperty("pos.server.host", "127.0.0.1") + ":"
                + System.getProperty("pos.server.port", "18080") + "/content/upload?deviceId="
                + DeviceIdentity.deviceId(this);
    }

    private String uploadQRCode(boolean returnUrl) {
        String url = uploadUrl();
        JSONObject resp = ok();
        if (returnUrl) {
            resp.put("qrCode", url);
            return resp.toJSONString();
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 256, 256);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            resp.put("qrCodeBase64", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            return resp.toJSONString();
        } catch (Exception e) {
            return fail("QRCODE_FAIL");
        }
    }

    private File eventFile(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return null;
        }
        String[] names = getEventDir().list();
        if (names != null) {
            for (String name : names) {
                int dot = name.lastIndexOf('.');
                if (dot > 0 && name.substring(0, dot).equals(eventId) && SOUND_TYPES.contains(extension(name))) {
                    return new File(getEventDir(), name);
                }
            }
        }
        return null;
    }

    // ---- text to speech

    private static final class TtsSession {
        final long id;
        final boolean speak;
        final IServiceCallback callback;
        final File output;
        Runnable timeout;

        TtsSession(long id, boolean speak, IServiceCallback callback, File output) {
            this.id = id;
            this.speak = speak;
            this.callback = callback;
            this.output = output;
        }
    }

    private void ttsEvent(TtsSession session, String type, Object value) {
        JSONObject resp = ok();
        resp.put("sessionId", session.id);
        resp.put("type", type);
        resp.put("respStr", JSON.toJSONString(value));
        send(session.callback, resp.toJSONString());
    }

    private String startTts(JSONObject req, IServiceCallback callback) {
        final String text = req.getString("text");
        if (TextUtils.isEmpty(text)) {
            return fail("TTS_ERROR_INVALID_PARAM");
        }
        final long id = mSessionIds.getAndIncrement();
        File dir = new File(getCacheDir(), "tts");
        dir.mkdirs();
        final TtsSession session = new TtsSession(id, "SPEAK".equals(req.getString("type")), callback,
                new File(dir, id + ".wav"));
        synchronized (mTtsSessions) {
            mTtsSessions.put(id, session);
        }
        long timeoutMillis = req.getLongValue("timeoutMillisecond");
        session.timeout = new Runnable() {
            @Override
            public void run() {
                finishTts(id, "TTS_ERROR_TIMEOUT");
            }
        };
        mMain.post(new Runnable() {
            @Override
            public void run() {
                ttsEvent(session, "STATUS", "START");
                withTts(new Runnable() {
                    @Override
                    public void run() {
                        if (mTts == null || !Boolean.TRUE.equals(mTtsReady)) {
                            finishTts(id, "TTS_ERROR_FAIL");
                            return;
                        }
                        ttsEvent(session, "STATUS", "SYNTHESIZING");
                        if (mTts.synthesizeToFile(text, null, session.output, String.valueOf(id)) != TextToSpeech.SUCCESS) {
                            finishTts(id, "TTS_ERROR_FAIL");
                        }
                    }
                });
            }
        });
        if (timeoutMillis > 0) {
            mMain.postDelayed(session.timeout, timeoutMillis);
        }
        JSONObject resp = ok();
        resp.put("sessionId", id);
        return resp.toJSONString();
    }

    /** Runs the action once the TTS engine has started, at once when it already has. Main thread. */
    private void withTts(Runnable action) {
        if (mTtsReady != null) {
            action.run();
            return;
        }
        mTtsWaiting.add(action);
        if (mTts != null) {
            return;
        }
        mTts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        mTtsReady = status == TextToSpeech.SUCCESS;
                        List<Runnable> waiting = new ArrayList<>(mTtsWaiting);
                        mTtsWaiting.clear();
                        for (Runnable runnable : waiting) {
                            runnable.run();
                        }
                    }
                });
            }
        });
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(final String utteranceId) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        onSynthesized(Long.parseLong(utteranceId));
                    }
                });
            }

            @Override
            public void onError(final String utteranceId) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        finishTts(Long.parseLong(utteranceId), "TTS_ERROR_FAIL");
                    }
                });
            }
        });
    }

    private void onSynthesized(final long id) {
        final TtsSession session;
        synchronized (mTtsSessions) {
            session = mTtsSessions.get(id);
        }
        if (session == null) {
            return;
        }
        ttsEvent(session, "STATUS", "SYNTHESIZE_OK");
        JSONObject result = new JSONObject();
        result.put("localId", String.valueOf(id));
        result.put("localPath", session.output.getAbsolutePath());
        ttsEvent(session, "RESULT", result);
        if (!session.speak) {
            finishTts(id, null);
            return;
        }
        ttsEvent(session, "STATUS", "PLAYING");
        play(new PlaySession(id, new ArrayList<>(Arrays.asList(session.output.getAbsolutePath())), new IServiceCallback.Stub() {
            @Override
            public void onFinish(String respJson) {
                String status = JSON.parseObject(respJson).getString("status");
                if ("FINISH".equals(status)) {
                    ttsEvent(session, "STATUS", "PLAY_OK");
                    finishTts(id, null);
                } else if ("ERROR".equals(status)) {
                    ttsEvent(session, "STATUS", "PLAY_FAIL");
                    finishTts(id, null);
                }
            }
        }));
    }

    /** Ends a TTS session, with an error when one is given. Main thread. */
    private void finishTts(long id, String error) {
        TtsSession session;
        synchronized (mTtsSessions) {
            session = mTtsSessions.remove(id);
        }
        if (session == null) {
            return;
        }
        mMain.removeCallbacks(session.timeout);
        if (error != null) {
            ttsEvent(session, "ERROR", error);
        }
        ttsEvent(session, "STATUS", "END");
    }

    // ---- sound play sessions

    private static final class PlaySession {
        final long id;
        final List<String> paths;
        final IServiceCallback callback;
        int index;
        MediaPlayer player;

        PlaySession(long id, List<String> paths, IServiceCallback callback) {
            this.id = id;
            this.paths = paths;
            this.callback = callback;
        }
    }

    private String startPlay(JSONObject req, IServiceCallback callback) {
        List<String> paths = new ArrayList<>();
        List<String> eventIds = new ArrayList<>();
        if (req.getString("eventId") != null) {
            eventIds.add(req.getString("eventId"));
        }
        JSONArray ids = req.getJSONArray("eventIds");
        if (ids != null) {
            eventIds.addAll(ids.toJavaList(String.class));
        }
        for (String eventId : eventIds) {
            File file = eventFile(eventId);
            if (file == null) {
                return fail("EVENT_NOT_SUPPORTED:" + eventId);
            }
            paths.add(file.getAbsolutePath());
        }
        String filePath = req.getString("filePath");
        if (!TextUtils.isEmpty(filePath)) {
            if (!new File(filePath).isFile()) {
                return fail("FILE_NOT_FOUND");
            }
            paths.add(filePath);
        }
        if (paths.isEmpty()) {
            return fail("NOTHING_TO_PLAY");
        }
        final PlaySession session = new PlaySession(mSessionIds.getAndIncrement(), paths, callback);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                play(session);
            }
        });
        JSONObject resp = ok();
        resp.put("sessionId", session.id);
        resp.put("status", "CREATED");
        return resp.toJSONString();
    }

    private void playEvent(PlaySession session, String status, int errorCode, String errorMsg, String cancelReason) {
        JSONObject resp = ok();
        resp.put("sessionId", session.id);
        resp.put("status", status);
        resp.put("errorCode", errorCode);
        resp.put("errorMsg", errorMsg);
        resp.put("cancelReason", cancelReason);
        send(session.callback, resp.toJSONString());
    }

    /** Plays the session's files one after another. Main thread. */
    private void play(final PlaySession session) {
        synchronized (mPlaySessions) {
            mPlaySessions.put(session.id, session);
        }
        playEvent(session, "PLAYING", 0, null, null);
        playNext(session);
    }

    private void playNext(final PlaySession session) {
        if (session.index >= session.paths.size()) {
            endPlay(session.id, "FINISH", 0, null, null);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        session.player = player;
        try {
            player.setDataSource(session.paths.get(session.index));
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    session.player = null;
                    session.index++;
                    playNext(session);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    endPlay(session.id, "ERROR", what, "play error " + what + "/" + extra, null);
                    return true;
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            endPlay(session.id, "ERROR", -1, e.toString(), null);
        }
    }

    /** Ends a play session and tells the client how. Main thread. */
    private void endPlay(long id, String status, int errorCode, String errorMsg, String cancelReason) {
        PlaySession session;
        synchronized (mPlaySessions) {
            session = mPlaySessions.remove(id);
        }
        if (session == null) {
            return;
        }
        if (session.player != null) {
            try {
                session.player.release();
            } catch (Exception ignored) {
            }
            session.player = null;
        }
        playEvent(session, status, errorCode, errorMsg, cancelReason);
    }
}

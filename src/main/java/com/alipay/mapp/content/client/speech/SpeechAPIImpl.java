/*
 * Implements the speech SDK facade by turning caller requests into calls on play, TTS and ASR
 * proxies. init must run first: it sets up SpeechInvokerContext and the local SpeechPlayImpl and,
 * when TTS is enabled in the current config, initialises the client through
 * SpeechClientInitializer, whose callback decides initOK. Local speech play and TTS session
 * methods check initOK, while event play, event id checks, stopPlay and speech recognition go
 * straight to their proxies. Text play chains two steps: synthesize the text into a file through a
 * TTS session, then play that file as an event play session built from the same options.
 */
package com.alipay.mapp.content.client.speech;

import com.alipay.mapp.content.client.api.ContentInvokeCallback;
import com.alipay.mapp.content.client.api.DeviceAttributes;
import com.alipay.mapp.content.client.api.InitParam;
import com.alipay.mapp.content.client.api.speech.IPlayListener;
import com.alipay.mapp.content.client.api.speech.ISpeechTTSCallback;
import com.alipay.mapp.content.client.api.speech.ITextPlayListener;
import com.alipay.mapp.content.client.api.speech.PlayOptions;
import com.alipay.mapp.content.client.api.speech.SpeechAPI;
import com.alipay.mapp.content.client.api.speech.SpeechConfig;
import com.alipay.mapp.content.client.api.speech.SpeechFeatureIndicator;
import com.alipay.mapp.content.client.api.speech.SpeechInitParam;
import com.alipay.mapp.content.client.api.speech.SpeechPlayError;
import com.alipay.mapp.content.client.api.speech.SpeechPlaySession;
import com.alipay.mapp.content.client.api.speech.SpeechTTSConfig;
import com.alipay.mapp.content.client.api.speech.SpeechTTSError;
import com.alipay.mapp.content.client.api.speech.SpeechTTSResult;
import com.alipay.mapp.content.client.api.speech.SpeechTTSSession;
import com.alipay.mapp.content.client.api.speech.SpeechTTSStatus;
import com.alipay.mapp.content.client.core.ContentErr;
import com.alipay.mapp.content.client.ipc.bean.speech.StartPlaySessionReq;
import com.alipay.mapp.content.client.ipc.bean.voice.CreateVoiceSessionReq;
import com.alipay.mapp.content.client.log.ContentClientLogger;
import com.alipay.mapp.content.client.speech.asr.ASRServiceProxy;
import com.alipay.mapp.content.client.speech.asr.SessionStateListener;
import com.alipay.mapp.content.client.speech.play.EventPlayProxy;
import com.alipay.mapp.content.client.speech.play.SpeechPlayImpl;
import com.alipay.mapp.content.client.speech.tts.TTSServiceProxy;
import com.alipay.mapp.content.client.util.ContentInvokeUtil;

/**
 * Description: 语音SDK接口实现类<p>
 */
public class SpeechAPIImpl implements SpeechAPI {

    public static final String LOG_TAG = SpeechAPIImpl.class.getSimpleName();
    /**
     * Session id handed to TTS callbacks when no real session exists, as in the uninitialised path
     * of startTTSSession.
     */
    public static final long INVALID_TTS_SESSION_ID = 0;

    public SpeechClientInitializer speechClientInitializer;

    /**
     * Null until init passes validation, and the methods that use it check initOK first.
     */
    public SpeechPlayImpl speechPlayImpl;

    /**
     * Written by init and by the initialisation callback and read by the session methods; it is
     * set true before TTS setup reports, so until then session calls go ahead.
     */
    public boolean         initOK = false;

    public TTSServiceProxy ttsServiceProxy;


    public SpeechAPIImpl() {
        speechClientInitializer = new SpeechClientInitializer();
        ttsServiceProxy = new TTSServiceProxy();
    }
    @Override
    public void init(SpeechInitParam initParam) {
        // A null parameter returns without reporting to any callback, while an invalid one reports
        // INVALID_PARAM and leaves initOK unchanged.
        if (initParam == null) {
            return;
        }
        if(!initParam.valid()) {
            ContentInvokeUtil.report(initParam.callback, false, ContentErr.INVALID_PARAM.toString());
            return;
        }

        SpeechInvokerContext.init(initParam);
        speechPlayImpl = new SpeechPlayImpl(initParam.context);

        // Marked ready before TTS setup, and if TTS is enabled the wrapped callback below
        // overwrites this with the real outcome.
        initOK = true;
        if(SpeechConfigManager.getsConfig().isEnableTTS()) {
            final ContentInvokeCallback origCallback = initParam.callback;
            // Speech ad positions from the init param reach the client initializer inside the
            // device attributes.
            SpeechBizParam bizParam = new SpeechBizParam();
            bizParam.setSpeechAdPos(initParam.getSpeechADPos());
            DeviceAttributes deviceAttributes = new DeviceAttributes();
            deviceAttributes.deviceId = initParam.deviceId;
            deviceAttributes.deviceTypeId = initParam.deviceTypeId;
            deviceAttributes.deviceProductKey = initParam.deviceProductKey;
            deviceAttributes.setSpeechBizParam(bizParam);
            InitParam param = new InitParam();
            param.context = initParam.context;
            param.attributes = deviceAttributes;
            // The wrapper records the result in initOK before passing it on, so a failed TTS
            // initialisation also blocks later session calls.
            param.callback = new ContentInvokeCallback() {
                @Override
                public void onFinish(boolean success, String msg) {
                    initOK = success;
                    if(origCallback!=null) {
                        origCallback.onFinish(success,msg);
                    }
                }
            };
            speechClientInitializer.init(param);
        } else {
            // Without TTS, init is reported as successful at once, with no message.
            ContentInvokeUtil.report(initParam.callback, initOK, null);
        }



    }

    @Override
    public void setSpeechConfig(SpeechConfig config) {
        SpeechConfigManager.setSpeechConfig(config);
    }

    /**
     * The synchronized play starters share this instance's lock, so requests are built and sent
     * one at a time.
     */
    @Override
    public synchronized long startEventPlay(
            String eventId,
            PlayOptions options,
            IPlayListener listener) {
        StartPlaySessionReq req  = new StartPlaySessionReq();
        req.eventId = eventId;
        convertPlayOptionsToReq(options, req);
        // Returns whatever session id EventPlayProxy gives for the request.
        return EventPlayProxy.startPlaySession(req, listener);
    }


    @Override
    public synchronized long startEventsPlay(
            String[] eventIds,
            PlayOptions options,
            IPlayListener listener) {
        StartPlaySessionReq req  = new StartPlaySessionReq();
        // eventId stays null here, and only the array is sent.
        req.eventIds = eventIds;
        convertPlayOptionsToReq(options, req);
        return EventPlayProxy.startPlaySession(req, listener);
    }

    @Override
    public synchronized long startEventPlay(String eventId, String number, PlayOptions options, IPlayListener listener) {
        StartPlaySessionReq req  = new StartPlaySessionReq();
        req.eventId = eventId;
        req.number = number;
        convertPlayOptionsToReq(options, req);
        return EventPlayProxy.startPlaySession(req, listener);
    }

    /**
     * Unlike the session methods, this does not check initOK.
     */
    @Override
    public boolean isEventIdSupported(String eventId) {
        return EventPlayProxy.isEventIdSupported(eventId);
    }

    @Override
    public synchronized void startTextPlay(String text, PlayOptions options, ITextPlayListener textPlayListener) {
        // No eventId is set, so the later play request carries only the synthesized file path and
        // the options.
        StartPlaySessionReq req  = new StartPlaySessionReq();
        convertPlayOptionsToReq(options, req);
        startTTS(text, options, textPlayListener, req);
    }

    @Override
    public synchronized void startTextEventPlay(String text, String eventId, PlayOptions options, ITextPlayListener textPlayListener) {
        StartPlaySessionReq req  = new StartPlaySessionReq();
        req.eventId = eventId;
        convertPlayOptionsToReq(options, req);
        startTTS(text, options, textPlayListener, req);
    }

    @Override
    public synchronized void startTextEventPlay(String text, String eventId, String number, PlayOptions options, ITextPlayListener textPlayListener) {
        StartPlaySessionReq req  = new StartPlaySessionReq();
        req.eventId = eventId;
        req.number = number;
        convertPlayOptionsToReq(options, req);
        startTTS(text, options, textPlayListener, req);
    }



    /**
     * Builds a synthesize-type TTS session at the 44K sample rate, code rate 64 and a 10 second
     * timeout. On a result the synthesized file is played with req and the same listener, and TTS
     * errors go to listener.onFail.
     */
    private void startTTS(String text, PlayOptions options, final ITextPlayListener listener, final StartPlaySessionReq req) {
        SpeechTTSSession session = new SpeechTTSSession();
        SpeechTTSConfig.Builder configBuilder = new SpeechTTSConfig.Builder();
        configBuilder.setOutputSampleRate(SpeechTTSConfig.SAMPLE_RATE_44K);
        configBuilder.setOutputCodeRate(64);
        session.config = configBuilder.build();
        session.type = SpeechTTSSession.SessionType.SYNTHESIZE;
        session.bizName = options != null ? options.getBizName() : null;
        session.text = text;
        session.timeoutMillisecond = 10000;
        // A one-element array lets the anonymous callback set a flag that this method reads after
        // startTTSSession returns. For example, when the SDK is not initialised, startTTSSession
        // calls onError before returning -1, the flag becomes true, and the fallback onFail(-1,
        // ...) below is skipped, so the listener hears the failure once.
        final boolean[] failReported = new boolean[1];
        session.callback = new ISpeechTTSCallback() {
            @Override
            public void onStatus(long ttsSessionId, SpeechTTSStatus speechTTSStatus) {
                // Status changes are only logged, at error level, and the listener is not told
                // about them.
                ContentClientLogger.e(LOG_TAG, "tts onstatus" + speechTTSStatus.name());
            }

            @Override
            public void onError(long ttsSessionId, SpeechTTSError speechTTSError) {
                ContentClientLogger.e(LOG_TAG, "tts onError" + speechTTSError.name());
                failReported[0] = true;
                if (listener != null) {
                    listener.onFail(speechTTSError.getErrCode(), speechTTSError.getErrMsg());
                }
            }

            @Override
            public void onResult(long ttsSessionId, SpeechTTSResult speechTTSResult) {
                ContentClientLogger.e(LOG_TAG, "tts onResult" + ttsSessionId);
                // play the synthesized file through the event play session
                req.filePath = speechTTSResult.localPath;
                // req was filled by the caller, so the event id, number and play options chosen
                // there apply to this play.
                long eventSessionId = EventPlayProxy.startPlaySession(req, listener);
                if(listener != null) {
                    // onCreated receives the event play session id, not the TTS session id ttsSessionId.
                    listener.onCreated(eventSessionId);
                }
            }
        };

        long sessionId = startTTSSession(session);
        ContentClientLogger.e(LOG_TAG, "sessionId===" + sessionId);
        // -1 means no TTS session was started, because of a null session or an uninitialised SDK.
        // The listener is told here only if onError has not already reported the failure.
        if(sessionId==-1 && !failReported[0]) {
            if (listener != null) {
                listener.onFail(-1, "can not connect to service");
            }
        }
    }

    /**
     * Speech recognition goes straight to ASRServiceProxy with no initOK check.
     */
    @Override
    public void startSpeechRecognize(CreateVoiceSessionReq req, SessionStateListener listener) {
            ASRServiceProxy.createSession(req, listener);
    }

    @Override
    public void stopSpeechRecognize() {
        ASRServiceProxy.closeSession();

    }

    @Override
    public void startSpeechPlaySession(SpeechPlaySession session) {
        // A null session is ignored silently; without init the callback gets onPlayStart with
        // ERROR_SDK_NOT_INIT and nothing is played.
        if(session == null) {
            return;
        }
        if(!initOK) {
            ContentClientLogger.d(LOG_TAG, "startSpeechPlaySession failed: " + ContentErr.SDK_NOT_INIT.toString());
            if(session.callback!=null) {
                session.callback.onPlayStart(session.getSessionId(),SpeechPlayError.ERROR_SDK_NOT_INIT);
            }
            return;
        }
        speechPlayImpl.startSpeechPlaySession(session);
    }

    /**
     * Returns -1 for a null session or an uninitialised SDK, otherwise the id from
     * ttsServiceProxy.
     */
    @Override
    public long startTTSSession(SpeechTTSSession session) {
        if(session == null) {
            return -1;
        }
        if(!initOK) {
            ContentClientLogger.d(LOG_TAG, "startTTSSession failed: " + ContentErr.SDK_NOT_INIT.toString());
            if(session.callback!=null) {
                // The callback still receives START, then TTS_ERROR_FAIL, then END, all under
                // session id 0.
                session.callback.onStatus(INVALID_TTS_SESSION_ID, SpeechTTSStatus.START);
                session.callback.onError(INVALID_TTS_SESSION_ID, SpeechTTSError.TTS_ERROR_FAIL);
                session.callback.onStatus(INVALID_TTS_SESSION_ID, SpeechTTSStatus.END);
            }
            return -1;
        }
        return ttsServiceProxy.startTTSSession(session);
    }

    @Override
    public void stopAllSpeechPlaySession() {
        // Without init this is a silent no-op.
        if(!initOK) {
            return;
        }
        speechPlayImpl.stopAllSpeechPlaySession();
    }

    @Override
    public boolean stopTTSSession(long sessionId) {
        // Returns false without init, and otherwise the proxy decides.
        if(!initOK) {
            ContentClientLogger.d(LOG_TAG, "stopTTSSession failed: " + ContentErr.SDK_NOT_INIT.toString());
            return false;

        }
        return ttsServiceProxy.stopTTSSession(sessionId);
    }

    @Override
    public boolean stopSpeechPlaySession(long sessionId) {
        if(!initOK) {
            return false;
        }
        return speechPlayImpl.stopSpeechPlaySession(sessionId);
    }

    @Override
    public void stopPlay(long sessionId) {
        // Forwards the id without any initOK check.
        EventPlayProxy.stopPlaySession(sessionId);
    }


    /**
     * With null options the request keeps its defaults of audioType 4, audioTypeRef 3,
     * canInterrupt true, NORMAL priority, and zero minVolume and timeout; otherwise every listed
     * field is overwritten.
     */
    private void convertPlayOptionsToReq(PlayOptions options, StartPlaySessionReq req) {
        if(options!=null) {
            req.bizName = options.getBizName();
            req.canInterrupt = options.canInterrupt();
            req.playPriority = options.getPlayPriority();
            req.minVolume = options.getMinVolume();
            req.timeout = options.getTimeout();
            req.audioType = options.getAudioType();
            req.preheat = options.isPreheat();
            req.audioTypeRef = options.getAudioTypeRef();
        }
    }


    @Override
    public SpeechFeatureIndicator getSpeechFeatureIndicator() {
        return SpeechFeatureManager.getFeatureIndicator();
    }
}

/*
 * Names shared with the content service. The package and action let ClientServiceIPC find the
 * service to bind, the keep-alive keys name keep-alive settings, and the function names serve as
 * the funcName argument of the invoke methods.
 */
package com.alipay.mapp.content.client.ipc;

public class ClientServiceProtocol {
    /**
     * Package and action hold the same string; bindService passes both to
     * AndroidServiceUtil.bindRemoteService.
     */
    public static final String 
		CONTENT_SERVICE_PACKAGE                  = "com.alipay.mapp.content.service",
        CONTENT_SERVICE_ACTION                   = "com.alipay.mapp.content.service",
        CONTENT_SERVICE_KEY_KEEP_LIVE            = "keepLiveWithContentService",
        CONTENT_SERVICE_KEY_KEEP_LIVE_PKG        = "keepLivePkg",
        CONTENT_SERVICE_KEY_KEEP_LIVE_ACTION     = "keepLiveAction";

    /**
     * Session, logging, device and QR-code function names, each passed as funcName.
     */
    public static final String
        FUNC_INIT                                = "init",
        FUNC_ANALYSIS_RELAY                      = "analysisRelay",
        FUNC_LOG_RELAY                           = "logRelay",
        FUNC_UPDATE_DEVICE_EXT                   = "updateDeviceExt",
        FUNC_INIT_VOICE_SESSION                  = "initVoiceSession",
        FUNC_START_VOICE_SESSION                 = "startVoiceSession",
        FUNC_CLOSE_VOICE_SESSION                 = "closeVoiceSession",
        FUNC_START_PLAY_SESSION                  = "startPlaySession",
        FUNC_STOP_PLAY_SESSION                   = "stopPlaySession",
        FUNC_GENERATE_UPLOAD_QR_CODE             = "generateUploadQRCode",
        FUNC_START_TTS_SESSION                   = "startTTSSession",
        FUNC_DEACTIVE_SYSTEM                     = "deactiveSystem",
        FUNC_STOP_TTS_SESSION                    = "stopTTSSession";

    /**
     * Ad function names; FUNC_CHECK_EVENT_SUPPORT sends isEventIdSupported, which differs from its
     * constant name.
     */
    public static final String
        FUNC_FETCH_AD                            = "fetchAD",
        FUNC_FETCH_ALL_AD                        = "fetchAllAD",
        FUNC_FETCH_ALL_FLOAT_BAR_AD              = "fetchAllFloatBarAD",
        FUNC_CHECK_EVENT_SUPPORT                 = "isEventIdSupported",
        FUNC_REPORT_AD_CYCLE                     = "reportAdCycle",
        FUNC_REPORT_AD_EVENT                     = "reportADEvent";
}

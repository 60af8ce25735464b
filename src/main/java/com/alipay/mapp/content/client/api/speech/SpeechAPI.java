package com.alipay.mapp.content.client.api.speech;

import com.alipay.mapp.content.client.ipc.bean.voice.CreateVoiceSessionReq;
import com.alipay.mapp.content.client.speech.asr.SessionStateListener;

/**
 * Play calls made before init are expected to fail. SpeechPlayError has a not-initialised code for
 * this case.
 */
public interface SpeechAPI {
    /**
     * 初始化 语音播放模块
     */
    void init(SpeechInitParam params);

    /**
     * 语音播放设置（例如缓存目录等）
     */
    void setSpeechConfig(SpeechConfig config);

    /**
     * Check these flags before relying on unified play sessions or the TTS minimum volume.
     */
    SpeechFeatureIndicator getSpeechFeatureIndicator();

    /**
     * 音频反馈，配置的事件id 是否支持
     */
    boolean isEventIdSupported(String speechId);

    /**
     * 播放指定 本地音乐文件
     *
     * @param audioPath 语音指令
     * @param extra     播放参数
     */
    long startEventPlay(String audioPath, PlayOptions extra, IPlayListener playListener);

    /**
     * 播放指定 资源列表<br>
     * 使用建议参考 {@link #startEventPlay(String, PlayOptions, IPlayListener)}
     */
    long startEventsPlay(String[] audioPaths, PlayOptions extra, IPlayListener playListener);

    /**
     * 播放 语音指令<br>
     * 使用建议参考 {@link #startEventPlay(String, PlayOptions, IPlayListener)}
     *
     * @param speechId  语音ID
     * @param extra     播放参数
     * @param localPath 本地播放 资源
     */
    long startEventPlay(String speechId, String localPath, PlayOptions extra, IPlayListener playListener);

    /**
     * 播放 语音指令，或TTS合成播放<br>
     * 使用建议参考 {@link #startEventPlay(String, PlayOptions, IPlayListener)}
     *
     * @param speechId 语音ID
     * @param text     语音播报文本
     * @param extra    播放参数
     */
    void startTextEventPlay(String speechId, String text, PlayOptions extra, ITextPlayListener playListener);

    /**
     * 播放 语音指令，或TTS合成播放<br>
     * 使用建议参考 {@link #startEventPlay(String, PlayOptions, IPlayListener)}
     *
     * @param speechId  语音ID
     * @param extra     播放参数
     * @param text      语音播报文本
     * @param localPath 本地播放 资源
     */
    void startTextEventPlay(String speechId, String text, String localPath, PlayOptions extra, ITextPlayListener playListener);

    /**
     * 语音播报文本<br>
     * 使用建议参考 {@link #startEventPlay(String, PlayOptions, IPlayListener)}
     *
     * @param text  播报内容
     * @param extra 播放参数
     */
    void startTextPlay(String text, PlayOptions extra, ITextPlayListener playListener);

    /**
     * 打断播放
     */
    void stopPlay(long taskId);

    /**
     * 语音识别 开始
     */
    void startSpeechRecognize(CreateVoiceSessionReq req, SessionStateListener listener);

    /**
     * 语音识别 停止
     */
    void stopSpeechRecognize();

    /**
     * Marks that there is no session. SpeechPlaySession ids start from System.currentTimeMillis(),
     * so they are far from -1.
     */
    long INVALID_SESSION_ID = -1;

    /**
     * create speech play session
     */
    void startSpeechPlaySession(SpeechPlaySession playSession);

    /**
     * 停止指定id{@link SpeechPlaySession#sessionId}的播放会话
     *
     * @return 是否成功
     */
    boolean stopSpeechPlaySession(long sessionId);

    /**
     * 停止所有播放会话
     */
    void stopAllSpeechPlaySession();

    /**
     * The returned id is what stopTTSSession expects.
     */
    long startTTSSession(SpeechTTSSession ttsSession);

    /**
     * 停止播放/合成
     *
     * @return 是否成功
     */
    boolean stopTTSSession(long sessionId);
}

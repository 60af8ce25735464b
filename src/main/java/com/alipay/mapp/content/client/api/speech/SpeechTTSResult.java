package com.alipay.mapp.content.client.api.speech;

/**
 * Plain holder that onResult may deliver several times within one session.
 */
public class SpeechTTSResult {

    /**
     * 本地播放 文件 ID
     */
    public String localId;

    /**
     * 本地语音文件地址
     */
    public String localPath;

}

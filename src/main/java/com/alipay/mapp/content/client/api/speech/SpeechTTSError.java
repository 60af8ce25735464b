/*
 * TTS error codes, each pairing a number with a message; 0 means success and the failures use 1000
 * to 1005.
 */
package com.alipay.mapp.content.client.api.speech;

public enum SpeechTTSError {

    // success
    TTS_ERROR_OK(0, "success"),

    // tts 内部错误
    TTS_ERROR_FAIL(1000, "fail"),
    // 文本超过最大长度
    TTS_ERROR_TEXT_TOO_LONG(1001, "text too long"),
    // 传递的配置不支持
    TTS_ERROR_CONFIG_UNSUPPORTED(1002, "config not supported"),
    // 会话超时
    TTS_ERROR_TIMEOUT(1003, "session timeout"),
    // 传递的参数错误
    TTS_ERROR_INVALID_PARAM(1004, "invalid param"),
    // 请求的太快了，触发限流
    TTS_ERROR_INVOKE_TOO_QUICK(1005, "invoke too quick");

    public int errCode;
    public String errMsg;

    SpeechTTSError(int code, String msg) {
        this.errCode = code;
        this.errMsg = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Searches every constant in order and returns the first whose code matches, or null for an
     * unknown code such as 999, so callers must handle null.
     */
    public static SpeechTTSError getByCode(int code) {
        for (SpeechTTSError error : SpeechTTSError.values()) {
            if (error.getErrCode() == code) {
                return error;
            }
        }
        return null;
    }
}

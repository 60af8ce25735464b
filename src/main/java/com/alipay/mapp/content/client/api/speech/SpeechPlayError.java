/*
 * Play error codes, each pairing a number with a message; toString shows both, so ERROR_PLAY_FAIL
 * prints as "(2003, play fail)".
 */
package com.alipay.mapp.content.client.api.speech;

public enum SpeechPlayError {

    // success
    ERROR_OK(0, "success"),

    //public 2000 - 2999
    ERROR_SDK_NOT_INIT(2000, "sdk not init"),
    ERROR_INVALID_PARAM(2001, "invalid param"),
    ERROR_DOWNLOAD_FAIL(2002, "download fail"),
    ERROR_PLAY_FAIL(2003, "play fail");

    public int errCode;
    public String errMsg;

    SpeechPlayError(int code, String msg) {
        this.errCode = code;
        this.errMsg = msg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return String.format("(%d, %s)", errCode, errMsg);
    }
}

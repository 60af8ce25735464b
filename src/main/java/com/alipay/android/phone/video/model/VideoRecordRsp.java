package com.alipay.android.phone.video.model;

/**
 * Outcome of a recording: the video file's path, or an ErrorCode when it could not start.
 */
public class VideoRecordRsp {
    public String mPath;
    public int mErrCode;

    @Override
    public String toString() {
        return "VideoRecordRsp{mPath=" + mPath + ", mErrCode=" + mErrCode + "}";
    }
}

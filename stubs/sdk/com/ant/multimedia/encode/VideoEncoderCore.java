// Stand-in for the video recording SDK's H.264 encoder (recording is part of the AR renderer, not rebuilt).
package com.ant.multimedia.encode;

public class VideoEncoderCore extends AndroidEncoder {
    private final int mWidth;
    private final int mHeight;
    private final int mBitRate;
    private final SessionConfig mConfig;

    public VideoEncoderCore(int width, int height, int bitRate, SessionConfig config) {
        mWidth = width;
        mHeight = height;
        mBitRate = bitRate;
        mConfig = config;
    }
}

// Stand-in for the video recording SDK's microphone encoder (recording is part of the AR renderer, not rebuilt): records nothing.
package com.ant.multimedia.encode;

public class MicrophoneEncoder {
    private final SessionConfig mConfig;
    private boolean mRecording;

    public MicrophoneEncoder(SessionConfig config) {
        mConfig = config;
    }

    public void audioThreadReady() {
    }

    public void startRecording() {
        mRecording = true;
    }

    public void stopRecording() {
        mRecording = false;
    }
}

/*
 * Extends SpeechPlaySession with internal play state: a STATUS stage, timeout and stop flags, and
 * a SpeechPlayAnalysis. copyFrom builds one from a public session by copying its id, speech id,
 * callback and timeout. The new fields start at their defaults: status null and both flags false.
 */
package com.alipay.mapp.content.client.speech.play;

import com.alipay.mapp.content.client.api.speech.SpeechPlaySession;

/**
 * 对playsession的内部扩展
 */
public class InternalSpeechPlaySession extends SpeechPlaySession {

    public STATUS status;
    public boolean timeouted;

    public boolean stopped;

    public SpeechPlayAnalysis analysis = new SpeechPlayAnalysis();

    public static InternalSpeechPlaySession copyFrom(SpeechPlaySession session) {
        InternalSpeechPlaySession internal = new InternalSpeechPlaySession();
        internal.sessionId = session.getSessionId();
        internal.speechId = session.speechId;
        internal.callback = session.callback;
        internal.timeoutMillisecond = session.timeoutMillisecond;
        return internal;
    }

    public static enum STATUS {
        START,
        DOWNLOADING,
        PLAYING,
        END
    }
}

/*
 * Describes a play session by its timeout, callback and speech id, and assigns it an id when it is
 * created.
 */
package com.alipay.mapp.content.client.api.speech;

import java.util.concurrent.atomic.AtomicInteger;

public class SpeechPlaySession {

    public static AtomicInteger sCounter = new AtomicInteger(0);

    public long timeoutMillisecond;
    public ISpeechPlayCallback callback;
    public String speechId;

    /**
     * Adds the current time in milliseconds to a shared counter, so sessions created in the same
     * millisecond get different ids, for example 1000+0 and 1000+1.
     */
    public long sessionId = System.currentTimeMillis() + sCounter.getAndIncrement();

    public long getSessionId() {
        return sessionId;
    }
}

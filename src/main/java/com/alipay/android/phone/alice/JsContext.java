package com.alipay.android.phone.alice;

/**
 * One pending JS bridge call: the engine's context handle to answer, and the session it was made
 * in. session is set to -1 once the call has been answered.
 */
public class JsContext {
    public final long context;
    public long session;

    public JsContext(long context, long session) {
        this.context = context;
        this.session = session;
    }
}

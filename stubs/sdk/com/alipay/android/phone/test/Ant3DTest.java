// Stand-in for the AR view's test hook: keeps the processors it was given.
package com.alipay.android.phone.test;

public class Ant3DTest implements IAnt3DTest {
    private final Object mRenderProcessor;
    private final Object mGameProcessor;
    private final Object mTrackProcessor;

    public Ant3DTest(Object renderProcessor, Object gameProcessor, Object trackProcessor) {
        mRenderProcessor = renderProcessor;
        mGameProcessor = gameProcessor;
        mTrackProcessor = trackProcessor;
    }
}

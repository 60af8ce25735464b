/*
 * Tracker that only passes its processors to XTracker and adds no tracking behaviour of its own.
 */
package com.alipay.android.phone.track;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.glrender.RenderProcessor;

/**
 * 空的
 */
public class XNoneTracker extends XTracker {

    public XNoneTracker(GameProcessor gameProcessor, RenderProcessor renderProcessor) {
        super(gameProcessor, renderProcessor);
    }
}

/*
 * Adds to XTracker a per-frame enable flag, a sync-track flag and the abstract getExtraMode hook
 * that subclasses implement.
 */
package com.alipay.android.phone.track;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.glrender.RenderProcessor;

public abstract class XExtraTracker extends XTracker {
    public boolean mIsSyncTrack = false;

    /**
     * When false, XExtraFaceTracker skips recognition and reports zero faces each frame.
     */
    public boolean enableTrack = true;
    public XExtraTracker(GameProcessor gameProcessor, RenderProcessor renderProcessor) {
        super(gameProcessor, renderProcessor);
    }

    abstract public int getExtraMode();
    public void setEnbaleTrack(boolean enbaleTrack) {
        enableTrack = enbaleTrack;
    }

    public void setSyncTrack(boolean value) {
        mIsSyncTrack = value;
    }

    public boolean isSyncTrack() {
        return mIsSyncTrack;
    }
}

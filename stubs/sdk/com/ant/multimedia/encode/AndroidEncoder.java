// Stand-in for the video recording SDK's encoder base (recording is part of the AR renderer, not rebuilt): encodes nothing.
package com.ant.multimedia.encode;

import android.view.Surface;

public abstract class AndroidEncoder {
    /**
     * No codec exists, so there is no input surface.
     */
    public Surface getInputSurface() {
        return null;
    }

    public void drainEncoder(boolean endOfStream, boolean video) {
    }

    public void signalEndOfStream() {
    }

    public void release() {
    }
}

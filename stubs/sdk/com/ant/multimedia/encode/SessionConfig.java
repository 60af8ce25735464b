// Stand-in for the video recording SDK's session settings: output file, muxer, size and track count.
package com.ant.multimedia.encode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionConfig {
    protected UUID mUUID;
    protected String mVideoId;
    protected AndroidMuxer mMuxer;
    protected File mOutputFile;
    public int mWidth = 368;
    public int mHeight = 640;
    private int mTrackNum = 1;

    public int getVideoWidth() {
        return mWidth;
    }

    public int getVideoHeight() {
        return mHeight;
    }

    public void setTrackNum(int trackNum) {
        mTrackNum = trackNum;
    }

    /**
     * Portrait encode sizes {width, height}, largest first.
     */
    public List<int[]> getSupportedEncodeSize() {
        List<int[]> sizes = new ArrayList<>();
        sizes.add(new int[]{720, 1280});
        sizes.add(new int[]{540, 960});
        sizes.add(new int[]{368, 640});
        return sizes;
    }

    public File getOutputFile() {
        return mOutputFile;
    }

    public AndroidMuxer getMuxer() {
        return mMuxer;
    }
}

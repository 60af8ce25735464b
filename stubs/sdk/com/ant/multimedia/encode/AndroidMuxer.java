// Stand-in for the video recording SDK's muxer (recording is part of the AR renderer, not rebuilt): records the output path only.
package com.ant.multimedia.encode;

import java.io.File;

public class AndroidMuxer {
    private final String mOutputPath;

    private AndroidMuxer(String outputPath) {
        mOutputPath = outputPath;
    }

    public static AndroidMuxer create(String outputPath) {
        return new AndroidMuxer(outputPath);
    }

    /**
     * Deletes the output file, as nothing was written to it.
     */
    public void clean() {
        new File(mOutputPath).delete();
    }
}

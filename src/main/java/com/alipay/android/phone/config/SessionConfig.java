/*
 * Sets up one recording session on construction: a random UUID, a video id from the current
 * millisecond time, the media directory created if it is absent, and an MP4 muxer on <id>.mp4 in
 * that directory, also kept as the output file. Any failure escapes the constructor unwrapped.
 */
package com.alipay.android.phone.config;

import com.alipay.android.phone.utils.FileUtils;
import com.alipay.android.phone.utils.XLog;
import com.ant.multimedia.encode.AndroidMuxer;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class SessionConfig extends com.ant.multimedia.encode.SessionConfig {

    public SessionConfig() {
        try {
            mUUID = UUID.randomUUID();
            mVideoId = String.valueOf(System.currentTimeMillis());
            File dir = new File(FileUtils.MEDIA_DIR);
            if (!dir.exists() && !dir.mkdirs()) {
                XLog.e("SessionConfig", "mkdirs failure!");
                throw new IOException("mkdirs failure!");
            }

            File file = new File(dir, mVideoId + ".mp4");
            mMuxer = AndroidMuxer.create(file.getAbsolutePath());
            mOutputFile = file;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original object is thrown as it is; the RuntimeException
        // return type only lets the caller write throw, and the method never returns normally.
        throw (T) thrown;
    }
}

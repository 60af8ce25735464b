/*
 * Helpers for external storage and frame capture: finding the media folder, checking mount state
 * and free space, reading the current GL framebuffer into a Bitmap, and asking the media scanner
 * to index a file. saveFrame reads pixels with glReadPixels and passes them through reverseBuf
 * before copying them into an ARGB_8888 Bitmap. isSDcardAvailableSpace calls sdcardAvailable first
 * and reads free space only when storage is mounted.
 */
package com.alipay.android.phone.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Environment;
import android.os.StatFs;

import com.alipay.multimedia.gles.GlUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileUtils {
    public static final String TAG     = "FileUtils";
    public static final String SDCARD  = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * This first value is always replaced by the static block below.
     */
    public static String       MEDIA_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    static {
        // Uses a Camera folder under DCIM when the DCIM directory is returned, and otherwise falls
        // back to an alipay/multimedia path under external storage.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (storageDir != null) {
            MEDIA_DIR = storageDir.getAbsolutePath() + File.separator + "Camera";
        } else {
            MEDIA_DIR = SDCARD + File.separator + "alipay" + File.separator + "multimedia";
        }
    }

    public static boolean isSDcardAvailableSpace(long size) {
        if (!sdcardAvailable())
            return false;

        File path;
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        path = new File(sdcard);
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBocks = stat.getAvailableBlocks();
        // Four blocks are held back as a margin; with 4096-byte blocks and 1000 free blocks the
        // usable size is 4096 * 996 = 4,079,616 bytes. The requested size must be strictly smaller
        // than that.
        long availaleSize = blockSize * (availableBocks - 4);
        if (size < availaleSize) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Flips the RGBA rows of the buffer vertically, in place.
     */
    public static void reverseBuf(ByteBuffer buf, int w, int h) {
        // Rows are w * 4 bytes, and the buffer is expected to start at position 0 with its limit
        // at w * h * 4. For h = 4 and w = 1, the first pass reads row 0, so position becomes 4 and
        // limit - position = 12, the start of row 3. Row 3 is then copied to offset 0 and row 0 to
        // offset 12. The second pass swaps rows 1 and 2. Only h / 2 passes run, so with an odd h
        // the middle row stays in place.
        long startTime = System.currentTimeMillis();
        int eSize = w * 4;
        byte[] tmpInBuf = new byte[eSize];
        int lCount = 0;
        while (lCount++ < h / 2) {
            buf.get(tmpInBuf);

            int afterPos = buf.limit() - buf.position();
            System.arraycopy(buf.array(), afterPos, buf.array(),
                    buf.position() - tmpInBuf.length, tmpInBuf.length);

            int frontPos = buf.limit() - buf.position();
            System.arraycopy(tmpInBuf, 0, buf.array(), frontPos, tmpInBuf.length);
        }
        // Rewinding lets the caller read the flipped pixels from the first byte.
        buf.rewind();
        XLog.i(TAG, "reverseBuf took " + (System.currentTimeMillis() - startTime) + "ms");
    }

    /**
     * Needs a current GL context on the calling thread. GL returns rows bottom first, so they are
     * flipped before the copy, which gives a Bitmap with the top row first. Any failure is logged
     * and yields null.
     */
    public static Bitmap saveFrame(int w, int h) {
        Bitmap result = null;
        try {
            ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, buffer);
            GlUtil.checkGlError("glReadPixels");
            buffer.rewind();
            reverseBuf(buffer, w, h);
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.copyPixelsFromBuffer(buffer);
        } catch (Throwable e) {
            XLog.e(TAG, "saveFrame exception : ", e);
            result = null;
        }
        return result;
    }

    /**
     * True only when the storage state equals MEDIA_MOUNTED. An exception is logged and gives
     * false.
     */
    public static boolean sdcardAvailable() {
        boolean result = false;
        try {
            result = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            XLog.e(TAG, "sdcardAvailable exp:", e);
        }
        return result;
    }

    /**
     * Broadcasts a media scanner request for the file URI so the file can be picked up by the
     * gallery; the path is not checked before sending.
     */
    public static void addToGallery(Context context, String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);

    }
}

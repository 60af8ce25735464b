package com.alipay.mapp.content.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.util.DisplayMetrics;

/**
 * Screen size, stream volume and bitmap decoding for the content players.
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStreamVolume(Context context, int streamType) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am == null ? 0 : am.getStreamVolume(streamType);
    }

    public static int getStreamMaxVolume(Context context, int streamType) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am == null ? 0 : am.getStreamMaxVolume(streamType);
    }

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        return decodeBitmap(path, null, reqWidth, reqHeight);
    }

    /**
     * Decodes the file scaled down by a power of two until it is no larger than needed for the
     * requested size. When reuse is given and mutable, the decoder tries to decode into it; if it
     * cannot, a new bitmap is decoded. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, Bitmap reuse, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inMutable = true;
        if (reuse != null && reuse.isMutable() && !reuse.isRecycled()) {
            options.inBitmap = reuse;
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap != null) {
                    return bitmap;
                }
            } catch (IllegalArgumentException e) {
                // The reuse bitmap does not fit; decode into a new one below.
            }
            options.inBitmap = null;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}

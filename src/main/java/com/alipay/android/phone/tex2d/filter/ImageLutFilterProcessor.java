/*
 * Applies a colour lookup-table bitmap to a source bitmap with OpenGL ES on the processor's worker
 * thread and returns the result as a new bitmap. onRealize reads the maximum texture size once the
 * context is current. onRequest validates both bitmaps and the size limit, reuses one
 * TEX3DLutFunctor across requests, renders at the source's size and copies the framebuffer into an
 * ARGB_8888 bitmap. onUnrealize releases the functor before the base class tears down EGL. Invalid
 * or oversized input is returned unfiltered rather than failing.
 */
package com.alipay.android.phone.tex2d.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.alipay.alipaylogger.Log;
import com.alipay.android.phone.tex2d.Size;
import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.functor.TEX3DLutFunctor;
import com.alipay.android.phone.tex2d.functor.TEXFunctor;
import com.alipay.android.phone.tex2d.source.TEXBitmapSource;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ImageLutFilterProcessor extends AbstractProcessor<ImageLutFilterProcessor.Request, Bitmap> {

    public static final String TAG = "ImageLutFilterProcessor";

    public TEX3DLutFunctor mTEX3DLutFunctor;

    /**
     * Zero until onRealize runs on the worker thread.
     */
    public int mMaxTextureSize;


    public static class Request {
        public final Bitmap srcBitmap;
        public final Bitmap filterBitmap;

        public Request(Bitmap srcBitmap, Bitmap filterBitmap) {
            this.srcBitmap = srcBitmap;
            this.filterBitmap = filterBitmap;
        }
    }


    public ImageLutFilterProcessor(AbstractProcessor.Callback<Request, Bitmap> callback) {
        super(callback);
    }


    @Override
    public void onRealize() {
        mMaxTextureSize = TEXUtil.getInteger(GLES20.GL_MAX_TEXTURE_SIZE);
        Log.d(TAG, "MaxTextureSize = " + mMaxTextureSize);
    }

    @Override
    public void onUnrealize() {
        if (mTEX3DLutFunctor != null) {
            mTEX3DLutFunctor.release();
            mTEX3DLutFunctor = null;
        }
    }

    @Override
    public Bitmap onRequest(final Request request) {
        Bitmap input = request.srcBitmap;
        // Missing or recycled bitmaps skip rendering; the source itself is returned, which may be
        // null.
        if (input == null || request.filterBitmap == null || input.isRecycled() || request.filterBitmap.isRecycled()) {
            Log.e(TAG, "texture bitmap invalid");
            return request.srcBitmap;
        }

        final int w = request.srcBitmap.getWidth();
        final int h = request.srcBitmap.getHeight();

        // Either side over the limit rejects the image, for example 5000x3000 with a 4096 limit
        // returns the source unfiltered.
        if (w > mMaxTextureSize || h > mMaxTextureSize) {
            Log.e(TAG, "texture size limit exceeded: " + w + "x" + h);
            return request.srcBitmap;
        }

        // Created lazily and kept, so later requests reuse its compiled program unless the source
        // texture targets change.
        if (mTEX3DLutFunctor == null) {
            mTEX3DLutFunctor = new TEX3DLutFunctor();
        }

        // create a rgba output bitmap
        final Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // The viewport matches the source size so the read-back below covers exactly w by h
        // pixels.
        mTEX3DLutFunctor.setViewPort(new Size(w, h));
        // input bitmap source
        TEXBitmapSource bitmapSource = new TEXBitmapSource(request.srcBitmap);
        TEXBitmapSource lutSource = new TEXBitmapSource(request.filterBitmap);
        mTEX3DLutFunctor.setSource(bitmapSource, lutSource);
        mTEX3DLutFunctor.render(new TEXFunctor.PostRenderListener() {
            @Override
            public void onPostEnd() {
                // read render result
                ByteBuffer pixBuffer = ByteBuffer.allocateDirect(w * h * 4);
                pixBuffer.order(ByteOrder.LITTLE_ENDIAN);
                GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixBuffer);
                // copyPixelsFromBuffer reads from the current position, so it must be back at
                // zero.
                pixBuffer.rewind();
                output.copyPixelsFromBuffer(pixBuffer);
            }
        });
        // The returned bitmap holds whatever pixels onPostEnd copied into it.
        return output;
    }


}

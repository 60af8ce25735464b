package com.alipay.android.phone.tex2d.filter;

import android.graphics.Bitmap;

import com.alipay.alipaylogger.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ImageFilter {
    public static final String TAG = "ImageFilter";

    public CountDownLatch mLatch;
    public ImageLutFilterProcessor mProcessor;
    public Bitmap mOutput;
    private final Object mResponseLock = new Object();
    private ImageLutFilterProcessor.Request mRequest;

    /**
     * Blocks the caller for at most 10 seconds. synchronized keeps one latch and one request
     * active at a time. On timeout or interrupt it returns mOutput as it stands, and mOutput is
     * cleared at the start of each call, so it is null unless this call's response arrived.
     */
    public synchronized Bitmap process(Bitmap src, Bitmap filter) {
        long time = System.currentTimeMillis();
        // The latch is created before the request is queued, so onResponse counts down this call's
        // latch.
        mLatch = new CountDownLatch(1);
        if (mProcessor == null) {
            mProcessor = new ImageLutFilterProcessor(new FilterCallBack());
        }
        ImageLutFilterProcessor.Request request = new ImageLutFilterProcessor.Request(src, filter);
        synchronized (mResponseLock) {
            mOutput = null;
            mRequest = request;
        }
        mProcessor.enqueueRequest(request);
        try {
            mLatch.await(10000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Log.e(TAG, "await exp:" + e.getMessage());
            Thread.currentThread().interrupt();
        }
        synchronized (mResponseLock) {
            mRequest = null;
        }
        Log.d(TAG, "process time = " + (System.currentTimeMillis() - time));
        return mOutput;
    }

    public synchronized void release() {
        if (mProcessor != null) {
            mProcessor.release();
        }
    }

    public class FilterCallBack implements AbstractProcessor.Callback<ImageLutFilterProcessor.Request, Bitmap> {
        private FilterCallBack() {
        }

        @Override
        public void onResponse(ImageLutFilterProcessor.Request request, Bitmap response) {
            Log.d(TAG, "onResponse");
            synchronized (mResponseLock) {
                if (request != mRequest) {
                    return;
                }
                mOutput = response;
                mLatch.countDown();
            }
        }

        @Override
        public void onInitialize(AbstractProcessor<ImageLutFilterProcessor.Request, Bitmap> processor) {
            Log.d(TAG, "onInitialize");
        }
    }
}

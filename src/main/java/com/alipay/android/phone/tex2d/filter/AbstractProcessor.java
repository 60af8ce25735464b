/*
 * Runs requests one at a time on a dedicated HandlerThread that owns an offscreen EGL context, so
 * subclass hooks always run with that context current on that thread. The constructor starts the
 * thread and posts MSG_INIT, which builds the context, calls onRealize and then the callback's
 * onInitialize. enqueueRequest posts MSG_FILTER, whose handler calls onRequest and hands the
 * result to onResponse, still on the worker thread. release posts MSG_QUIT, which drops queued
 * filter messages, calls onUnrealize, frees EGL and quits the looper, so no further calls are
 * handled.
 */
package com.alipay.android.phone.tex2d.filter;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alipay.alipaylogger.Log;
import com.alipay.multimedia.gles.EglCore10;

import javax.microedition.khronos.egl.EGLSurface;

public abstract class AbstractProcessor<Request, Response> {
    public static final String TAG = "AbstractProcessor";

    /**
     * Message codes read in FilterHandler.handleMessage; only MSG_FILTER carries a payload, the
     * request in msg.obj.
     */
    public static final int MSG_QUIT = 0;
    public static final int MSG_INIT = 1;
    public static final int MSG_FILTER = 2;

    public HandlerThread mWorkerThread;
    public FilterHandler mWorkerHandle;

    /**
     * Invoked on the worker thread, not on the thread that enqueued the request or built the
     * processor.
     */
    public final Callback<Request, Response> mCallback;

    public interface Callback<Request, Response> {

        void onResponse(Request request, Response response);

        void onInitialize(AbstractProcessor<Request, Response> processor);
    }

    /**
     * create the processor
     *
     * @see #onRealize()
     * @see #onUnrealize()
     * @see #onRequest(Object)
     */
    public AbstractProcessor(Callback<Request, Response> callback) {
        mCallback = callback;
        // The thread name includes this instance's toString so each processor's worker can be told
        // apart.
        mWorkerThread = new HandlerThread("filter_thread" + this);
        mWorkerThread.start();
        mWorkerHandle = new FilterHandler(mWorkerThread.getLooper());
        // Posted before the constructor returns, so on this single FIFO looper the EGL setup runs
        // before any request a caller can enqueue afterwards.
        mWorkerHandle.sendEmptyMessage(MSG_INIT);
    }

    /**
     * init processor
     */
    public void onRealize() {
    }

    /**
     * process the request
     */
    public abstract Response onRequest(Request request);

    /**
     * release the processor
     */
    public void onUnrealize() {
    }


    public void enqueueRequest(Request request) {
        mWorkerHandle.sendMessage(mWorkerHandle.obtainMessage(MSG_FILTER, request));
    }


    public void release() {
        // Requests posted after this call are removed by the MSG_QUIT handler and never get a
        // response.
        mWorkerHandle.sendEmptyMessage(MSG_QUIT);
    }

    public class FilterHandler extends Handler {

        public EGLSurface mSurface;

        public Looper mLooper;

        public FilterHandler(Looper looper) {
            super(looper);
            mLooper = looper;
        }

        public EglCore10 mEglCore;

        @Override
        public void handleMessage(Message msg) {
            // Unchecked cast; for MSG_INIT and MSG_QUIT obj is null and the value is unused.
            Request request = (Request) msg.obj;
            switch (msg.what) {
                case MSG_FILTER:
                    Response response = onRequest(request);
                    mCallback.onResponse(request, response);
                    break;
                case MSG_INIT:
                    long time = System.currentTimeMillis();

                    mEglCore = new EglCore10();
                    // A 1x1 surface is enough to make the context current; this handler never uses
                    // it for anything else.
                    mSurface = mEglCore.createOffscreenSurface(1, 1);
                    mEglCore.makeCurrent(mSurface);

                    onRealize();
                    mCallback.onInitialize(AbstractProcessor.this);
                    Log.d(TAG, "init time = " + (System.currentTimeMillis() - time));
                    break;
                case MSG_QUIT:
                    // Without this, a filter message queued behind MSG_QUIT could later call
                    // onRequest on a released context.
                    removeMessages(MSG_FILTER);
                    onUnrealize();
                    mEglCore.releaseSurface(mSurface);
                    mEglCore.release();
                    try {
                        // Ends the loop once this message returns, which lets the HandlerThread
                        // finish; an exception here is only logged.
                        mLooper.quit();
                    } catch (Exception exp) {
                        Log.e(TAG, exp.getMessage());
                    }
                    break;
            }
        }
    }

}

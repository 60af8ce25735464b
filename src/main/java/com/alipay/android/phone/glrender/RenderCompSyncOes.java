/*
 * Composites on a single thread in OES mode, showing a camera image one or two calls older than
 * the one just latched. Each compRender latches the camera surface. If no tracking pass is
 * running, it converts the frame to YUV and runs the tracker inline or posts it. It then
 * composites the buffered camera copy with the game surface and copies the current camera frame
 * off-screen for a later call. Timestamps time1 to time5 split the call into YUV read, tracking,
 * drawing and copy phases for statistics and slow-frame logs.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.tex2d.Size;
import com.alipay.android.phone.tex2d.functor.TEXSynthesizeFunctor;
import com.alipay.android.phone.tex2d.functor.TEXYuvOutFunctor;
import com.alipay.android.phone.tex2d.source.TEXSource;
import com.alipay.android.phone.tex2d.source.TEXSurfaceSource;
import com.alipay.android.phone.track.ITrackerProcessor;
import com.alipay.android.phone.utils.EventTime;
import com.alipay.android.phone.utils.XLog;

/**
 * cameraRender
 * 单线程同步合成 cameraOES
 */

public class RenderCompSyncOes extends RenderCompAbstract<TEXSurfaceSource> {
    public final String TAG = "RenderCompSyncOes";

    public final RenderMode MODE = RenderMode.DrawSyncCompOES;

    /**
     * Off-screen copiers created lazily. The first copies the live camera surface; the second
     * copies the first buffer's output to form a two-call delay.
     */
    public TEXSynthesizeFunctor mFirstBufferFunctor;
    public TEXSynthesizeFunctor mSecondBufferFunctor;
    /**
     * Outputs of those copiers. They stay null until the copiers have run, which is why the first
     * calls composite nothing.
     */
    public TEXSource mFisrtBuffer;
    public TEXSource mSecondBuffer;
    public TrackTask mTrackTask;
    public EventTime  mSyncEventTime = new EventTime("SyncDraw_OES");

    public long time1, time2, time3, time4, time5;
    public long timeTotal, timeRYuv, timeTrack, timeDraw, timeDFbo;
    /**
     * Viewport size used for every off-screen copy.
     */
    public int mWidth, mHeight;

    public RenderCompSyncOes(TEXSynthesizeFunctor synthesizer, CompListener listener, Size size, ITrackerProcessor trackProcessor) {
        super(synthesizer, listener);
        mWidth = size.width;
        mHeight = size.height;
        mTrackTask = new TrackTask(trackProcessor);
    }

    /**
     * Two-call pipeline: composite mSecondBuffer, then refresh mSecondBuffer from mFisrtBuffer,
     * then refresh mFisrtBuffer from the camera. Example: call 1 only fills the first buffer; call
     * 2 creates the second functor and fills the second buffer; call 3 is the first to composite.
     */
    private void doDoubleBufferRender(TEXSurfaceSource surfaceTexSource, TEXSurfaceSource frameSource) {
        if(mSecondBuffer != null) {
            mCompListener.requireGameDraw(MODE);
            mCompListener.onPreComp(MODE);

            // The game surface is latched just before it is composited, and only when a buffered
            // camera image exists.
            frameSource.updateTexImage();
            final TEXSource fisrtTexSource =  mCompListener.onRenderCameraSource(mSecondBuffer);
            mSynthesizer.setSource(fisrtTexSource, frameSource).render();
            mCompListener.onPostComp(MODE, fisrtTexSource);
        }
        time4 = System.currentTimeMillis();

        // Created once, and only after mFisrtBuffer exists, so on the second call at the earliest.
        if(mSecondBufferFunctor == null && mFisrtBuffer != null) {
            mSecondBufferFunctor = new TEXSynthesizeFunctor();
            mSecondBufferFunctor.setViewPort(new Size(mWidth, mHeight));
            mSecondBufferFunctor.enableCrop(false);
            mSecondBufferFunctor.setRenderToScreen(false);
            mSecondBufferFunctor.setSource(mFisrtBuffer);
        }

        if(mSecondBufferFunctor != null) {
            // Runs before the first buffer is refreshed below, so the second buffer receives the
            // previous call's camera copy.
            mSecondBuffer =  mSecondBufferFunctor.render();
        }

        if(mFirstBufferFunctor == null) {
            mFirstBufferFunctor = new TEXSynthesizeFunctor();
            mFirstBufferFunctor.setViewPort(new Size(mWidth, mHeight));
            mFirstBufferFunctor.enableCrop(false);
            mFirstBufferFunctor.setRenderToScreen(false);
            mFirstBufferFunctor.setSource(surfaceTexSource);
        }
        mFisrtBuffer = mFirstBufferFunctor.render();
        time5 =  System.currentTimeMillis();
    }

    /**
     * One-call pipeline: composite the camera copy made on the previous call, then copy the
     * current camera frame. The first call draws nothing because mFisrtBuffer is still null.
     */
    private void doSingleBufferRender(TEXSurfaceSource surfaceTexSource, TEXSurfaceSource frameSource) {
        if(mFisrtBuffer != null) {

            mCompListener.requireGameDraw(MODE);
            mCompListener.onPreComp(MODE);

            frameSource.updateTexImage();
            final TEXSource fisrtTexSource =  mCompListener.onRenderCameraSource(mFisrtBuffer);
            mSynthesizer.setSource(fisrtTexSource, frameSource).render();
            mCompListener.onPostComp(MODE, fisrtTexSource);
        }
        time4 = System.currentTimeMillis();

        if(mFirstBufferFunctor == null) {
            mFirstBufferFunctor = new TEXSynthesizeFunctor();
            mFirstBufferFunctor.setViewPort(new Size(mWidth, mHeight));
            mFirstBufferFunctor.enableCrop(false);
            mFirstBufferFunctor.setRenderToScreen(false);
            mFirstBufferFunctor.setSource(surfaceTexSource);
        }
        mFisrtBuffer = mFirstBufferFunctor.render();
        time5 =  System.currentTimeMillis();
    }

    @Override
    public void compRender(TEXSurfaceSource surfaceTexSource, TEXSurfaceSource frameSource) {
        mFrameIndex++;
        time1 = System.currentTimeMillis();
        // The camera image is latched under the shared texture lock before both the YUV read and
        // the off-screen copy use it.
        synchronized (RenderLock.SHARED_TEX_LOCK) {
            surfaceTexSource.updateTexImage();
        }

        //1.track
        if(!mTrackTask.isRunning()) {
            mTrackTask.setRuning();

            Size yuvSize =  mCompListener.getYUVReadSize();
            // Bound to the surface passed on the first call and not rebound afterwards.
            if(mYuvOutFunctor == null) {
                mYuvOutFunctor = new TEXYuvOutFunctor();
                mYuvOutFunctor.setSource(surfaceTexSource);
            }
            // The viewport changes only when the requested size differs. Starting from 0x0 means a
            // first request of 640x480 sets it, and later 640x480 requests skip this block.
            if(mYUVReadSize.width != yuvSize.width|| mYUVReadSize.height != yuvSize.height) {
                mYUVReadSize.set(yuvSize);
                mYuvOutFunctor.setViewPort(mYUVReadSize);
                XLog.d(TAG, "setYUV ViewPortSize = " + mYUVReadSize);
            }
            mYuvOutFunctor.render();
            // The same YUVData object is reused for every pass, so its fields are overwritten each
            // time tracking starts.
            mYUVData.yuv = mYuvOutFunctor.getYuvData();
            mYUVData.width = mYUVReadSize.width; mYUVData.height = mYUVReadSize.height;
            mTrackTask.updataData(mYUVData);
            time2 = System.currentTimeMillis();
            // Runs the tracker on this thread when it demands synchronous tracking; otherwise
            // hands it to the listener to run elsewhere.
            if(mTrackTask.needSyncTrack()) {
                mTrackTask.run();
            }
            else {
                mCompListener.postTrackTask(mTrackTask);
            }
            if(isTimeOver) {
                XLog.d(TAG, "syncDraw Track");
            }
            isTimeOver = false;
        }
        else {
            if(!isTimeOver) {
                XLog.w(TAG, "syncDraw TrackNoOver");
            }
            isTimeOver = true;
        }
        time3 = System.currentTimeMillis();


        //2.render
        if(mTrackTask.needDoubleBuffer()) {
            // The tracker chooses the pipeline depth on every call.
            doDoubleBufferRender(surfaceTexSource, frameSource);
        }
        else {
            doSingleBufferRender(surfaceTexSource, frameSource);
        }

        // Example: with time2 10 ms, time3 20 ms, time4 55 ms and time5 62 ms after time1, the
        // phases are 10, 10, 35 and 7 ms, for a 62 ms total.
        timeTotal = time5 - time1;
        timeRYuv = time2 - time1;
        timeTrack = time3 - time2;
        timeDraw = time4 - time3;
        timeDFbo = time5 - time4;
        // Reports the draw and tracking durations back to the tracker.
        mTrackTask.updateStatTime(timeDraw, timeTrack);
        mSyncEventTime.step( timeTotal,  timeRYuv, timeTrack, timeDraw, timeDFbo);

        if (RenderTime.printLongTime(timeTotal)) {
            XLog.d(RenderTime.tag(TAG), "syncTotalTimeOES = " + timeTotal + " ryuv = " + timeRYuv + " track = " + timeTrack + " draw = " + timeDraw + " fbo = " + timeDFbo + " index = " + mFrameIndex);
        }
    }

    @Override
    public void release() {
        // Releasing the copiers nulls them, so a later compRender creates them again.
        if(mFirstBufferFunctor != null) {
            mFirstBufferFunctor.release();
            mFirstBufferFunctor = null;
        }
        if(mSecondBufferFunctor != null) {
            mSecondBufferFunctor.release();
            mSecondBufferFunctor = null;
        }
        if(mYuvOutFunctor != null) {
            mYuvOutFunctor.release();
            mYuvOutFunctor = null;
            // Back to 0x0 so the next tracking pass sets the viewport on the recreated YUV
            // functor.
            mYUVReadSize = new Size(0, 0);
        }
    }


    /**
     * track rgba2yuv
     */
    public TEXYuvOutFunctor mYuvOutFunctor;   // 像素格式转换yuv

    /**
     * True while the latest attempt found tracking still running; used to log overrun transitions
     * once.
     */
    public boolean isTimeOver = false;
    /**
     * Last viewport given to the YUV functor, compared each pass against the listener's requested
     * size.
     */
    public Size mYUVReadSize = new Size(0,0);
    public  YUVData mYUVData = new YUVData();
}

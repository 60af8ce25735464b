/*
 * Composites on a single thread from CPU-side YUV camera frames. Each compRender hands the
 * incoming frame to the tracker and uploads the frame stored on the previous call into a texture.
 * The order of these two steps depends on whether tracking must be synchronous. It then composites
 * that texture with the game surface. The incoming frame is copied into mFisrtBuffer afterwards,
 * so the image drawn lags the input by one call.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.tex2d.Size;
import com.alipay.android.phone.tex2d.functor.TEXSynthesizeFunctor;
import com.alipay.android.phone.tex2d.functor.TEXYuvRenderFunctor;
import com.alipay.android.phone.tex2d.source.TEXSource;
import com.alipay.android.phone.tex2d.source.TEXSurfaceSource;
import com.alipay.android.phone.tex2d.source.TEXTextureSource;
import com.alipay.android.phone.track.ITrackerProcessor;
import com.alipay.android.phone.utils.EventTime;
import com.alipay.android.phone.utils.XLog;

/**
 * cameraRender
 * 单线程同步合成，cameraYuv
 */
public class RenderCompSyncYUV extends RenderCompAbstract<YUVData> {

    /**
     * Texture-coordinate matrix used whenever updateCoordMatrix has not supplied one.
     */
    public static final float[] FIXED_COORD_MATRIX = new float[]{0f, -1.0f, 0f, 0f,
            -1.0f, 0f, 0f, 0f,
            0f, 0f, 1.0f,0f,
            1.0f, 1.0f, 0f, 1.0f
    };


    public final String TAG = "RenderCompSyncYUV";
    public final RenderMode MODE = RenderMode.DrawSyncCompYUV;

    public EventTime  mSyncEventTime = new EventTime("SyncDraw_YUV");

    public  float[] mCoordMatrix = null;
    /**
     * Copy of the previous call's frame. It is the only data uploaded for drawing.
     */
    public YUVData mFisrtBuffer;

    public TEXYuvRenderFunctor mYUVRenderFunctor;
    public TrackTask mTrackTask;

    public long time1, time2, time3, time4;
    public long timeTotal, timeRYuv, timeTrack, timeDraw;
    public int mWidth, mHeight;

    public RenderCompSyncYUV(TEXSynthesizeFunctor synthesizer, CompListener listener, Size size, ITrackerProcessor trackProcessor) {
        super(synthesizer, listener);
        mFisrtBuffer = new YUVData();
        mWidth = size.width;
        mHeight = size.height;
        mTrackTask = new TrackTask(trackProcessor);
        // The barrier lets compRender wait for a synchronous tracking pass.
        mTrackTask.enableBarrier(true);
    }

    /**
     * The destination array is reallocated only when its length or dimensions differ. For example,
     * a 460800-byte frame following one of the same size and dimensions is copied into the
     * existing array.
     */
    private void copyYuvData(YUVData srcYuv, YUVData dstYuv) {
        if(dstYuv.yuv == null || dstYuv.yuv.length != srcYuv.yuv.length || dstYuv.width != srcYuv.width|| dstYuv.height != srcYuv.height) {
            dstYuv.yuv = new byte[srcYuv.yuv.length];
            dstYuv.width = srcYuv.width;
            dstYuv.height = srcYuv.height;
        }
        System.arraycopy(srcYuv.yuv, 0, dstYuv.yuv, 0, dstYuv.yuv.length);
    }

    /**
     * Uploads the stored previous frame, not yuvData, then stores yuvData for the next call. It
     * returns null when the stored frame is not valid, and compRender then skips compositing.
     */
    private TEXSource doDrawYUV(YUVData yuvData) {
        // 1 draw Yuv
         TEXTextureSource frameBufTexSource = null;
         if (mFisrtBuffer.valid()) {

             if(mYUVRenderFunctor == null) {
                 mYUVRenderFunctor = new TEXYuvRenderFunctor();
                 mYUVRenderFunctor.setViewPort(new Size(mWidth, mHeight));
                 mYUVRenderFunctor.setRenderToScreen(false);
             }
             // The upload, matrix choice and render happen under the shared texture lock.
             synchronized (RenderLock.SHARED_TEX_LOCK) {
                 mYUVRenderFunctor.updateData(mFisrtBuffer.yuv, mFisrtBuffer.width, mFisrtBuffer.height);

                 if (null == mCoordMatrix) {
                     mYUVRenderFunctor.setTexcoordMatrix(FIXED_COORD_MATRIX);
                 } else {
                     mYUVRenderFunctor.setTexcoordMatrix(mCoordMatrix);
                 }
                 frameBufTexSource = mYUVRenderFunctor.render();
             }

        }
        copyYuvData(yuvData, mFisrtBuffer);
        return frameBufTexSource;
    }

    private void doTrack(YUVData yuvData) {
        // A task is posted only when the previous one has finished; otherwise the frame goes
        // untracked and a warning is logged every time.
        if(!mTrackTask.isRunning()) {
            mTrackTask.updataData(yuvData);
            mTrackTask.setRuning();
            mCompListener.postTrackTask(mTrackTask);
        }
        else {
            XLog.w(TAG, "syncDraw TrackNoOver");
        }
    }

    /**
     * Only 16-element arrays are accepted, and the array is kept as given. Anything else is logged
     * and ignored, leaving the previous matrix in use.
     */
    public void updateCoordMatrix(float[] coordMatrix){
        if(null == coordMatrix || coordMatrix.length != 16) {
            XLog.e(TAG, "updateCoordMatrix empty");
            return;
        }
        mCoordMatrix = coordMatrix;
    }

    @Override
    public void compRender(YUVData yuvData, TEXSurfaceSource frameSource) {
        mFrameIndex++;
        time1 = System.currentTimeMillis();

        //1.draw Texturoe
        TEXSource fisrtTexSource = null;
        // Synchronous path: reset the barrier, post tracking, draw while it runs, then wait at the
        // barrier before compositing. Asynchronous path: draw first, then post tracking without
        // waiting.
        if(mTrackTask.needSyncTrack()) {

            mTrackTask.barrierReset();
            doTrack(yuvData);
            time2 = System.currentTimeMillis();

            fisrtTexSource = doDrawYUV(yuvData);

            mTrackTask.barrierAwait();
        }
        else {
            fisrtTexSource = doDrawYUV(yuvData);
            time2 = System.currentTimeMillis();

            doTrack(yuvData);
        }
        time3 = System.currentTimeMillis();

        //2.cornode GPU drawBackgroud
        if (mFisrtBuffer.valid() && fisrtTexSource != null) {
            mCompListener.requireGameDraw(MODE);
            mCompListener.onPreComp(MODE);

            frameSource.updateTexImage();
            fisrtTexSource =  mCompListener.onRenderCameraSource(fisrtTexSource);
            mSynthesizer.setSource(fisrtTexSource, frameSource).render();
            mCompListener.onPostComp(MODE, fisrtTexSource);

            time4 = System.currentTimeMillis();
            timeTotal = time4 - time1;
            timeRYuv = time2 - time1;
            timeTrack = time3 - time2;
            timeDraw = time4 - time3;

            // No off-screen copy phase exists here, so zero fills that slot in both statistics
            // calls.
            mTrackTask.updateStatTime(timeDraw, 0);
            mSyncEventTime.step( timeTotal,  timeRYuv, timeTrack, timeDraw, 0 );

            if (RenderTime.printLongTime(timeTotal)) {
                XLog.d(RenderTime.tag(TAG), "syncTotalTimeYUV = " + timeTotal + " dyuv = " + timeRYuv + " track = " + timeTrack + " draw = " + timeDraw + " index = " + mFrameIndex);
            }
        } else {
            XLog.w(TAG, "frameYuv invalid");
        }
    }

    @Override
    public void release() {
        // Only the YUV render functor is released; the stored frame copy stays allocated.
        if(mYUVRenderFunctor != null) {
            mYUVRenderFunctor.release();
            mYUVRenderFunctor = null;
        }
    }
}

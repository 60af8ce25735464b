package com.alipay.android.phone.glrender;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.alipay.android.phone.alice.GameDrawTime;
import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.config.DeviceConfigManager;
import com.alipay.android.phone.config.RenderConfig;
import com.alipay.android.phone.config.SessionConfig;
import com.alipay.android.phone.config.XRealConfig;
import com.alipay.android.phone.permission.PermissionHelper;
import com.alipay.android.phone.render.plugin.Watermark;
import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.android.phone.stat.Ant3DBenchmark;
import com.alipay.android.phone.tex2d.Size;
import com.alipay.android.phone.tex2d.TEXUtil;
import com.alipay.android.phone.tex2d.functor.TEX3DLutFunctor;
import com.alipay.android.phone.tex2d.functor.TEXBeautifyFunctor;
import com.alipay.android.phone.tex2d.functor.TEXSynthesizeFunctor;
import com.alipay.android.phone.tex2d.source.TEXBitmapSource;
import com.alipay.android.phone.tex2d.source.TEXSource;
import com.alipay.android.phone.tex2d.source.TEXSurfaceSource;
import com.alipay.android.phone.tex2d.source.TEXTextureSource;
import com.alipay.android.phone.track.ITrackerProcessor;
import com.alipay.android.phone.track.RecognitionInstance;
import com.alipay.android.phone.track.ThreadExecutor;
import com.alipay.android.phone.utils.FileUtils;
import com.alipay.android.phone.utils.Fps;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.video.model.ErrorCode;
import com.alipay.android.phone.video.model.VideoRecordRsp;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.android.phone.wallet.ant3d.widget.RenderTextureView;
import com.ant.multimedia.encode.AndroidEncoder;
import com.ant.multimedia.encode.MicrophoneEncoder;
import com.ant.multimedia.encode.VideoEncoderCore;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Render pipeline: camera input --> beauty filter --> filter --> track --> game render --> synthesize --> record surface
 */
public class RenderProcessor extends RenderTextureView.SimpleSurfaceTextureListener implements CompListener,
        SurfaceTexture.OnFrameAvailableListener, GameProcessor.GameRenderListener {
    public final String TAG = "RenderProcessor";
    public Context mContext;
    public Camera mCamera;
    public Camera.CameraInfo mCameraInfo;
    public Camera.Parameters mCameraParameters;
    public Camera.Size mPreviewSize;
    public int mWidth;
    public int mHeight;
    //render handler
    public RenderHandler mRenderHandler;
    /**
     * Started in the constructor and quit only by quit() during a clearing release;
     * checkThreadAvail tests it before any message is posted.
     */
    public HandlerThread mRenderThread;
    //game processor
    public GameProcessor mGameProcessor;
    //synthesize functor, render camera and game texture into surface
    public TEXSynthesizeFunctor mSynthesizeFunctor;
    //record synthesize functor, use for record
    public TEXSynthesizeFunctor mRecordFunctor;
    //beauty functor
    public TEXBeautifyFunctor mBeautifyFunctor;
    //filter functor
    public TEX3DLutFunctor mFilterFunctor;
    //camera texture source, from camera texture to synthesize functor
    public TEXSurfaceSource mTEXCameraSource;
    //game source, from game texture to synthesize functor
    public TEXSurfaceSource mTEXGameSource;
    //record encoder
    public AndroidEncoder mVideoEncoder;
    /**
     * Created only when audio recording is enabled and RECORD_AUDIO is granted, and dropped again
     * when recording stops or the audio thread fails to get ready.
     */
    public MicrophoneEncoder mMicEncoder;
    public SessionConfig mSessionConfig;
    /**
     * EGL bound to the view's surface, created once in handleSetCameraTexture; every on-screen
     * draw and the screenshot make it current first.
     */
    public XEGL mCameraRenderEGL;
    /**
     * Built over the camera EGL core and the encoder's input surface, so recording draws can use
     * textures owned by the camera context.
     */
    public XEGL mRecordRenderEGL;
    public boolean mEnableAudioRecord = true;
    public Watermark mWatermark;
    /**
     * Set when recording starts; doRecordDraw then renders the first encoded frame twice and
     * clears the flag.
     */
    public boolean mIsFirstEncodeFrame = false;
    public boolean mRecordUseWatermark = false;
    public TEXTextureSource mTEXWaterMarkSource;
    /**
     * Becomes true from the game frame listener once the engine reports it is playing; release
     * sets it back to false.
     */
    public AtomicBoolean mGameRunning = new AtomicBoolean(false);
    public AtomicBoolean mDoSyncRender = new AtomicBoolean(false);
    /**
     * Filled from configuration after the GPU is identified; only when it is true can a synced
     * game run on the YUV path.
     */
    public AtomicBoolean mCanRenderYUV = new AtomicBoolean(false);
    /**
     * Once set by handleRelease, the draw, YUV and track entry points return early; nothing in
     * this class sets it back to false.
     */
    public AtomicBoolean mReleased = new AtomicBoolean(false);
    public AtomicBoolean mIsRecording = new AtomicBoolean(false);
    public AtomicBoolean mEnableBeauty = new AtomicBoolean(false);
    public AtomicBoolean mEnableFilter = new AtomicBoolean(false);
    /**
     * Raised by onJsSetFilterPath when the path changes, and consumed once by
     * guaranteeFilterProgram through compareAndSet, which pushes the new bitmap into
     * mFilterSource.
     */
    public AtomicBoolean mFilterBitmapChanged = new AtomicBoolean(false);
    /**
     * Output of the last synthesize pass, stored in onPostComp; recording and screenshots compose
     * from it, or fall back to the raw camera source while it is still null.
     */
    public TEXSource mTEXCameraFinalSource;
    public Bitmap mFilterBitmap;
    public String mPreviousFiltPath = null;
    /**
     * Cache of decoded filter bitmaps keyed by the relative path given to onJsSetFilterPath; it is
     * emptied on release.
     */
    public HashMap<String, Bitmap> mFilterMap = new HashMap<String, Bitmap>();
    public TEXBitmapSource mFilterSource;
    public AtomicBoolean mSurfaceAvail = new AtomicBoolean(false);
    public boolean mInitialized = false;
    /**
     * Counted down once, at the end of a successful handleSetCameraTexture; connectCamera waits on
     * it for up to 2000 ms.
     */
    public CountDownLatch mSurfaceInitLatch = new CountDownLatch(1);
    public ITrackerProcessor mTracker;
    public Fps mFPS = new Fps("TAG_COMP_FPS");
    public Fps mCameraFPS = new Fps("TAG_CAMERA_FPS");
    /**
     * Time of the last game draw, used by drawGameOnce to space draws at least GAME_FRAME_TIME
     * apart.
     */
    public long mLastGameDrawTime = 0l;
    public AtomicBoolean mViewReported = new AtomicBoolean(false);
    public AtomicBoolean mFirstGameFrame = new AtomicBoolean(false);
    /**
     * Message codes handled by RenderHandler; their values only have to be distinct within this
     * handler.
     */
    public static final int MSG_SET_CAMERA_TEXTURE = 1;
    public static final int MSG_RELEASE = 2;
    public static final int MSG_CAMERA_OES_FRAME = 3;
    public static final int MSG_CONNECT_CAMERA = 4;
    public static final int MSG_START_RECORD = 5;
    public static final int MSG_STOP_RECORD = 6;
    public static final int MSG_SET_RECORD_WATERMARK = 7;
    public static final int MSG_SCREENSHOT = 8;
    public static final int MSG_GAME_UPDATE_FRAME = 10;
    public static final int MSG_CAMERA_YUV_FRAME = 11;
    public HashMap<String, String> mGpuInfo = new HashMap<String, String>();
    public static final String GL_RENDERER = "GL_RENDERER";
    public static final String GL_VENDOR = "GL_VENDOR";
    public static final String GL_VERSION = "GL_VERSION";
    public static final String GL_MAX_VERTEX_UNIFORM_VECTORS = "GL_MAX_VERTEX_UNIFORM_VECTORS";
    public static final String GL_MAX_FRAGMENT_UNIFORM_VECTORS = "GL_MAX_FRAGMENT_UNIFORM_VECTORS";
    /**
     * Stop kinds carried in arg1 of MSG_STOP_RECORD: a stop reports the file to the listener, and
     * a cancel deletes it.
     */
    public static final int RECORD_STOP = 1;
    public static final int RECORD_CANCEL = 2;
    /**
     * Read from configuration in the constructor, where a value of 1 turns it on; when it is on,
     * onPostComp calls glFinish before each swap.
     */
    public boolean mGLFinishSwitch = false;
    /**
     * Turned off in the constructor unless the configuration value is 0; when it stays on, the
     * game is drawn on its own timer in async mode rather than once per camera frame.
     */
    public boolean mIndependentGameFPS = true;
    public static final String MARK = "MARK";
    public static final String RECT = "RECT";
    /**
     * Marker compared only against arg1 of MSG_GAME_UPDATE_FRAME. It forces a game texture update
     * and skips the independent draw.
     */
    public static final int END_UPDATE_GAME = 10;
    public static final int YUV_HEIGHT_SLAM = 240;
    public static final int YUV_HEIGHT_TRACK = 480;
    /**
     * Minimum gap between independent game draws. 30 ms caps the rate at about 33 game draws per
     * second.
     */
    public static final long GAME_FRAME_TIME = 30; //ms
    /**
     * Preview width over height. It starts at 1920/1080 ≈ 1.778 and is replaced by the real
     * preview ratio in handleConnectCamera.
     */
    public double mYUVRatio = 1920f / 1080f;
    /**
     * Width follows the height times the ratio, truncated: with height 240 and ratio 1.778 this is
     * 426 × 240. The size is not recomputed when the ratio changes unless setYUVReadHeight is
     * called.
     */
    public Size mYUVReadSize = new Size((int) (YUV_HEIGHT_SLAM * mYUVRatio), YUV_HEIGHT_SLAM);
    /**
     * Read from configuration in the constructor, where 1 turns it on; upateRatio does nothing
     * while it is false.
     */
    public boolean mUVCrop = true;
    public FrameRendererCallback mFrameRendererCallback;
    public Ant3DView.CameraCallback mCameraCallback;
    public HandlerThread mTrackThread;
    public Handler mTrackHandler;

    /**
     * Fired on the render thread at the end of a successful GL setup, once the game surface has
     * been attached.
     */
    public interface FrameRendererCallback {
        void onGameTextureReady();
    }

    /**
     * Runs each message on the render thread's looper and reaches the processor through a weak
     * reference, dropping the message if that reference has been cleared.
     */
    public class RenderHandler extends Handler {
        public WeakReference<RenderProcessor> mRenderRef;

        public RenderHandler(RenderProcessor render, Looper looper) {
            super(looper);
            mRenderRef = new WeakReference<RenderProcessor>(render);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Object obj = msg.obj;
            Bundle data = msg.getData();
            RenderProcessor renderer = mRenderRef.get();
            if (renderer == null) {
                XLog.e(TAG, "RenderHandler handleMessage : processor is null");
                return;
            }
            switch (what) {
                case MSG_SET_CAMERA_TEXTURE:
                    // get camera texture
                    try {
                        handleSetCameraTexture((SurfaceTexture) obj);
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                case MSG_CAMERA_OES_FRAME:
                    try {
                        handleDrawCameraOESFrame(true);
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                case MSG_RELEASE:
                    // release
                    try {
                        handleRelease(true);
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                case MSG_CONNECT_CAMERA:
                    try {
                        handleConnectCamera();
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                case MSG_START_RECORD:
                    try {
                        handleStartRecord();
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                case MSG_STOP_RECORD:
                    try {
                        handleStopRecord(msg.arg1);
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                case MSG_SCREENSHOT:
                    try {
                        handleScreenShot();
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;

                case MSG_SET_RECORD_WATERMARK: {
                    try {
                        // The bitmap and rect travel in the message Bundle under MARK and RECT, as
                        // put there by processSetRecordWatermark.
                        Bitmap waterMark = data.getParcelable(MARK);
                        Rect waterRect = data.getParcelable(RECT);
                        handleSetRecordWaterMarker(waterMark, waterRect);
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                }
                case MSG_GAME_UPDATE_FRAME:
                    try {
                        // arg1 equal to END_UPDATE_GAME marks a forced texture update that comes
                        // from a mode change or the game listener, and no independent draw follows
                        // it.
                        handleUpdateGameFrame(msg.arg1 == END_UPDATE_GAME);
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                    break;
                case MSG_CAMERA_YUV_FRAME:
                    try {
                        // The YUV bytes travel in obj, with the width in arg1 and the height in
                        // arg2, as set by processYUVData.
                        handleDrawCameraYUVFrame((byte[]) msg.obj, msg.arg1, msg.arg2);
                    } catch (Throwable tr) {
                        XLog.e(TAG, "handleMessage error, msg code : " + what, tr);
                    }
                default:

                    break;
            }
        }
    }

    public void setCallBackFrameRenderer(FrameRendererCallback frameRendererCallback) {
        mFrameRendererCallback = frameRendererCallback;
    }

    public void setTrackerCallBack(ITrackerProcessor tracker) {
        mTracker = tracker;
    }

    public boolean getInitializedTag() {
        return mInitialized;
    }

    /**
     * Keeps the read size at the preview's aspect: with height 480 and ratio 1280/720 ≈ 1.778 the
     * width becomes (int) 853.33 = 853.
     */
    public void setYUVReadHeight(int height) {
        mYUVReadSize.set((int) (height * mYUVRatio), height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        super.onSurfaceTextureAvailable(surface, width, height);
        Ant3DBenchmark.putLong("video_view_", "buffer_prepared", System.currentTimeMillis());
        mSurfaceAvail.set(true);
        mWidth = width;
        mHeight = height;
        mSynthesizeFunctor = new TEXSynthesizeFunctor();
        mSynthesizeFunctor.setViewPort(new Size(mWidth, mHeight));
        mSynthesizeFunctor.setRenderToScreen(true);
        mRecordFunctor = new TEXSynthesizeFunctor();
        processSetCameraTexture(surface);
        RecognitionInstance.getInstance().updataGestureViewSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Pending OES draws are dropped and mSurfaceAvail is cleared, so any draw already queued
        // returns early instead of touching a surface that is being destroyed.
        removeMsg(MSG_CAMERA_OES_FRAME);
        mSurfaceAvail.set(false);
        return super.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // draw camera texture and game texture
        if (mTEXGameSource == null) {
            XLog.e(TAG, "onFrameAvailable mTEXCameraSource null ");
            return;
        }
        if (!mSurfaceAvail.get()) {
            XLog.e(TAG, "onFrameAvailable camera not avail");
            return;
        }
        if (checkThreadAvail() && Thread.currentThread().getId() == mRenderThread.getId()) {
            handleDrawCameraOESFrame(true);
        } else {
            sendMsg(MSG_CAMERA_OES_FRAME);
        }
        mCameraFPS.step();
    }

    @Override
    public void onPreComp(RenderMode renderMode) {
        eglMakeCurrent(true);
    }

    @Override
    public void onPostComp(RenderMode renderMode, TEXSource synthesizeOutput) {
        mTEXCameraFinalSource = synthesizeOutput;
        if (mGLFinishSwitch) {
            GLES20.glFinish();
        }
        eglSwapBuffer();
        doRecordDraw();
        if (mGameProcessor != null) {
            mGameProcessor.onRenderCameraSource(mTEXCameraFinalSource);
        }
        mFPS.step();
    }

    @Override
    public TEXSource onRenderCameraSource(TEXSource cameraSource) {
        if (!mEnableBeauty.get() && (!mEnableFilter.get() || mFilterBitmap == null)) {
            return cameraSource;
        }
        TEXSource filterRes = cameraSource;
        synchronized (RenderLock.SHARED_TEX_LOCK) {
            if (mEnableBeauty.get()) {
                guaranteeBeautyProgram();
                mBeautifyFunctor.setSource(filterRes).render();
                filterRes = mBeautifyFunctor.getRenderOutcome();
            }

            if (mEnableFilter.get() && mFilterBitmap != null) {
                guaranteeFilterProgram();
                mFilterFunctor.setSource(filterRes, mFilterSource).render();
                filterRes = mFilterFunctor.getRenderOutcome();
            }
        }
        return filterRes;
    }

    @Override
    public void postTrackTask(Runnable runnable) {
        if (mReleased.get()) {
            XLog.e(TAG, "postTrackTask already released");
            return;
        }
        guaranteeTrackThread();
        mTrackHandler.post(runnable);
    }

    private void guaranteeTrackThread() {
        // Built once; quit() stops its looper and clears both fields only if the handler was
        // created.
        if (mTrackHandler == null) {
            long time = System.currentTimeMillis();
            mTrackThread = new HandlerThread("TrackThread");
            mTrackThread.start();
            mTrackHandler = new Handler(mTrackThread.getLooper());
            XLog.d(TAG, "TrackThread createTime = " + (System.currentTimeMillis() - time) + " tid = " + mTrackThread.getId());
        }
    }

    private void guaranteeBeautyProgram() {
        // Built lazily on the render thread because it reads GL_RENDERER and needs mPreviewSize
        // from handleConnectCamera. The width comes from the GPU class, and the height is scaled
        // by the preview's long/short sides: a width of 360 with a 1280×720 preview gives
        // 360·1280/720 = 640.
        if (mBeautifyFunctor == null) {
            String render = GLES20.glGetString(GLES20.GL_RENDERER);
            boolean isHighGPU = RenderConfig.isHighGPU(render);
            int beautifyWidth = isHighGPU ? RenderConfig.BEAUTY_PREVIEW_WIDTH_HIGH : RenderConfig.BEAUTY_PREVIEW_WIDTH;
            int beautifyHeight = beautifyWidth * Math.max(mPreviewSize.height, mPreviewSize.width)
                    / Math.min(mPreviewSize.height, mPreviewSize.width);
            XLog.d(TAG, " doPreDrawCameraTexture = " + beautifyWidth + " beautyHeight = " + beautifyHeight);
            mBeautifyFunctor = new TEXBeautifyFunctor();
            mBeautifyFunctor.setViewPort(new Size(beautifyWidth, beautifyHeight));
            mBeautifyFunctor.setMulSize(isHighGPU ? TEXBeautifyFunctor.DEFAULT_HIGH : TEXBeautifyFunctor.DEFAULT_MIDDLE);
        }
    }

    private void guaranteeFilterProgram() {
        // The LUT functor renders at view size, and its bitmap source is made from the bitmap
        // current at first use. Later path changes reach the source only through the changed flag
        // below.
        if (mFilterFunctor == null) {
            mFilterFunctor = new TEX3DLutFunctor();
            mFilterFunctor.setViewPort(new Size(mWidth, mHeight));
        }
        if (mFilterSource == null) {
            mFilterSource = new TEXBitmapSource(mFilterBitmap);
        }
        if (mFilterBitmapChanged.compareAndSet(true, false)) {
            mFilterSource.setBitmap(mFilterBitmap);
        }
    }

    /**
     * Synchronized so that removing messages does not interleave with another caller doing the
     * same.
     */
    private synchronized void removeMsg(int what) {
        if (checkThreadAvail()) {
            mRenderHandler.removeMessages(what);
        }
    }

    /**
     * When the render thread is not usable, the message is not queued and false is returned after
     * logging.
     */
    private boolean sendMsg(int what) {
        if (checkThreadAvail()) {
            return mRenderHandler.sendEmptyMessage(what);
        }
        XLog.e(TAG, " sendMsg error , what = " + what);
        return false;
    }

    private boolean sendMsg(Message message) {
        if (checkThreadAvail()) {
            return mRenderHandler.sendMessage(message);
        }
        XLog.e(TAG, " sendMsg error , msg = " + message);
        return false;
    }

    /**
     * The handler, the thread and its looper must all exist and the thread must be alive; quit()
     * nulls the first two, so every sendMsg after a clearing release fails.
     */
    private boolean checkThreadAvail() {
        return mRenderHandler != null && mRenderThread != null && mRenderThread.isAlive()
                && mRenderThread.getLooper() != null;
    }

    private void processSetCameraTexture(SurfaceTexture surfaceTexture) {
        Message message = Message.obtain();
        message.what = MSG_SET_CAMERA_TEXTURE;
        message.obj = surfaceTexture;
        sendMsg(message);
    }

    /**
     * gameFrame goes to the async compositor as its camera-texture update flag; drawIndpendentGame
     * passes false. Each compositor is created on first use of its mode and kept until release.
     * Nothing is drawn after release or while the view surface is unavailable.
     */
    private void handleDrawCameraOESFrame(boolean gameFrame) {
        // draw camera texture and game texture
        if (mReleased.get()) {
            XLog.e(TAG, "handleDrawCameraOESFrame already released");
            return;
        }
        if (!mSurfaceAvail.get()) {
            XLog.e(TAG, "handleDrawCameraOESFrame mSurfaceAvail not avail");
            return;
        }
        RenderMode mode = getCurMode();
        switch (mode) {
            case DrawCameraOES: {
                if (mNoneComper == null) {
                    mNoneComper = new RenderCompNone(mSynthesizeFunctor, this);
                }
                mNoneComper.compRender(mTEXCameraSource, null);
            }
                break;
            case DrawAsyncCompOES: {
                if (mAsynComperAboveL == null) {
                    mAsynComperAboveL = new RenderCompAsync(mSynthesizeFunctor, this);
                }
                mAsynComperAboveL.setUpdateCameraSurfaceTexture(gameFrame);
                mAsynComperAboveL.compRender(mTEXCameraSource, mTEXGameSource);
            }
                break;
            case DrawSyncCompOES: {
                if (mSyncOesComper == null) {
                    mSyncOesComper = new RenderCompSyncOes(mSynthesizeFunctor, this, new Size(mWidth, mHeight),
                            mTracker);
                }
                mSyncOesComper.compRender(mTEXCameraSource, mTEXGameSource);
            }
                break;
            case DrawSyncCompYUV:
                // the YUV path draws the camera; only consume the OES frame here
                if (mTEXCameraSource != null) {
                    mTEXCameraSource.updateTexImage();
                }
                break;
        }
        // mRealPreMode holds the mode before the last change, as recorded by getCurMode. When
        // leaving async game mode for camera-only, it is set to the current mode so the forced
        // game texture update is posted just once per such change.
        if (mRealPreMode == RenderMode.DrawAsyncCompOES && mode == RenderMode.DrawCameraOES) {
            mRealPreMode = mode;
            Message message = Message.obtain();
            message.what = MSG_GAME_UPDATE_FRAME;
            message.arg1 = END_UPDATE_GAME;
            boolean send = sendMsg(message);
            XLog.d(TAG, "updateGameSurfaceTexture send = " + send);
        }
        // Logs once every 300 frames, at frames 0, 300, 600 and so on.
        if (mFrameIndex % 300 == 0) {
            XLog.d(TAG, "handleDrawCameraOESFrame");
        }
        mFrameIndex += 1;
        // compareAndSet lets the first-frame benchmark be reported once per processor.
        if (mViewReported.compareAndSet(false, true)) {
            Ant3DBenchmark.putLong("video_view_", "first_frame_show",
                    System.currentTimeMillis());
            Ant3DBenchmark.reportView();
        }

    }

    private boolean isSyncMode(RenderMode mode) {
        return mode == RenderMode.DrawSyncCompOES || mode == RenderMode.DrawSyncCompYUV;
    }

    /**
     * mReleased is raised first so that concurrent draw and YUV paths stop. Then the encoder, the
     * engine surface, the textures, functors, compositors and EGL are freed, with EGL released in
     * full only when its configuration value is 0. clear also quits the loopers, and the latch is
     * counted down last to wake processRelease.
     */
    private void handleRelease(boolean clear) {
        XLog.i(TAG, "handleRelease, quit:" + clear);
        long release_starttime = System.currentTimeMillis();
        mReleased.set(true);
        setGameRunning(false);
        releaseEncoder();
        mCanRenderYUV.set(false);
        doReleaseEngine();
        if (mTEXCameraSource != null) {
            mTEXCameraSource.release();
            mTEXCameraSource = null;
        }
        if (mTEXGameSource != null) {
            mTEXGameSource.release();
            mTEXGameSource = null;
        }
        XLog.i(TAG, "handleRelease, gameSurface release ");
        if (mSynthesizeFunctor != null) {
            mSynthesizeFunctor.release();
            mSynthesizeFunctor = null;
        }
        if (mRecordFunctor != null) {
            mRecordFunctor.release();
            mRecordFunctor = null;
        }
        if (mBeautifyFunctor != null) {
            mBeautifyFunctor.release();
            mBeautifyFunctor = null;
        }
        if (mFilterFunctor != null) {
            mFilterFunctor.release();
            mFilterFunctor = null;
        }
        if (mWatermark != null) {
            mWatermark.release();
            mWatermark = null;
        }

        if (mSyncOesComper != null) {
            mSyncOesComper.release();
            mSyncOesComper = null;
        }
        if (mSyncYuvComper != null) {
            mSyncYuvComper.release();
            mSyncYuvComper = null;
        }
        if (mAsynComperAboveL != null) {
            mAsynComperAboveL.release();
            mAsynComperAboveL = null;
        }
        if (mNoneComper != null) {
            mNoneComper.release();
            mNoneComper = null;
        }
        if (mCameraRenderEGL != null) {
            int ant3dReleaseEGLConfig = DeviceConfigManager.getInstance().getXrealConfig().getAnt3dReleaseEGLConfig();
            XLog.d(TAG, "RelaseEGLConfig = " + ant3dReleaseEGLConfig);
            if (ant3dReleaseEGLConfig == 0) {
                mCameraRenderEGL.release();
            } else {
                mCameraRenderEGL.releaseOnlySurface();
            }
            mCameraRenderEGL = null;
        }
        if (mFilterBitmap != null && !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
            mFilterBitmap = null;
        }
        mFilterMap.clear();

        if (clear) {
            quit();
        }
        long timeCoast = System.currentTimeMillis() - release_starttime;
        XLog.i(TAG, "handleRelease end here , time = " + timeCoast);

        try {
            if (mReleaseLatch != null) {
                mReleaseLatch.countDown();
            }
        } catch (Exception e) {
            XLog.e(TAG, "handleRelease exception", e);
        }
    }

    /**
     * Detaches the engine synchronously unless the configuration value is 2, after clearing its
     * callback. The reference is then dropped, so later calls on mGameProcessor in this class
     * would find it null.
     */
    private void doReleaseEngine() {
        long starttime = System.currentTimeMillis();
        if (mGameProcessor != null) {
            int config = DeviceConfigManager.getInstance().getXrealConfig().getSyncReleaseEGLConfig();
            boolean doSync = config != 2;
            XLog.d(TAG, "doReleaseEngine config = " + config + " doSync = " + doSync);
            mGameProcessor.syncSetAliceAnt3DCallBack(null);
            mGameProcessor.aliceDetachSurface(doSync);
            mGameProcessor = null;
        }
        long timeCoast = System.currentTimeMillis() - starttime;
        XLog.d(TAG, "doReleaseEngine time = " + timeCoast);
    }

    /**
     * The pending game draw runnable is removed before the render looper quits. The track looper
     * is quit only if postTrackTask ever created it, and each step has its own try so one failure
     * does not skip the other.
     */
    private void quit() {
        try {
            if (mRenderHandler != null) {
                mRenderHandler.removeCallbacks(mDrawGameOneFrameRunnable);
            }
            mRenderThread.getLooper().quit();
            mRenderHandler = null;
            mRenderThread = null;
        } catch (Exception e) {
            XLog.e(TAG, "looper quit", e);
        }
        try {
            if (mTrackHandler != null) {
                mTrackThread.getLooper().quit();
                mTrackThread = null;
                mTrackHandler = null;
            }
        } catch (Exception e) {
            XLog.e(TAG, "track looper quit", e);
        }
    }

    /**
     * Portrait always yields 60 degrees. Landscape reads the camera's horizontal view angle and
     * keeps 60 if reading the parameters throws.
     */
    public float getCameraFov(boolean landscape) {
        float cameraFov = 60.0f;
        if (!landscape) {
            return 60.0f;
        }
        try {
            cameraFov = mCamera.getParameters().getHorizontalViewAngle();
        } catch (Exception e) {
            XLog.e(TAG, "getCameraFov exception", e);
        }
        return cameraFov;
    }

    /**
     * Needs mTEXCameraSource from handleSetCameraTexture, which is why connectCamera waits on the
     * init latch. The preview ratio is refreshed, for example 1280×720 gives 1.778, and then
     * upateRatio crops the camera UVs to the view.
     */
    private void handleConnectCamera() {
        XLog.d(TAG, "handleConnectCamera");
        long handlerCameraStart = System.currentTimeMillis();
        try {
            mCamera.setPreviewTexture(mTEXCameraSource.getSurfaceTexture());
            mCamera.startPreview();
            XLog.d(TAG, "handleConnectCamera preview coast = " + (System.currentTimeMillis() - handlerCameraStart));
            if (mCameraCallback != null) {
                mCameraCallback.onConnected(mCamera);
                mCameraCallback.onGPUInfoReady(mGpuInfo);
            }
            Camera.Parameters parameters = mCamera.getParameters();
            mPreviewSize = parameters.getPreviewSize();

            if (mPreviewSize.height > 0) {
                mYUVRatio = mPreviewSize.width / (double) mPreviewSize.height;
            }
            XLog.d(TAG, "handleConnectCamera preview width:" + mPreviewSize.width + ", preview height:"
                    + mPreviewSize.height + " ratio = " + mYUVRatio);
            Ant3DBenchmark.putString("video_render_", "preview_size", String.valueOf(mPreviewSize.width) + "*"
                    + String.valueOf(mPreviewSize.height));
            Ant3DBenchmark.putLong("video_view_", "camera_preview_end", System.currentTimeMillis());
            int[] range = new int[2];
            parameters.getPreviewFpsRange(range);
            XLog.d(TAG, "handleConnectCamera fpsRange = " + Arrays.toString(range));
            upateRatio();
        } catch (Throwable t) {
            XLog.e(TAG, "handleConnectCamera has exception", t);
        }
        XLog.d(TAG, "handleConnectCamera time = " + (System.currentTimeMillis() - handlerCameraStart));
    }

    /**
     * Number of OES frames handled, used only to throttle the log in handleDrawCameraOESFrame.
     */
    public long mFrameIndex = 0;
    public RenderMode mPreMode;
    /**
     * The chained assignment starts both the last seen mode and the mode before it at
     * DrawCameraOES.
     */
    public RenderMode mRealPreMode = mPreMode = RenderMode.DrawCameraOES;
    public YUVData mCameraYUV = new YUVData();
    /**
     * Two parties: the preview thread waiting in processYUVData and the render thread after it
     * draws in handleDrawCameraYUVFrame. Each side waits with its own timeout.
     */
    public CyclicBarrier mYUVRenderBarrier = new CyclicBarrier(2);

    /**
     * The mode comes from three flags. Running and synced gives the YUV mode if the device allows
     * it and OES otherwise, running alone gives async, and anything else gives camera-only. A
     * change is also recorded into mPreMode and mRealPreMode, so every call can update that
     * history.
     */
    private RenderMode getCurMode() {
        RenderMode mode;
        if (mGameRunning.get() && mDoSyncRender.get()) {
            mode = mCanRenderYUV.get() ? RenderMode.DrawSyncCompYUV : RenderMode.DrawSyncCompOES;
        } else if (mGameRunning.get()) {
            mode = RenderMode.DrawAsyncCompOES;
        } else {
            mode = RenderMode.DrawCameraOES;
        }

        if (mPreMode != mode) {
            mRealPreMode = mPreMode;
            XLog.i(TAG, "RenderMode changed , Mode = " + mode + " preMode = " + mPreMode);
            mPreMode = mode;
        }
        return mode;
    }

    public boolean getBeautyTag() {
        return mEnableBeauty.get();
    }

    public RenderCompSyncYUV mSyncYuvComper;
    public RenderCompAsync mAsynComperAboveL;
    public RenderCompNone mNoneComper;
    public RenderCompSyncOes mSyncOesComper;

    /**
     * The YUV compositor is created on the first frame and takes the camera source's coordinate
     * matrix then. Each frame draws the buffer with the game texture and then meets the preview
     * thread at the barrier, waiting at most 50 ms, so the producer is released once drawing is
     * done.
     */
    private void handleDrawCameraYUVFrame(byte[] yuv, int width, int height) {
        if (mReleased.get()) {
            XLog.e(TAG, "handleDrawCameraYUVFrame already released");
            return;
        }
        if (mSyncYuvComper == null) {
            mSyncYuvComper = new RenderCompSyncYUV(mSynthesizeFunctor, this, new Size(mWidth, mHeight), mTracker);
            if (mTEXGameSource != null) {
                mSyncYuvComper.updateCoordMatrix(mTEXCameraSource.getCoordMatrix());
            }
        }
        mCameraYUV.yuv = yuv;
        mCameraYUV.width = width;
        mCameraYUV.height = height;
        mSyncYuvComper.compRender(mCameraYUV, mTEXGameSource);
        try {
            mYUVRenderBarrier.await(50, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            XLog.e(TAG, "handleDrawCameraYUVFrame barrier timeOut");
        }
    }

    /**
     * The game texture is updated under SYNC_EGL_LOCK when RenderLock allows async game rendering
     * or when the update is forced. Only an update that is not forced goes on to the independent
     * game draw.
     */
    private void handleUpdateGameFrame(boolean doCount) {
        // update and draw game frame
        if (mTEXGameSource != null) {
            if (RenderLock.asyncRenderAndGame() || doCount) {
                // texture operate is going on at the same time
                synchronized (RenderLock.SYNC_EGL_LOCK) {
                    mTEXGameSource.updateTexImage();
                    if (doCount) {
                        XLog.w(TAG, "updateGameSurfaceTexture");
                    }
                }
            }
        }
        // draw frame when game fps is independent
        if (!doCount) {
            drawIndpendentGame();
        }
    }

    /**
     * Stamps the draw time before asking the engine to draw, so drawGameOnce measures its spacing
     * from the start of the draw.
     */
    public Runnable mDrawGameOneFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGameProcessor != null) {
                mLastGameDrawTime = System.currentTimeMillis();
                mGameProcessor.aliceDrawFrame();
            }
        }
    };

    /**
     * Only in independent async mode: composes a frame without requesting a camera texture update,
     * then schedules the next game draw.
     */
    private void drawIndpendentGame() {
        if (!isInpendentGameFps()) {
            return;
        }
        handleDrawCameraOESFrame(false);
        drawGameOnce();
    }

    /**
     * Draws now if GAME_FRAME_TIME has passed, else delays by the rest: a draw 12 ms ago is posted
     * 18 ms later, and one 35 ms ago draws at once.
     */
    private void drawGameOnce() {
        if (!isInpendentGameFps()) {
            return;
        }
        long delta = System.currentTimeMillis() - mLastGameDrawTime;
        if (delta >= GAME_FRAME_TIME) {
            mDrawGameOneFrameRunnable.run();
        } else if (mRenderHandler != null) {
            mRenderHandler.postDelayed(mDrawGameOneFrameRunnable, GAME_FRAME_TIME - delta);
        }
    }

    @Override
    public void onGameDrawCanceled() {
        RenderMode curMode = getCurMode();
        XLog.d(TAG, "onGameDrawCanceled mode = " + curMode);
        if (isSyncMode(curMode)) {
            RenderLock.gameAwait();
        }
        mGameProcessor.aliceDrawFrame();
    }

    @Override
    public boolean isInpendentGameFps() {
        return mIndependentGameFPS && getCurMode() == RenderMode.DrawAsyncCompOES;
    }

    /**
     * Base game-surface listener. It marks the game running on the first frame while the engine is
     * playing, and forces a texture update in camera-only mode. It also logs the GameDrawTime
     * breakdown of send, draw and update when the draw took long.
     */
    public class GameFrameListener implements SurfaceTexture.OnFrameAvailableListener {

        public long index;

        private GameFrameListener() {
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            if (mTEXCameraSource == null) {
                XLog.e(TAG, "onFrameAvailable mTEXGameSource null ");
                return;
            }
            if (!mSurfaceAvail.get()) {
                XLog.e(TAG, "onFrameAvailable game not avail");
                return;
            }
            if (!mGameRunning.get() && mGameProcessor.getAliceIsPlaying()) {
                XLog.d(TAG, "onFrameAvailable first gameDraw");
                Ant3DBenchmark.putLong("video_engine_", "engine_first_frame", System.currentTimeMillis());
                setGameRunning(true);
            }
            if (getCurMode() == RenderMode.DrawCameraOES) {
                XLog.d(TAG, "will updateGameSurfaceTexture");
                Message message = Message.obtain();
                message.what = MSG_GAME_UPDATE_FRAME;
                message.arg1 = END_UPDATE_GAME;
                sendMsg(message);
            }
            index += 1;
            GameDrawTime.sGameFrameUpdate = System.currentTimeMillis();
            // Splits one game frame: send→start, start→end (the draw), end→texture update, and the
            // whole span from send to update.
            long timeSend = GameDrawTime.sGameFrameStart - GameDrawTime.sGameSend;
            long timeDraw = GameDrawTime.sGameFrameEnd - GameDrawTime.sGameFrameStart;
            long timeUpdate = GameDrawTime.sGameFrameUpdate - GameDrawTime.sGameFrameEnd;
            long timeAll = GameDrawTime.sGameFrameUpdate - GameDrawTime.sGameSend;
            if (RenderTime.printLongTime(timeDraw)) {
                XLog.d(RenderTime.tag(TAG), "GameTime all = " + timeAll + " timeSend = " + timeSend + " timeDraw = "
                        + timeDraw + " timeUpdate = " + timeUpdate + " index = " + index);
            }
        }

    }

    /**
     * Used when TEXUtil.ABOVE_LMR1 holds, with callbacks on the game processor's handler. It
     * overrides the base entirely and only asks for a camera OES compose.
     */
    public GameFrameListener mGameListenerAboveL = new GameFrameListener() {
        @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                sendMsg(MSG_CAMERA_OES_FRAME);
            }
    };

    /**
     * Used on older platforms. It keeps the base bookkeeping and then posts a game texture update
     * on the render thread.
     */
    public GameFrameListener mGameListenerBelowL = new GameFrameListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            super.onFrameAvailable(surfaceTexture);
            sendMsg(MSG_GAME_UPDATE_FRAME);
        }
    };

    /**
     * Output already produced is drained before a new frame is drawn. The frame is cropped from
     * the preview size into the session's video size and stamped with the camera texture's
     * timestamp. A failure is logged so the preview keeps running.
     */
    private void doRecordDraw() {
        try {
            if (mIsRecording.get()) {
                mVideoEncoder.drainEncoder(false, true);
                mRecordRenderEGL.eglMakeCurrent();
                int doRecordCount = 1;
                if (mIsFirstEncodeFrame) {
                    doRecordCount = 2;
                }
                mIsFirstEncodeFrame = false;
                mRecordFunctor.setViewPort(new Size(mSessionConfig.getVideoWidth(), mSessionConfig.getVideoHeight()));
                mRecordFunctor.setCropSize(mPreviewSize.width, mPreviewSize.height);
                mRecordFunctor.enableCrop(true);
                mRecordFunctor.setRenderToScreen(true);
                doRecordDrawImpl(mRecordFunctor, doRecordCount);
                mRecordRenderEGL.setEncodeTimestamp(mTEXCameraSource.getSurfaceTexture().getTimestamp());
                mRecordRenderEGL.eglSwapBuffers();
            }
        } catch (Exception e) {
            XLog.e(TAG, "doRecordDraw exception", e);
        }
    }

    /**
     * One of four source sets is chosen from the watermark and game-running flags, and the first
     * layer falls back to the raw camera source before any synthesize output exists. The loop
     * renders the same set doRecordCount times.
     */
    private void doRecordDrawImpl(TEXSynthesizeFunctor synthesizeFunctor, int doRecordCount) {
        TEXSource texCameraFinalSource = mTEXCameraFinalSource != null ? mTEXCameraFinalSource : mTEXCameraSource;
        for (int i = 0; i < doRecordCount; i++) {
            if (mRecordUseWatermark) {
                if (mGameRunning.get()) {
                    synthesizeFunctor.setSource(texCameraFinalSource, mTEXGameSource, mTEXWaterMarkSource);
                } else {
                    synthesizeFunctor.setSource(texCameraFinalSource, mTEXWaterMarkSource);
                }
            } else {
                if (mGameRunning.get()) {
                    synthesizeFunctor.setSource(texCameraFinalSource, mTEXGameSource);
                } else {
                    synthesizeFunctor.setSource(texCameraFinalSource);
                }
            }
            synthesizeFunctor.render();
        }
    }

    /**
     * Benchmark stamps are written only for camera draws (doCamera true), and for the model only
     * while the game runs; the return value is the EGL make-current result.
     */
    private boolean eglMakeCurrent(boolean doCamera) {
        if (doCamera) {
            Ant3DBenchmark.putLong("video_render_", "cam_draw_cmd", System.currentTimeMillis());
            Ant3DBenchmark.putLong("video_render_", "cam_draw_begin", System.currentTimeMillis());
            if (mGameRunning.get()) {
                Ant3DBenchmark.putLong("video_render_", "mod_draw_cmd", System.currentTimeMillis());
                Ant3DBenchmark.putLong("video_render_", "mod_draw_begin", System.currentTimeMillis());
            }
        }
        return mCameraRenderEGL.eglMakeCurrent();
    }

    /**
     * Stamps the swap, records camera render time, and for a running game also model time and the
     * first shown game frame, which is reported once.
     */
    private boolean eglSwapBuffer() {
        Ant3DBenchmark.putLong("video_render_", "cam_swap_begin", System.currentTimeMillis());
        if (mGameRunning.get()) {
            Ant3DBenchmark.putLong("video_render_", "mod_swap_begin", System.currentTimeMillis());
        }
        boolean success = mCameraRenderEGL.eglSwapBuffers();
        Ant3DBenchmark.putLong("video_render_", "cam_swap_end", System.currentTimeMillis());
        Ant3DBenchmark.recCamRenderTime();
        if (mGameRunning.get()) {
            Ant3DBenchmark.putLong("video_render_", "mod_swap_end", System.currentTimeMillis());
            Ant3DBenchmark.recModRenderTime();
            if (mFirstGameFrame.compareAndSet(false, true)) {
                Ant3DBenchmark.putLong("video_render_", "first_frame_show", System.currentTimeMillis());
            }
        }
        return success;
    }

    /**
     * Any previous encoder is released first. The first supported size the preview covers is
     * taken, with size[0] tested against the preview height and used as width: a 1280×720 preview
     * with {720,1280} gives 720×1280. If none fits, 368×640 is kept.
     */
    private void handleStartRecord() {
        long startRecordTime = System.currentTimeMillis();
        releaseEncoder();
        mSessionConfig = new SessionConfig();
        mSessionConfig.setTrackNum(1);
        int matchHeight = 640;
        int matchWidth = 368;
        List<int[]> supportedRecordSize = mSessionConfig.getSupportedEncodeSize();
        for (int[] size : supportedRecordSize) {
            if (mPreviewSize.height >= size[0] && mPreviewSize.width >= size[1]) {
                matchHeight = size[1];
                matchWidth = size[0];
                break;
            }
        }
        mSessionConfig.mWidth = matchWidth;
        mSessionConfig.mHeight = matchHeight;
        if (mMicEncoder == null && mEnableAudioRecord && PermissionHelper.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            mMicEncoder = new MicrophoneEncoder(mSessionConfig);
        }
        if (mVideoEncoder == null) {
            int bitrate = 2560000;
            mVideoEncoder = new VideoEncoderCore(matchWidth, matchHeight, bitrate, mSessionConfig);
        }
        if (mRecordRenderEGL == null) {
            mRecordRenderEGL = new XEGL();
            // Shares the camera EGL core so the record surface can sample the camera and game
            // textures.
            mRecordRenderEGL.createXEGL(mCameraRenderEGL.getEglCore(), mVideoEncoder.getInputSurface());
        }
        // The flag is raised before the microphone starts, so if the audio thread fails the early
        // return still leaves a recording that has video only and one track.
        mIsRecording.set(true);
        mIsFirstEncodeFrame = true;
        if (mMicEncoder != null && mEnableAudioRecord) {
            try {
                mMicEncoder.audioThreadReady();
            } catch (Exception e) {
                // devices below 6.0 may lack the audio record permission
                XLog.e(TAG, "device below 6.0 and no audio permission", e);
                mMicEncoder.stopRecording();
                mMicEncoder = null;
                return;
            }
            mSessionConfig.setTrackNum(2);
            mMicEncoder.startRecording();
        }
        long recordContext = System.currentTimeMillis() - startRecordTime;
        XLog.d(TAG, "handleStartRecord time = " + recordContext);
    }

    /**
     * Does nothing unless recording. The mic is stopped, then end of stream is signalled and the
     * encoder drained. The flag is always cleared, and the result goes to a background thread: a
     * stop reports the path to the listener and a cancel deletes the file. The encoder itself is
     * freed at the next start or at release.
     */
    private void handleStopRecord(int stopType) {
        XLog.d(TAG, "handleStopRecord mIsRecording = " + mIsRecording.get() + " stopAction = " + stopType);
        long startTime = System.currentTimeMillis();
        if (!mIsRecording.get()) {
            // not recording
            return;
        }
        if (mMicEncoder != null) {
            mMicEncoder.stopRecording();
            mMicEncoder = null;
        }
        try {
            XLog.i(TAG, "Sending last video frame. Draining encoder");
            mVideoEncoder.signalEndOfStream();
            mVideoEncoder.drainEncoder(true, true);
        } catch (Exception e) {
            XLog.e(TAG, "signalEndOfStream error", e);
        } finally {
            mIsRecording.set(false);
            final VideoRecordRsp rsp = new VideoRecordRsp();
            rsp.mPath = mSessionConfig.getOutputFile().getAbsolutePath();
            ThreadExecutor.asyncExecute(new Runnable() {
                @Override
                public void run() {
                    if (stopType == RECORD_STOP) {
                        if (mRecordListener != null) {
                            mRecordListener.onFinish(rsp);
                        }
                        XLog.d(TAG, "stopRecord: " + rsp.mPath);
                    } else if (stopType == RECORD_CANCEL) {
                        boolean delete = new File(rsp.mPath).delete();
                        XLog.d(TAG, "cancelRecord: " + rsp.mPath + ", deleteRet: " + delete);
                    }
                }
            });
        }
        long timeCoast = System.currentTimeMillis() - startTime;
        XLog.d(TAG, "handleStopRecord time = " + timeCoast);
    }

    /**
     * The listener and count are set on Fps statically, so they apply to every Fps counter, mFPS
     * and mCameraFPS included.
     */
    public void setFpsListener(Fps.FPSListener fpsListener, int calcCount) {
        Fps.setFpsListener(fpsListener);
        Fps.setCalCount(calcCount);
    }

    /**
     * Draws twice into the record functor's framebuffer at view size, uncropped and off screen. It
     * then reads that framebuffer into a bitmap and rebinds the default framebuffer. The listener
     * is called on the render thread.
     */
    private void handleScreenShot() {
        long ssTime = System.currentTimeMillis();
        eglMakeCurrent(false);
        mRecordFunctor.setViewPort(new Size(mWidth, mHeight));
        // crop
        mRecordFunctor.enableCrop(false);
        mRecordFunctor.setRenderToScreen(false);
        doRecordDrawImpl(mRecordFunctor, 2);
        // glReadPixel to buffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mRecordFunctor.getFrameBufferId());
        Bitmap bitmap = FileUtils.saveFrame(mWidth, mHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (mScreenshotListener != null) {
            mScreenshotListener.onFinish(bitmap);
        }
        XLog.i(TAG, "handleScreenShot timeCoast " + (System.currentTimeMillis() - ssTime) + "ms");
    }

    /**
     * Replaces any earlier watermark with one sized to the view. From then on recording and
     * screenshots add it as an extra layer.
     */
    private void handleSetRecordWaterMarker(Bitmap waterMarkBitmap, Rect waterMarkRect) {
        long time = System.currentTimeMillis();
        if (mWatermark != null) {
            XLog.d(TAG, "handleSetRecordWaterMarker mWatermark not null");
            mWatermark.release();
        }
        mWatermark = new Watermark(mWidth, mHeight);
        mWatermark.prepare(waterMarkBitmap, waterMarkRect);
        mTEXWaterMarkSource = new TEXTextureSource();
        mTEXWaterMarkSource.setTextureId(mWatermark.getTexture());
        mTEXWaterMarkSource.setTextureTarget(GLES20.GL_TEXTURE_2D);
        mRecordUseWatermark = true;
        long timeCoast = System.currentTimeMillis() - time;
        XLog.d(TAG, "handleSetRecordWaterMarker time = " + timeCoast);
    }

    /**
     * Runs on the render thread. EGL is created once on the view surface and made current, then
     * GPU info is read once and the YUV capability set. The camera and game sources follow, and
     * the game surface is attached. Only after every step succeeds is the processor marked ready
     * and the init latch opened.
     */
    private void handleSetCameraTexture(SurfaceTexture surfaceTexture) {
        XLog.d(TAG, "handleSetCameraTexture");
        long handleSetCameraTextureTime = System.currentTimeMillis();
        setUncaughtExceptionHandler();
        try {
            Ant3DBenchmark.putLong("video_view_", "camera_gl_begin", System.currentTimeMillis());
            Ant3DBenchmark.putString("video_view_", "view_size", String.valueOf(mWidth) + "*"
                    + String.valueOf(mHeight));
            boolean createSuccess = true;
            if (mCameraRenderEGL == null) {
                mCameraRenderEGL = new XEGL();
                createSuccess = mCameraRenderEGL.createXEGL(new Surface(surfaceTexture));
            }
            XLog.d(TAG, "handleSetCameraTexture success = " + createSuccess);
            if (!createSuccess) {
                XLog.e(TAG, "handleSetCameraTexture createXEGL not success");
                return;
            }
            if (!eglMakeCurrent(false)) {
                XLog.e(TAG, "handleSetCameraTexture eglMakeCurrent not success");
                return;
            }
            boolean callbackOk = false;
            try {
                // GPU queries run only while the map is empty, so a second surface keeps the first
                // readings; a failure is logged and setup continues.
                if (mGpuInfo.isEmpty()) {
                    int[] maxUniformVector = {0, 0};
                    String render = GLES20.glGetString(GLES20.GL_RENDERER);
                    String vendor = GLES20.glGetString(GLES20.GL_VENDOR);
                    GLES20.glGetIntegerv(GLES20.GL_MAX_VERTEX_UNIFORM_VECTORS, maxUniformVector, 0);
                    GLES20.glGetIntegerv(GLES20.GL_MAX_FRAGMENT_UNIFORM_VECTORS, maxUniformVector, 1);
                    mGpuInfo.put(GL_MAX_VERTEX_UNIFORM_VECTORS, String.valueOf(maxUniformVector[0]));
                    mGpuInfo.put(GL_MAX_FRAGMENT_UNIFORM_VECTORS, String.valueOf(maxUniformVector[1]));
                    mGpuInfo.put(GL_RENDERER, render);
                    mGpuInfo.put(GL_VENDOR, vendor);
                    mGpuInfo.put(GL_VERSION, GLES20.glGetString(GLES20.GL_VERSION));
                    DeviceConfigManager.getInstance().initGpuInfo(render, vendor);
                    ConfigManager.getInstance().setGLRenderer(render);
                    mCanRenderYUV.set(ConfigManager.isRenderSyncYUVMode());
                    callbackOk = mCameraCallback != null;
                    XLog.d(TAG, "get gpuinfo = " + mGpuInfo + " callBackOk = " + callbackOk + " canRenderYUV = " + mCanRenderYUV);
                }
            } catch (Throwable e) {
                XLog.e(TAG, "get gpuinfo error");
            }
            if (mTEXCameraSource == null) {
                // Camera frame callbacks go to this processor on the render handler.
                mTEXCameraSource = new TEXSurfaceSource(this, mRenderHandler);
            }
            if (mTEXGameSource == null) {
                SurfaceTexture.OnFrameAvailableListener listener = TEXUtil.ABOVE_LMR1 ? mGameListenerAboveL : mGameListenerBelowL;
                // On ABOVE_LMR1, game frame callbacks arrive on the game processor's handler;
                // otherwise a null handler is passed.
                Handler handler = TEXUtil.ABOVE_LMR1 ? mGameProcessor.getRenderHandler() : null;
                mTEXGameSource = new TEXSurfaceSource(listener, handler);
                // The game buffer matches the view size so it can be composed over the camera
                // frame without scaling.
                mTEXGameSource.getSurfaceTexture().setDefaultBufferSize(mWidth, mHeight);
                mGameProcessor.aliceShareEGLContext();
                mGameProcessor.aliceAttachSurface(mContext, new Surface(mTEXGameSource.getSurfaceTexture()));
            }

            mInitialized = true;
            mSurfaceInitLatch.countDown();
            Ant3DBenchmark.putLong("video_view_", "camera_gl_end", System.currentTimeMillis());
            if (mFrameRendererCallback != null) {
                XLog.d(TAG, "handleSetCameraTexture onGameTextureReady");
                mFrameRendererCallback.onGameTextureReady();
            }
        } catch (Throwable e) {
            XLog.e(TAG, "handleSetCameraTexture has exception", e);
        }
        XLog.d(TAG,
                "handleSetCameraTexture time = " + (System.currentTimeMillis() - handleSetCameraTextureTime));
    }

    /**
     * Installed on the render thread during setup. It logs the thread and the full stack of
     * anything uncaught there.
     */
    private void setUncaughtExceptionHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                XLog.e(TAG, "uncaughtException, thread name = " + thread.getName() + ", thread id = " + thread.getId(),
                        ex);
                StackTraceElement[] elements = ex.getStackTrace();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < elements.length; i++) {
                    StackTraceElement ele = elements[i];
                    builder.append(ele.toString());
                    builder.append("\n");
                }
                XLog.e(TAG, "uncaughtException stack: \n " + builder.toString());
            }
        });
    }

    /**
     * Runs on the caller's thread and stores the camera and callbacks. It then blocks up to 2000
     * ms for GL setup and posts the connect whether or not the latch opened, since the await
     * result is not checked.
     */
    public void connectCamera(Camera camera, Camera.CameraInfo info, Ant3DView.CameraCallback cameraCallback) {
        XLog.d(TAG, "connectCamera camera = " + camera + " callback = " + cameraCallback);
        mCamera = camera;
        mCameraInfo = info;
        mCameraCallback = cameraCallback;
        if (mCameraInfo != null) {
            RecognitionInstance.getInstance().updateCameraInfo(mCameraInfo.facing, mCameraInfo.orientation);
        }
        try {
            mCameraParameters = mCamera.getParameters();
            RecognitionInstance.getInstance().updateCameraPreviewSize(mCameraParameters.getPreviewSize());
        } catch (Throwable e) {
            XLog.e(TAG, "connectCamera getParameters error", e);
        }
        try {
            mSurfaceInitLatch.await(2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            XLog.e(TAG, "connectCamera await error", e);
        }
        XLog.d(TAG, "connectCamera send msg");
        sendMsg(MSG_CONNECT_CAMERA);
    }

    /**
     * Runs on the caller's thread. The preview callback is cleared before the preview stops, and a
     * failure is only logged.
     */
    public void disconnectCamera() {
        long disTime = System.currentTimeMillis();
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception e) {
                XLog.e(TAG, "Don't worry, it's OK! disconnectCamera exception:" + e.getMessage());
            }
        }
        XLog.d(TAG, "disconnectCamera time = " + (System.currentTimeMillis() - disTime));
    }

    /**
     * Triggers autofocus only when the current focus mode is "auto"; other modes are left alone.
     */
    public void doCameraFocus() {
        XLog.d(TAG, "cameraFocus");
        if (mCamera != null) {
            try {
                if ("auto".equals(mCamera.getParameters().getFocusMode())) {
                    XLog.d(TAG, "autoFocus");
                    mCamera.autoFocus(null);
                }
            } catch (Throwable e) {
                XLog.e(TAG, "setModelInPlane.camera autoFocus exp=" + e.getMessage());
            }
        }
    }

    /**
     * Replaced on each processRelease and counted down at the end of handleRelease.
     */
    public CountDownLatch mReleaseLatch = null;

    /**
     * The caller blocks only if the release message was queued and the configuration value is 0,
     * and then for at most 3000 ms.
     */
    public void processRelease() {
        long timeStart = System.currentTimeMillis();
        mReleaseLatch = new CountDownLatch(1);
        boolean msgSend = sendMsg(MSG_RELEASE);
        if (msgSend) {
            try {
                int ant3DReleaseSyncConfig = DeviceConfigManager.getInstance().getXrealConfig()
                        .getAnt3DReleaseSyncConfig();
                if (ant3DReleaseSyncConfig == 0) {
                    XLog.d(TAG, "processRelease real do wait");
                    mReleaseLatch.await(3000, TimeUnit.MILLISECONDS);
                }
            } catch (Throwable e) {
                XLog.e(TAG, "processRelease timeout", e);
            }
        }
        long timeCoast = System.currentTimeMillis() - timeStart;
        XLog.d(TAG, "processRelease time = " + timeCoast + " hasSend = " + msgSend);

    }

    public Camera.CameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    public void setSyncTag(boolean sync) {
        XLog.d(TAG, "setSyncTag isSync = " + sync);
        mDoSyncRender.set(sync);
    }

    public void setGameRunning(boolean gameRunning) {
        XLog.d(TAG, "setGameRunning running = " + gameRunning);
        mGameRunning.set(gameRunning);
    }

    @Override
    public void onJsEnableBeauty(boolean enable) {
        XLog.d(TAG, "onJsEnableBeauty enable = " + enable);
        setBeautyTag(enable);
    }

    public void setBeautyTag(boolean enable) {
        XLog.d(TAG, "setBeautyTag enable = " + enable);
        mEnableBeauty.set(enable);
    }

    @Override
    public void onJsEnableFilter(boolean enable) {
        XLog.d(TAG, "setFilterTag enable = " + enable);
        mEnableFilter.set(enable);
    }

    /**
     * The bitmap is first looked up in the cache, otherwise the game processor resolves the path
     * and the file is decoded and cached. If decoding fails the current filter stays. The changed
     * flag is true only when the path differs from the previous one.
     */
    @Override
    public void onJsSetFilterPath(String relativePath) {
        if (TextUtils.isEmpty(relativePath)) {
            XLog.e(TAG, "onJsSetFilterPath path empty");
            return;
        }
        long startTime = System.currentTimeMillis();
        String fullPath = null;
        Bitmap bitmap = mFilterMap.get(relativePath);
        if (bitmap == null) {
            fullPath = mGameProcessor.getAliceFullPath(relativePath);
            if (!TextUtils.isEmpty(fullPath)) {
                bitmap = BitmapFactory.decodeFile(fullPath);
            }
            if (bitmap != null) {
                mFilterMap.put(relativePath, bitmap);
            }
            XLog.d(TAG, "onJsSetFilterPath relativePath = " + relativePath + " fullPath = " + fullPath + " bitmap = "
                    + bitmap);
        }
        if (bitmap != null) {
            mFilterBitmap = bitmap;
            mFilterBitmapChanged.set(!relativePath.equals(mPreviousFiltPath));
            mPreviousFiltPath = relativePath;
        }
        XLog.d(
                TAG,
                "onJsSetFilterPath time = " + (System.currentTimeMillis() - startTime) + " bitmapChanged = "
                        + mFilterBitmapChanged);
    }

    @Override
    public void onJsSetBeautyLevel(double level) {
        try {
            if (mBeautifyFunctor != null) {
                mBeautifyFunctor.setBeautyStrenth((float) level);
            }
        } catch (Exception e) {
            XLog.e(TAG, "onJsSetBeautyLevel exception", e);
        }
    }

    /**
     * Checks on the caller's thread and reports errors to the listener at once. It needs an
     * available SD card and 30·1024·1024 = 31,457,280 free bytes before posting the start.
     */
    public void processStartRecord(Ant3DView.OnRecordListener listener) {
        if (mIsRecording.get()) {
            XLog.e(TAG, "processStartRecord isRecording");
            return;
        }
        XLog.d(TAG, "processStartRecord start check");
        mRecordListener = listener;
        final VideoRecordRsp rsp = new VideoRecordRsp();
        if (!FileUtils.sdcardAvailable()) {
            rsp.mErrCode = ErrorCode.CODE_ERR_SDCARD_UNAVAILABLE;
            mRecordListener.onError(rsp);
            return;
        }
        if (!FileUtils.isSDcardAvailableSpace(30 * 1024 * 1024)) {
            rsp.mErrCode = ErrorCode.CODE_ERR_DISK_SPACE_NOT_ENOUGH;
            mRecordListener.onError(rsp);
            return;
        }
        sendMsg(MSG_START_RECORD);
    }

    public void processStopRecord() {
        processStopRecordImpl(RECORD_STOP);
    }

    public Ant3DView.OnRecordListener mRecordListener;

    public void processCancelRecord() {
        processStopRecordImpl(RECORD_CANCEL);
    }

    /**
     * The stop kind travels in arg1; nothing is posted when no recording is active.
     */
    private void processStopRecordImpl(int stopType) {
        XLog.d(TAG, "processStopRecordImpl, action:" + stopType);
        if (mIsRecording.get()) {
            Message message = Message.obtain();
            message.what = MSG_STOP_RECORD;
            message.arg1 = stopType;
            sendMsg(message);
        } else {
            XLog.d(TAG, "processStopRecordImpl do nothing, action = " + stopType);
        }
    }

    /**
     * The SD card is checked up front; the capture itself is done later by handleScreenShot on the
     * render thread.
     */
    public void processScreenShot(Ant3DView.OnScreenshotListener listener) {
        mScreenshotListener = listener;
        if (!FileUtils.sdcardAvailable() && mScreenshotListener != null) {
            mScreenshotListener.onError(ErrorCode.CODE_ERR_SDCARD_UNAVAILABLE);
            return;
        }
        Message message = Message.obtain();
        message.what = MSG_SCREENSHOT;
        sendMsg(message);
    }

    public Ant3DView.OnScreenshotListener mScreenshotListener;

    /**
     * Both the bitmap and the rect must be non-null; they travel to the render thread in a Bundle.
     */
    public void processSetRecordWatermark(Bitmap waterMark, Rect waterRect) {
        if (waterMark != null && waterRect != null) {
            Message message = Message.obtain();
            message.what = MSG_SET_RECORD_WATERMARK;
            Bundle data = new Bundle();
            data.putParcelable(MARK, waterMark);
            data.putParcelable(RECT, waterRect);
            message.setData(data);
            sendMsg(message);
        } else {
            XLog.e(TAG, "processSetRecordWatermark waterMark = " + waterMark + " waterRect = " + waterRect);
        }
    }

    /**
     * Called with each preview buffer. The recognizer and the tracker's extra step always see it.
     * Async mode hands it to the tracker and returns. Synced YUV mode draws it inline on the
     * render thread, or posts it and waits up to 80 ms at the barrier. Camera-only and synced OES
     * modes do nothing more.
     */
    public void processYUVData(byte[] data, int width, int height) {
        if (mReleased.get()) {
            XLog.e(TAG, "processYUVData already released", new Exception("warning"));
            return;
        }
        RecognitionInstance.getInstance().onFrame(data, width, height);

        RenderMode curMode = getCurMode();
        if (mTracker != null) {
            mTracker.onExtraProcessYUV(data, width, height, false);
        }
        if (curMode == RenderMode.DrawAsyncCompOES && mTracker != null) {
            mTracker.onModeProcessYUV(data, width, height, false);
            return;
        }
        if (curMode == RenderMode.DrawSyncCompYUV) {
            long startTime = System.currentTimeMillis();
            if (checkThreadAvail() && (Thread.currentThread().getId() == mRenderThread.getId())) {
                handleDrawCameraYUVFrame(data, width, height);
            } else {
                // The barrier is reset and any queued YUV frame removed before posting, so only
                // the newest buffer is drawn and the wait starts on a fresh generation.
                mYUVRenderBarrier.reset();
                Message message = Message.obtain();
                removeMsg(MSG_CAMERA_YUV_FRAME);
                message.what = MSG_CAMERA_YUV_FRAME;
                message.obj = data;
                message.arg1 = width;
                message.arg2 = height;
                sendMsg(message);
                try {
                    mYUVRenderBarrier.await(80, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    XLog.e(TAG, "processYUVData warning", e);
                }
            }
            long timeCoast = System.currentTimeMillis() - startTime;
            if (RenderTime.printLongTime(timeCoast)) {
                XLog.d(RenderTime.tag(TAG), "processYUVData_sync_TimeCoast = " + timeCoast);
            }
        }
    }

    /**
     * Only the record surface is released, since its EGL core belongs to the camera EGL. The
     * session config is cleaned and cleared only when it has a muxer.
     */
    private void releaseEncoder() {
        XLog.i(TAG, "releaseEncoder");
        if (mRecordRenderEGL != null) {
            mRecordRenderEGL.releaseOnlySurface();
            mRecordRenderEGL = null;
        }
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
            mVideoEncoder = null;
        }
        if (mSessionConfig != null && mSessionConfig.getMuxer() != null) {
            mSessionConfig.getMuxer().clean();
            mSessionConfig = null;
        }
        XLog.i(TAG, "releaseEncoder finish#######");
    }

    @Override
    public void requireGameDraw(RenderMode renderMode) {
        RenderLock.reset();
        if (isInpendentGameFps()) {
            return;
        }
        mLastGameDrawTime = System.currentTimeMillis();
        mGameProcessor.aliceDrawFrame();
        if (isSyncMode(renderMode)) {
            long timeOut = RenderLock.GAME_FRAME_INDEX < 10 ? 25 : 50;
            RenderLock.renderAwait(timeOut);
        }
    }

    public int getRenderWidth() {
        return mWidth;
    }

    public int getRenderHeight() {
        return mHeight;
    }

    public Context getContext() {
        return mContext;
    }

    public Camera.Parameters getCameraParameters() {
        return mCameraParameters;
    }

    @Override
    public Size getYUVReadSize() {
        return mYUVReadSize;
    }

    public HashMap<String, String> getGpuInfo() {
        return mGpuInfo;
    }

    /**
     * True when the renderer string read during setup contains "adreno" in any letter case; it is
     * false before setup.
     */
    public boolean getIsAdrenoGPUTag() {
        String gpuVendor = mGpuInfo.get(GL_RENDERER);
        XLog.d(TAG, "getIsAdrenoGPUTag render = " + gpuVendor);
        if (gpuVendor != null && gpuVendor.toLowerCase().contains("adreno")) {
            return true;
        }
        return false;
    }

    public void setAudioRecordTag(boolean audioRecord) {
        mEnableAudioRecord = audioRecord;
    }

    /**
     * Starts the render thread and its handler and registers as the game's render listener. The
     * configuration values set the independent-FPS flag (value 0), glFinish (1) and UV crop (1).
     * If reading fails, the defaults of true, false and true stay.
     */
    public RenderProcessor(Context context, GameProcessor processor) {
        mContext = context;
        mGameProcessor = processor;
        mRenderThread = new HandlerThread("AR3D_RenderThread");
        mRenderThread.start();
        mRenderHandler = new RenderHandler(this, mRenderThread.getLooper());
        mGpuInfo.clear();
        mGameProcessor.setGameRenderListener(this);
        try {
            XRealConfig xrealConfig = DeviceConfigManager.getInstance().getXrealConfig();
            mIndependentGameFPS = xrealConfig.getGameIndependentFpsConfig() == 0;
            mGLFinishSwitch = xrealConfig.getAnt3dGLFinishConfig() == 1;
            mUVCrop = xrealConfig.getUVCropConfig() == 1;
            XLog.d(TAG, "config mGLFinishSwitch = " + mGLFinishSwitch + " mIndependentGameFPS =" + " " + mIndependentGameFPS
                + " mUVCrop = " + mUVCrop);
        } catch (Exception e) {
            XLog.e(TAG, "getAnt3dGLFinishConfig error:" + e.toString());
        }
    }

    /**
     * Divides the preview's height/width by the view's width/height. A 1280×720 preview gives
     * 0.5625, and a 1080×2340 view gives 0.4615, so the crop ratio is about 1.219; a 1080×1920
     * view gives exactly 1.0.
     */
    private void upateRatio() {
        if (!mUVCrop || mTEXGameSource == null || mPreviewSize == null) {
            XLog.w(TAG, "upateRatio unavailable , config = " + mUVCrop);
            return;
        }
        float contentRatio = mPreviewSize.height / (float) mPreviewSize.width;
        float viewRatio = mWidth / (float) mHeight;
        float ratio = contentRatio / viewRatio;
        XLog.d(TAG, "upateRatio contentRatio = " + contentRatio + " viewRatio = " + viewRatio + " ratio = " + ratio);
        XLog.d(TAG, "upateRatio previewSize = [" + mPreviewSize.height + "," + mPreviewSize.width + "]" + " viewSize = [" + mWidth + "," + mHeight
                + "]");
        mTEXCameraSource.setUVCropRatio(ratio);
    }

    /**
     * The cached parameters are read first, then the live camera, whose value wins. If the live
     * read throws, the cached range stays; if neither is available the result is {0, 0}.
     */
    public int[] getCurrentPreviewFpsRange() {
        final int[] range = new int[2];
        try {
            if (mCameraParameters != null) {
                mCameraParameters.getPreviewFpsRange(range);
            }
            mCamera.getParameters().getPreviewFpsRange(range);
        } catch (Throwable e) {
            XLog.e(TAG, "getCurrentPreviewFpsRange error", e);
        }
        XLog.d(TAG, "getCurrentPreviewFpsRange range = " + Arrays.toString(range));
        return range;
    }

    /**
     * Posts one independent draw to the render thread, which in independent async mode composes a
     * frame and schedules the next game draw.
     */
    public void onResume() {
        Handler handler = mRenderHandler;
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    drawIndpendentGame();
                }
            });
        }
    }
}

/*
 * Hosts a 3D scene in a transparent texture view and drives the processor from
 * GameProcessor.getInstance() through the view's lifecycle. The scene starts only when start() has
 * supplied a Param and the surface has become available, whichever happens second. startImle then
 * binds the surface, stops any running scene and starts the bundle. Engine callbacks arrive
 * through mGameListener and become EventListener codes posted to the UI thread. Touches go through
 * AliceTouchListener and mTouchProcesser to the processor. Static fields record which instance
 * last received a surface, so only that instance stops the shared engine when its surface goes
 * away.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.android.phone.alice.Ant3DFileDescriptor;
import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.alice.internal.AliceTouchListener;
import com.alipay.android.phone.alice.internal.IAliceTouchProcessor;
import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.utils.XLog;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class GameView extends FrameLayout {
    public static final String CLICKNODE = "suijilijian";
    public static final String TAG = "GameView";
    public static final String MAYI_WAIT = "root#wait";
    public static final String MAYI_SHOW = "root#welcome";
    public static int FACE_UNDETECTED = 0;
    public static int FACE_DETECTED = 1;
    /**
     * Shared by all instances: set when a new surface becomes available or the last-bound view
     * loses its surface, telling the next startImle to detach and reattach the engine surface
     * once.
     */
    public static AtomicBoolean sSurfaceChanged = new AtomicBoolean(false);
    /**
     * Hash code of the instance that most recently received a surface; only that instance stops
     * the engine on destroy. Zero means no surface has been bound yet.
     */
    public static int sViewHashCode = 0;
    static {
        // Runs at class load; with a null Application the stored package name is null, so
        // independent() is true and the android.util.Log logger is installed.
        IndependentState.setIndependent(true, false, null);
    }
    public Param mParam;
    public RenderTextureView mRenderView;
    public EventListener mEventListener;
    public Context mContext;
    public SurfaceTexture mSurfaceTexture;
    /**
     * Set while this view's SurfaceTexture exists; startImle does nothing while it is false.
     */
    public AtomicBoolean mSufaceAvailable = new AtomicBoolean(false);
    public int mFaceState = FACE_UNDETECTED;
    /**
     * While true, onHandleFaceState drops every report; set when the show animation ends and
     * cleared by mAnimCooling after Param.animCoolingTime.
     */
    public AtomicBoolean mIgnoreFaceInfo = new AtomicBoolean(false);
    public Runnable mAnimCooling = new Runnable() {
        @Override
        public void run() {
            XLog.d(TAG, "ignore faceState end");
            mIgnoreFaceInfo.set(false);
        }
    };

    /**
     * Counts face reports since the last state change and is compared against the Param
     * thresholds.
     */
    public int mAccumulation = 0;
    /**
     * Stays true until the current state change has been sent to the engine, so each change is
     * sent at most once.
     */
    public boolean mStateChanged = false;

    /**
     * Registered on the processor in initProcessor; release unregisters it only while it is still
     * the processor's active callback.
     */
    public IGameListener mGameListener = new IGameListener() {
        @Override public Ant3DFileDescriptor loadFile(String path, String filename) {
            return null;
        }

        @Override
        public void onInitError(int error, String msg) {
            XLog.w(TAG, "onInitError errMsg = " + msg + " code = " + error);
            // 初始化错误回调
            if (mEventListener != null) {
                eventCallBack(EventListener.EVENT_START_ERROR);
            }

        }

        @Override
        public void onFirstFrame() {
            XLog.d(TAG, "onFirstFrame");
        }

        public void onEvent(String Event, String pickNode) {
            if (!MAYI_WAIT.equals(pickNode)) {
                XLog.d(TAG, "onEvent name = " + Event + " extra = " + pickNode);
            }
        }

        @Override
        public void onNodeClick(String pickNode) {
            XLog.d(TAG, "onNodeClick nodeId = " + pickNode);
            if (mEventListener == null) {
                return;
            }
            // Only the node named by CLICKNODE produces EVENT_CLICK; clicks on other nodes are
            // only logged.
            if (CLICKNODE.equals(pickNode)) {
                eventCallBack(EventListener.EVENT_CLICK);
            }
        }

        @Override
        public void onAnimationBegin(String animName) {
            if (animName.equals(MAYI_SHOW) && mEventListener != null) {
                eventCallBack(EventListener.EVENT_ON_ANTSHOW);
            }
        }

        @Override
        public void onAnimationEnd(String animName) {
            // Ending the show animation starts a cooling period: face reports are ignored for
            // animCoolingTime milliseconds (5000 by default) until the delayed mAnimCooling clears
            // the flag.
            if (animName.equals(MAYI_SHOW)) {
                if (mEventListener != null) {
                    eventCallBack(EventListener.EVENT_ON_ANTHIDE);
                }
                if (mParam != null) {
                    // animationEnd  进入冷却
                    XLog.d(TAG, "ignore faceState start");
                    mIgnoreFaceInfo.set(true);
                    postDelayed(mAnimCooling, mParam.animCoolingTime);
                } else {
                    XLog.e(TAG, "onAnimationEnd param null");
                }
            }

        }
    };

    public GameProcessor mGameProcessor;
    public AliceTouchListener mTouchListener;
    /**
     * Forwards each gesture from AliceTouchListener to the current processor; nodePick returns
     * whatever node id the engine reports under the point.
     */
    public IAliceTouchProcessor mTouchProcesser = new IAliceTouchProcessor() {
        @Override
        public void move(float movex, float movey, float distance) {
            mGameProcessor.aliceMove(movex, movey, distance);
        }

        @Override
        public void scale(float scaleRate) {
            mGameProcessor.aliceScale(scaleRate);
        }

        @Override
        public void rotate(float xRadian, float yRadian, float zRadian) {
            mGameProcessor.aliceRotate(xRadian, yRadian, zRadian);
        }

        @Override
        public void onGesture(int gestureType, float speedX, float speedY, float speed) {
            XLog.d(TAG, "onGesture type = " + gestureType + " x = " + speedX + " y = " + speedY
                    + " extra = " + speed);
            mGameProcessor.aliceOnGesture(gestureType, speedX, speedY, speed);

        }

        @Override
        public String nodePick(float x, float y) {
            return mGameProcessor.getAlieNodePick(x, y);
        }

        @Override
        public void onTestTouch(final View view, final MotionEvent motionEvent) {
        }
    };

    public RenderTextureView.SimpleSurfaceTextureListener mSurfaceListener = new RenderTextureView.SimpleSurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Records this instance as the owner of the engine surface, so a later destroy on
            // another view does not stop the engine.
            sViewHashCode = GameView.this.hashCode();
            XLog.d(TAG, "onSurfaceTextureAvailable width = " + width + " height = " + height
                    + " sViewHashCode = " + sViewHashCode);
            super.onSurfaceTextureAvailable(surface, width, height);
            // Re-fetches the processor, because release() nulls it when an earlier surface was
            // destroyed.
            initProcessor();
            mSufaceAvailable.set(true);
            // Forces startImle to bind this new surface even if the engine is still attached to
            // another texture.
            sSurfaceChanged.set(true);
            mSurfaceTexture = surface;
            startImle();
            XLog.d(TAG, "onSurfaceTextureAvailable end");
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            XLog.d(TAG, "onSurfaceTextureDestroyed start");
            // 只有最近绑定 surface 的 GameView 停止渲染，其余只清除自身持有的资源
            int currentViewhash = GameView.this.hashCode();
            long start = System.currentTimeMillis();
            mSufaceAvailable.set(false);
            // A zero sViewHashCode means no view has bound a surface, so nothing is stopped.
            if (sViewHashCode != 0 && currentViewhash == sViewHashCode) {
                stopImpl();
                sSurfaceChanged.set(true);
            }
            // Every instance clears its own references, even one that is not the current owner;
            // another view's listener registration is left in place.
            release();
            XLog.d(TAG, "onSurfaceTextureDestroyed end time = " + (System.currentTimeMillis() - start) + " sViewHashCode = " + sViewHashCode + " hashCode = " + currentViewhash);
            // The base returns true, so TextureView releases the SurfaceTexture after this
            // callback.
            return super.onSurfaceTextureDestroyed(surface);
        }
    };

    public GameView(Context context) {
        super(context);
        init(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Accepts only a non-empty bundle whose SCENE_PATH ends in .scene and whose RESOURCE_PATHS is
     * non-empty; for example, SCENE_PATH "a/b.scene" passes, while "a/b.json" is rejected and
     * startImle reports EVENT_START_ERROR.
     */
    private boolean checkBundle(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) {
            return false;
        }
        String scenePath = bundle.getString("SCENE_PATH", "");
        if (TextUtils.isEmpty(scenePath) || !scenePath.endsWith(".scene")) {
            return false;
        }
        return !TextUtils.isEmpty(bundle.getString("RESOURCE_PATHS", ""));
    }

    /**
     * Posts to the view's message queue so the listener runs on the UI thread. The listener is
     * read again at run time because release may have cleared it in between. Params are always
     * null.
     */
    private void eventCallBack(final int eventType) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mEventListener != null) {
                    XLog.d(TAG, "eventCallBack eventType = " + eventType);
                    mEventListener.onEvent(eventType, null);
                }
            }
        });
    }

    /**
     * Shared by all constructors: stores the application context, adds a full-size
     * RenderTextureView whose surface callbacks drive startup, and routes its touches through
     * AliceTouchListener.
     */
    private void init(Context context) {
        long start = System.currentTimeMillis();
        mContext = context.getApplicationContext();
        mRenderView = new RenderTextureView(context, mSurfaceListener);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mRenderView.setLayoutParams(params);
        addView(mRenderView, getChildCount());
        initProcessor();
        XLog.d(TAG, "init time = " + (System.currentTimeMillis() - start) + " Object = " + this);
        mTouchListener = new AliceTouchListener(mTouchProcesser);
        mRenderView.setOnTouchListener(mTouchListener);
    }

    private void initProcessor() {
        if (mGameProcessor == null) {
            mGameProcessor = GameProcessor.getInstance();
            mGameProcessor.setContext(mContext);
            mGameProcessor.syncSetAliceAnt3DCallBack(mGameListener);
        }
    }

    /**
     * Stores the configuration and tries to start; if the surface is not ready yet,
     * onSurfaceTextureAvailable starts the scene later with these stored values.
     */
    public void start(Param param, EventListener event) {
        mParam = param;
        mEventListener = event;
        startImle();
    }

    /**
     * Synchronized because it is reached from both start() and the surface callback. It runs only
     * when Param, surface flag, processor and texture are all present; otherwise it returns and
     * leaves the start to the other caller.
     */
    private synchronized void startImle() {
        if (mParam == null || !mSufaceAvailable.get() || mGameProcessor == null || mSurfaceTexture == null) {
            XLog.w(TAG, "startImle empty");
            return;
        }
        // Consumes the shared flag, so detaching and reattaching a new Surface that wraps this
        // view's texture happens once per surface change.
        if (sSurfaceChanged.get()) {
            sSurfaceChanged.set(false);
            mGameProcessor.aliceDetachSurface(false, false);
            Surface surface = new Surface(mSurfaceTexture);
            mGameProcessor.aliceAttachSurface(mContext, surface);
        }
        XLog.d(TAG, "startImle");
        boolean isPlaying = mGameProcessor.getAliceIsPlaying();
        // A running scene is stopped first; stopImpl blocks this thread for up to two seconds.
        if (isPlaying) {
            XLog.d(TAG, "doStop first");
            stopImpl();
        }
        if (mGameProcessor != null) {
            mGameProcessor.setFPSTime(mParam.renderIntervalTime);
        }
        // An invalid bundle never reaches the engine; the listener gets EVENT_START_ERROR instead.
        if (checkBundle(mParam.bundle)) {
            mGameProcessor.aliceStart(mParam.bundle);
        } else {
            XLog.e(TAG, "bundle error");
            eventCallBack(EventListener.EVENT_START_ERROR);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        XLog.d(TAG, "onAttachedToWindow " + this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        XLog.d(TAG, "onDetachedFromWindow = " + this);
    }

    /**
     * Debounces face detection: a new state must be reported faceInThreshold times (default 1) or
     * faceOutThreshold times (default 10) in a row before the engine gets
     * onFaceDetectedStateChanged. For example, after a switch to FACE_UNDETECTED the counter
     * resets to 0, reaches 10 on the tenth report and sends "0" once. Later reports send nothing
     * until the state flips again.
     */
    public void onHandleFaceState(int state) {
        if (mIgnoreFaceInfo.get()) {
            return;
        }
        // mFaceState starts as FACE_UNDETECTED with mStateChanged false, so undetected reports
        // before any detection send nothing.
        if (mFaceState != state) {
            XLog.d(TAG, "onHandleFaceState state = " + state);
            mFaceState = state;
            // 脸状态变化 重置
            mAccumulation = 0;
            mStateChanged = true;
        }
        mAccumulation++;
        // Read once into a local because release may null mParam. The counter still advances when
        // no Param is set.
        Param param = mParam;
        if (param == null) {
            return;
        }
        if (mFaceState == FACE_DETECTED && mAccumulation >= param.faceInThreshold &&
                mStateChanged) {
            mStateChanged = false;
            if (mGameProcessor != null) {
                mGameProcessor.aliceOnJsEvent("onFaceDetectedStateChanged", "1");
            }
        } else if (mFaceState == FACE_UNDETECTED && mAccumulation >= param.faceOutThreshold &&
                mStateChanged) {
            mStateChanged = false;
            if (mGameProcessor != null) {
                mGameProcessor.aliceOnJsEvent("onFaceDetectedStateChanged", "0");
            }
        }
    }

    /**
     * Sends onpause to the scene script before pausing the engine; resume keeps the same order
     * with onresume.
     */
    public void pause() {
        long start = System.currentTimeMillis();
        if (mGameProcessor != null) {
            mGameProcessor.aliceOnJsEvent("onpause", "");
            mGameProcessor.alicePause();
        }
        XLog.d(TAG, "pause time = " + (System.currentTimeMillis() - start));
    }

    public void resume() {
        long start = System.currentTimeMillis();
        if (mGameProcessor != null) {
            mGameProcessor.aliceOnJsEvent("onresume", "");
            mGameProcessor.aliceResume();
        }
        XLog.d(TAG, "resume = " + (System.currentTimeMillis() - start));
    }

    /**
     * Cancels any pending cooling runnable and drops all references. With mGameProcessor null,
     * pause, resume, setVolume, stopImpl and the face events do nothing until initProcessor runs
     * again.
     */
    private void release() {
        if (mGameProcessor != null && mGameProcessor.mAliceMgr != null
                && mGameProcessor.mAliceMgr.mAnt3DCallBack == mGameListener) {
            mGameProcessor.syncSetAliceAnt3DCallBack(null);
        }
        removeCallbacks(mAnimCooling);
        mGameProcessor = null;
        mParam = null;
        mEventListener = null;
        mSurfaceTexture = null;
    }

    /**
     * Asks the engine to stop and waits on a latch that the stop observer releases. After 2000 ms
     * it returns anyway, so callers may go on before the engine has finished stopping.
     */
    private void stopImpl() {
        if (mGameProcessor == null) {
            XLog.w(TAG, "stopImpl empty");
            return;
        }
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        mGameProcessor.aliceStop(new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await(2000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            XLog.e(TAG, "onSurfaceTextureDestroyed await exception", e);
        }
    }

    public void setVolume(float volume) {
        if (mGameProcessor != null) {
            mGameProcessor.setAudioVolume(volume);
        }
    }

    public GameProcessor getGameProcessor() {
        return mGameProcessor;
    }

    /**
     * Start configuration read by startImle and by the face and animation logic. animCoolingTime
     * is in milliseconds, as postDelayed takes it, and renderIntervalTime is passed to setFPSTime.
     */
    public static class Param {
        public Bundle bundle;
        public int faceInThreshold = 1; // 脸进入阈值
        public int faceOutThreshold = 10; // 脸消失阈值
        public long animCoolingTime = 5000; // 蚂蚁动画冷却时间
        public int renderIntervalTime = 35; // 渲染间隔
    }

    /**
     * Receives the codes below from eventCallBack on the UI thread; params is always null.
     */
    public interface EventListener {
        int EVENT_START_ERROR = 200;
        int EVENT_CLICK = 100;
        int EVENT_ON_ANTSHOW = 300;
        int EVENT_ON_ANTHIDE = 301;

        void onEvent(int eventType, Map params);
    }

}

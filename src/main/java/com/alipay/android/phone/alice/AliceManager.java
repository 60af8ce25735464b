/*
 * Wraps a handle to a native 3D engine and exposes its scene, node, animation and camera controls
 * to Java callers. The lifecycle runs attach surface (creates the handle in nativeObj and sets
 * mInit), start (records the render thread and hands this object to the engine), repeated draw
 * calls on that thread, optional pause and resume, stop, then detach. Most public methods check
 * isPlaying or isShowing first and do nothing, or return null or a sentinel value, when the engine
 * is not in that state. The engine calls back through nativeToJavaStub, jsBridgeToJavaStub,
 * onFileLoad and nativeLog, and forwards them to the listeners and the JS support object. The
 * static sSession counter is shared by all instances and lets onResult drop replies that belong to
 * an earlier start or stop.
 */
package com.alipay.android.phone.alice;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.alipay.android.phone.alice.internal.ICameraResetListener;
import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.utils.XLog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements both callback interfaces itself, so the same object is handed to the engine in
 * aliceStart and to the JS support object in jsBridgeToJavaStub.
 */
public class AliceManager implements ICallBackToJS, IJNIToJavaStub {

    public static final String TAG = "AliceManager";

    /**
     * Log tag for messages that the engine sends through nativeLog, kept apart from TAG so engine
     * output can be filtered on its own.
     */
    public static final String nativeTag = "Ant3dNative";

    /**
     * Log levels that nativeLog accepts from the engine; it drops messages with any other level
     * value without logging them.
     */
    public static final int LOG_INFO = 1;

    public static final int LOG_WARN = 2;

    public static final int LOG_ERROR = 3;

    static {
        // Loads the engine library once, when the class is initialised. A load failure is only
        // logged, so the class still loads, but any later native method call then throws
        // UnsatisfiedLinkError.
        try {
            System.loadLibrary("ant3d_dk");
        } catch (Throwable e) {
            XLog.e(TAG, "loadLibrary error", e);
        }
    }

    public IGameListener mAnt3DCallBack;
    public ICameraResetListener mResetCallback;
    /**
     * Engine handle returned by nativeInitSurface. Most instance native calls take it as their
     * first argument. Detaching does not reset it, so the mInit and mPlaying gates are what stop
     * it from being used after teardown.
     */
    public long nativeObj;
    /**
     * Static, so every instance shares one counter. It is incremented on each aliceStart and on
     * each successful aliceStop. JsContext captures its value, and onResult rejects any context
     * whose value no longer matches.
     */
    public static long sSession = 0;
    /**
     * Thread of the most recent jsBridgeToJavaStub call. onResult compares against it and logs a
     * warning when a reply arrives on a different thread; zero means no JS call has arrived yet.
     */
    public long mJSCallThreadId;
    /**
     * Error codes for onInitError: INIT is sent when the engine reports ON_INIT_ERROR, and LOAD is
     * sent when aliceStart is refused or throws.
     */
    public int ENGINE_ERROR_INIT = 0;
    public int ENGINE_ERROR_LOAD = 1;
    /**
     * Event names that the engine sends to nativeToJavaStub; they must match the engine's strings
     * exactly, because they are compared with switch on String.
     */
    public final String ON_INIT_ERROR = "ON_INIT_ERROR";
    public final String ON_FIRST_FRAME = "ON_FIRST_FRAME";
    public final String ON_NODE_CLICK = "ON_NODE_CLICK";
    public final String ON_END_ANIMATION = "ON_END_ANIMATION";
    public final String ON_BEGIN_ANIMATION = "ON_BEGIN_ANIMATION";
    public final String ON_FINISH_RESET_CAMERA = "ON_FINISH_RESET_CAMERA";
    /**
     * Held weakly, so this manager does not keep the JS support alive; the caller must keep its
     * own strong reference.
     */
    public WeakReference<IJSSupport> mIJSSupportRef = null;

    /**
     * True from a successful aliceAttachSurface until aliceDetachSurface finishes; aliceStart
     * refuses to run without it.
     */
    public volatile AtomicBoolean mInit = new AtomicBoolean(false);
    /**
     * Within this class only setIsPlaying sets this to true; aliceStart does not set it, and
     * aliceStop clears it.
     */
    public volatile AtomicBoolean mPlaying = new AtomicBoolean(false);
    public volatile AtomicBoolean mPaused = new AtomicBoolean(false);
    /**
     * Id of the thread that called aliceStart; -1 means none has been recorded yet, and
     * checkRenderThread then accepts any thread.
     */
    public long mRenderThreadId = -1;

    /**
     * Surface created here for a TextureView or SurfaceTexture; released on detach.
     */
    private Surface mOwnedSurface = null;

    /**
     * Set when the engine reports ON_FIRST_FRAME and cleared by aliceStop; isShowing requires it
     * together with mPlaying.
     */
    public volatile boolean mFirstFrameShow = false;
    /**
     * Any nonzero value passes finish=true to drawFrame on each frame.
     */
    public int mGLFinishSwitch = 0;

    /**
     * Updates the playing flag and catches every Throwable, so no exception escapes from this
     * method.
     */
    private void setIsPlaying(boolean isplaying) {
        try {
            XLog.d(TAG, "setIsPlaying from native isPlaying = " + isplaying);
            mPlaying.set(isplaying);
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    /**
     * Passes on the thread that called aliceStart, or on any thread before aliceStart has run. On
     * a mismatch it logs with a RuntimeException to capture the stack trace, but it does not
     * throw; callers simply skip their work.
     */
    private boolean checkRenderThread() {
        Thread currentThread = Thread.currentThread();
        boolean result = (mRenderThreadId == currentThread.getId()) || (mRenderThreadId == -1);

        if (!result) {
            XLog.e(TAG, "checkRenderThread false ", new RuntimeException("calling Thread = "
                + currentThread + " mthread = " + mRenderThreadId));
        }
        return result;
    }

    private boolean isPaused() {
        return mPaused.get();
    }

    /**
     * Logs an error on every false result, so each gated call made while stopped leaves a log
     * line.
     */
    public boolean isPlaying() {
        boolean isPlaying = mPlaying.get();

        if (!isPlaying) {
            XLog.e(TAG, "isPlaying = " + isPlaying);
        }
        return isPlaying;
    }

    /**
     * When not playing, this logs twice: once inside isPlaying and once here. Both the playing
     * flag and the first-frame flag must be set.
     */
    public boolean isShowing() {
        boolean isShowing = isPlaying() && mFirstFrameShow;

        if (!isShowing) {
            XLog.e(TAG, "isShowing false");
        }
        return isShowing;
    }

    /**
     * Static and not tied to any instance; it passes 0 as the handle instead of nativeObj.
     */
    public static void shareEGLContext() {
        nativeShareEGLContext(0);
    }

    /**
     * TextureView and SurfaceTexture inputs get a new Surface stored in mOwnedSurface, which
     * aliceDetachSurface releases. SurfaceView and Surface inputs are borrowed and never released
     * here. For any other type, or for null, the method returns early and leaves nativeObj and
     * mInit untouched.
     */
    public void aliceAttachSurface(Context context, Object surface) {
        XLog.i(TAG, "aliceAttachSurface context = " + context + " surface = " + surface);
        Surface surfaceObj;

        if (surface instanceof TextureView) {
            surfaceObj = mOwnedSurface = new Surface(((TextureView) surface).getSurfaceTexture());
        } else if (surface instanceof SurfaceView) {
            surfaceObj = ((SurfaceView) surface).getHolder().getSurface();
        } else if (surface instanceof Surface) {
            surfaceObj = (Surface) surface;
        } else if (surface instanceof SurfaceTexture) {
            surfaceObj = mOwnedSurface = new Surface((SurfaceTexture) surface);
        } else {
            XLog.e(TAG, "only support TextureView, SurfaceView or Surface.");
            return;
        }

        // Passes the asset manager so the engine can read bundled assets; the string argument is
        // passed as null.
        nativeObj = nativeInitSurface(surfaceObj, null, context.getAssets());
        mInit.set(true);
    }

    /**
     * Needs a prior attach and must run on the render thread. If either check fails, nothing is
     * torn down and mInit stays true.
     */
    public void aliceDetachSurface() {
        if (!mInit.get()) {
            XLog.e(TAG, "aliceDetachSurface , not init yet");
            return;
        }

        XLog.i(TAG, "aliceDetachSurface begin");

        if (!checkRenderThread()) {
            return;
        }

        // The engine is torn down before the owned Surface is released, so the engine is no longer
        // using the Surface when it is freed.
        nativeUninitSurface(nativeObj);
        if (mOwnedSurface != null) {
            mOwnedSurface.release();
            mOwnedSurface = null;
        }
        XLog.i(TAG, "aliceDetachSurface end");
        mInit.set(false);
    }

    /**
     * Remembers whether the previous call drew a frame, so the failure warning appears once per
     * change of state rather than on every frame. For example, the sequence draw, draw, fail,
     * fail, draw, fail logs two warnings.
     */
    public boolean mDrawTip = false;

    public boolean aliceDrawFrame() {
        // The checks short-circuit in order: wrong thread, then not playing, then paused. The
        // first one that fails stops the rest from running.
        boolean isSuccess = checkRenderThread() && isPlaying() && !isPaused();

        if (isSuccess) {
            mDrawTip = true;

            drawFrame(nativeObj, (mGLFinishSwitch != 0));
        } else if (mDrawTip) {
            XLog.w(TAG, "aliceDrawFrame false");
            mDrawTip = false;
        }
        return isSuccess;
    }

    /**
     * Gated only on playing, not on the first frame, so a camera reset can run before anything has
     * been shown.
     */
    public void aliceResetCamera(boolean isAutoFit, int duration) {
        if (isPlaying()) {
            nativeResetCamera(nativeObj, isAutoFit, duration);
        }
    }

    public void aliceSetMarkerSize(int size) {
        if (isPlaying()) {
            nativeSetMarkerSize(nativeObj, size);
        }
    }

    /**
     * Ignores null or empty paths and adds a trailing slash when it is missing: "models" becomes
     * "models/", while "models/" is passed unchanged. This keeps add and remove consistent for the
     * same directory.
     */
    public void aliceAddResSearchPath(String path) {
        if (!isShowing()) {
            return;
        }

        if (!TextUtils.isEmpty(path)) {

            if (!path.endsWith("/")) {
                path += "/";
            }

            nativeAddResSearchPath(nativeObj, path);
        }
    }

    /**
     * Uses the same trailing-slash normalisation as aliceAddResSearchPath, so a path added as "a"
     * can be removed as "a" or as "a/".
     */
    public void aliceRemoveResSearchPath(String path) {
        if (!isShowing()) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            if (!path.endsWith("/")) {
                path += "/";
            }

            nativeRemoveResSearchPath(nativeObj, path);
        }
    }

    public void aliceRemoveTextureCache(String texturePath) {
        if (!isShowing()) {
            return;
        }
        nativeRemoveTextureCache(nativeObj, texturePath);
    }

    public void aliceOnGesture(int gestureType, float dx, float dy, float scale) {
        if (!isShowing()) {
            return;
        }

        nativeGesture(nativeObj, gestureType, dx, dy, scale);
    }

    /**
     * Returns null while not showing; otherwise it returns whatever array the engine produces for
     * the screen point and ray settings.
     */
    public float[] aliceHitPlane(int x, int y, int rayType, float dirLen, float rayLen, float distance,
                                 float[] rotationMatrix) {
        if (rotationMatrix == null || rotationMatrix.length != 16) {
            XLog.e(TAG, "aliceHitPlane MATRIX error");
        }
        boolean isShowing = isShowing();
        XLog.d(TAG, "aliceHitPlane x = " + x + " y = " + y + " planeDistance = " + distance + " maxDistance = " + rayLen + " isShowing = " + isShowing);
        if (!isShowing) {
            return null;
        }

        return nativeHitPlane(nativeObj, x, y, rayType, dirLen, rayLen, distance, rotationMatrix);
    }

    public void aliceInitRealPlaneParam(float distance, float[] rotateMatrix) {
        if (rotateMatrix == null || rotateMatrix.length != 16) {
            XLog.e(TAG, "aliceInitRealPlaneParam MATRIX error");
        }
        boolean isShowing = isShowing();

        XLog.d(TAG, "aliceInitRealPlaneParam");
        if (!isShowing) {
            return;
        }

        nativeInitRealPlaneParam(nativeObj, distance, rotateMatrix);
    }

    /**
     * Silently ignores a null matrix or one without exactly 16 elements, which is the size of a
     * 4x4 matrix.
     */
    public void aliceTransformSlam(float[] matrix) {
        if (!isShowing()) {
            return;
        }

        if (matrix != null && matrix.length == 16) {
            nativeSlamTransform(nativeObj, matrix);
        }

    }

    /**
     * Unlike most methods here, this has no playing or showing check; it forwards the data with
     * the current nativeObj.
     */
    public void aliceExecuteJsData(String jsData) {
        nativeExecuteJsData(nativeObj, jsData);
    }

    /**
     * Requires a 16-element matrix; any other length is ignored and no error is logged.
     */
    public void aliceSetModelTransform(float[] matrix, String path, int animId) {
        if (!isShowing()) {
            return;
        }

        if (matrix != null && matrix.length == 16) {
            nativeSetModelTransform(nativeObj, matrix, path, animId);
        }
    }

    public void aliceOnTrackChange(int status) {
        if (!isShowing()) {
            return;
        }
        XLog.d(TAG, "aliceOnTrackChange trackMode = " + status);
        nativeonTrackChange(nativeObj, status);

    }

    /**
     * Gated on playing only, so it works before the first frame; it returns null while stopped.
     */
    public String getAliceFullPath(String path) {
        if (!isPlaying()) {
            return null;
        }

        return nativeGetFullPath(nativeObj, path);
    }

    public String[] getAliceFaceTrackNodes() {
        if (!isShowing()) {
            return null;
        }

        return nativeGetFaceTrackNodes(nativeObj);
    }

    public void aliceTransformCoordCV(float[] src) {
        if (!isShowing()) {
            return;
        }

        nativeTransform(nativeObj, src);
    }

    /**
     * While not showing, it returns the caller's own array object unchanged instead of a mirrored
     * result.
     */
    public float[] getAliceMirrorMatrix(float[] matrix) {

        return isShowing() ? nativeMirrorMatrix(nativeObj, matrix) : matrix;
    }

    public String getAliceNodePick(float x, float y) {
        if (!isShowing()) {
            return null;
        }

        return nativeNodePick(nativeObj, x, y);
    }

    public void aliceTransformCoordGL(float[] src) {
        if (!isShowing()) {
            return;
        }

        nativeTransformMatrix(nativeObj, src);
    }

    public void aliceParticleEmit(String path, boolean play) {
        if (!isShowing()) {
            return;
        }

        nativeParticleEmit(nativeObj, path, play);
    }

    /**
     * Float.MAX_VALUE is the result whenever the scene is not showing, so callers must treat it as
     * "no value".
     */
    public float getAliceDefModelSize() {

        return isShowing() ? nativeGetDefModelSize(nativeObj) : Float.MAX_VALUE;
    }

    /**
     * Returns 0 while stopped; this is gated on playing, not on showing.
     */
    public float getAliceMarkerSize() {
        if (!isPlaying()) {
            return 0;
        }

        return nativeGetMarkerSize(nativeObj);
    }

    public int[] getAliceTextureByNode(String nodePath) {
        if (!isPlaying()) {
            return null;
        }

        return nativeGetTextureByNode(nativeObj, nodePath);
    }

    public String getAliceDefaultModelId() {
        return isShowing() ? nativeDefaultModelId(nativeObj) : null;
    }

    public float[] getAliceCurrentRotation() {

        return isShowing() ? nativeGetCurrentRotation(nativeObj) : null;
    }

    /**
     * Any Throwable from the native call is logged and turned into null, the same result as not
     * showing.
     */
    public float[] getAliceCurrentMatrix() {

        try {
            return isShowing() ? nativeGetCurrentMatrix(nativeObj) : null;
        } catch (Throwable e) {
            XLog.e(TAG, "getAliceCurrentMatrix error", e);
        }
        return null;
    }

    /**
     * The && short-circuits, so the engine is not queried at all while stopped, and the result is
     * false.
     */
    public boolean getAliceIsNodeVisiableInScreen(String nodePath) {
        return isPlaying() && nativeIsNodeVisiableInScreen(nativeObj, nodePath);
    }

    /**
     * Float.MAX_VALUE covers both the not-playing case and a failed native call.
     */
    public float getAliceDefCamDistance() {

        try {
            return isPlaying() ? nativeGetDefCamDistance(nativeObj) : Float.MAX_VALUE;
        } catch (Throwable e) {
            XLog.e(TAG, "getAliceDefCamDistance error", e);
        }
        return Float.MAX_VALUE;
    }

    /**
     * Returns 0 frames per second while not showing.
     */
    public long getAliceEngineFPS() {

        return isShowing() ? nativeGetEngineFPS(nativeObj) : 0;
    }

    /**
     * Replaces any earlier listener; null turns off every IGameListener notification, including
     * init errors and file loading.
     */
    public void setAnt3DCallBack(IGameListener cb) {
        XLog.d(TAG, "setAnt3DCallBack ant3DCallBack = " + cb);
        mAnt3DCallBack = cb;
    }

    public void setCameraResetCallBack(ICameraResetListener cb) {
        XLog.d(TAG, "setCameraResetCallBack cameraResetCallBack = " + cb);
        mResetCallback = cb;
    }

    /**
     * 执行动画
     *
     * @param animationID 需要播放的动画名称，为空时播放默认动画
     * @param duration
     * @param endState
     */
    public void alicePlayAnim(String animationID, int duration, float endState) {
        // Runs only while playing and not paused. A null or empty id plays the default animation
        // with the duration, and endState is then not used.
        XLog.d(TAG, "alicePlayAnim  mPlaying = " + mPlaying + " mPaused = " + mPaused);
        if (!isPlaying() || isPaused()) {
            return;
        }

        if (TextUtils.isEmpty(animationID)) {
            nativePlayDefaultAnim(nativeObj, duration);
        } else {
            nativePlay(nativeObj, animationID, duration, endState);
        }
    }

    /**
     * Unlike alicePlayAnim, this does not check the paused flag.
     */
    public void alicePlayDefaultAnim(int duration) {
        if (!isPlaying()) {
            return;
        }
        XLog.d(TAG, "alicePlayDefaultAnim repeat = " + duration);
        nativePlayDefaultAnim(nativeObj, duration);
    }

    /**
     * 停止执行动画
     *
     * @param animationID 需要停止的动画名称
     */
    public void aliceStopPlayAnim(String animationID) {
        if (!isShowing()) {
            return;
        }

        nativeStopPlay(nativeObj, animationID);
    }

    /**
     * 暂停动画
     *
     * @param animationID 需要暂停的动画名称
     */
    public void alicePausePlayAnim(String animationID) {
        if (!isShowing()) {
            return;
        }

        nativePausePlay(nativeObj, animationID);
    }

    /**
     * Fills the caller's list in place through the engine; while stopped, the list is left
     * untouched.
     */
    public void getAliceAnimationClips(List<String> animationClips) {
        if (!isPlaying()) {
            return;
        }

        nativeGetAnimationClips(nativeObj, animationClips);
    }

    /**
     * Returns null while stopped, so null can mean either "stopped" or whatever the engine returns
     * for a missing property.
     */
    public String getProperty(String nodePath, String data) {
        return isPlaying() ? nativeGetProperty(nativeObj, nodePath, data) : null;
    }

    /**
     * Sends JS-originated events into the engine only after the first frame; earlier events are
     * dropped.
     */
    public void aliceOnJsEvent(String type, String content) {
        if (!isShowing()) {
            return;
        }

        XLog.d(TAG, "aliceOnJsEvent eventName = " + type + " extra = " + content);
        nativeOnEvent(nativeObj, type, content);
    }

    /**
     * Starts only when attached and not already playing; otherwise it reports ENGINE_ERROR_LOAD to
     * the listener. sSession is incremented before the engine starts, so JS contexts from the
     * previous run no longer match. mPlaying is not set here.
     */
    public void aliceStart(Bundle scene) {
        if (!mPlaying.get() && mInit.get()) {
            try {
                sSession++;
                Thread thread = Thread.currentThread();
                // From this point on, checkRenderThread accepts only this thread for drawing,
                // stopping and detaching.
                mRenderThreadId = thread.getId();
                XLog.d(TAG, "aliceStart  sceneInfo = " + scene + " sSession = " + sSession
                    + " thread = " + thread);
                // The bundle key "parFileLoad" defaults to true when it is absent. A null bundle
                // throws NullPointerException here, which the catch below reports as
                // ENGINE_ERROR_LOAD. The engine's return value is ignored.
                nativeStart(nativeObj, this, scene, scene.getBoolean("parFileLoad", true));
                mPaused.set(false);
            } catch (Exception e) {
                XLog.e(TAG, "aliceStart Exception ", e);
                if (mAnt3DCallBack != null) {
                    mAnt3DCallBack.onInitError(ENGINE_ERROR_LOAD, "");
                }
            }
        } else {
            XLog.e(TAG, "aliceStart error mPlaying = " + mPlaying + " mInit = " + mInit);
            if (mAnt3DCallBack != null) {
                mAnt3DCallBack.onInitError(ENGINE_ERROR_LOAD, "");
            }
        }
    }

    /**
     * Clears the first-frame flag on the render thread even when the engine is not playing.
     * Stopping a playing engine also increments sSession, so pending JS replies are dropped. A
     * non-null observer is always notified with a Boolean that says whether the engine was
     * actually stopped.
     */
    public void aliceStop(Observer o) {
        XLog.d(TAG, "aliceStop  start ");
        boolean nativeStoped = false;
        if (checkRenderThread()) {
            mFirstFrameShow = false;
            if (isPlaying()) {
                nativeStop(nativeObj);
                sSession++;
                mPlaying.set(false);
                nativeStoped = true;
            }
        }
        XLog.d(TAG, "aliceStop  nativeStoped = " + nativeStoped + " observer = " + o);
        if (o != null) {
            o.update(null, nativeStoped);
        }
    }

    /**
     * 获取节点缩放到信息
     *
     * @param nodePath 节点全路径
     * @return [x, y, z]
     */
    public float[] getNodeScale(String nodePath) {
        return isShowing() ? nativeGetNodeScale(nativeObj, nodePath) : null;
    }

    /**
     * 获取节点旋转信息
     *
     * @param nodePath 节点全路径
     * @return [x, y, z]
     */
    public float[] getNodeRotation(String nodePath) {
        return isShowing() ? nativeGetNodeRotation(nativeObj, nodePath) : null;
    }

    public void alice2DTransform(String nodePath, float x, float y, float rotation, float scale, boolean mirror) {
        if (!isShowing()) {
            return;
        }

        nativeSet2DTransform(nativeObj, nodePath, x, y, rotation, scale, mirror);
    }

    /**
     * 获取节点缩平移信息
     *
     * @param nodePath 节点全路径
     * @return [x, y, z]
     */
    public float[] getNodePosition(String nodePath) {
        return isShowing() ? nativeGetNodePosition(nativeObj, nodePath) : null;
    }

    /**
     * 节点平移
     *
     * @param nodePath 节点全路径
     */
    public void nodeTranslate(String nodePath, float x, float y, float z) {
        if (!isShowing()) {
            return;
        }

        nativeNodeTranslate(nativeObj, nodePath, x, y, z);
    }

    /**
     * 节点旋转
     *
     * @param nodePath 节点全路径
     */
    public void nodeRotate(String nodePath, float x, float y, float z) {
        if (!isShowing()) {
            return;
        }

        nativeNodeRotate(nativeObj, nodePath, x, y, z);
    }

    /**
     * 节点缩放
     *
     * @param nodePath 节点全路径
     */
    public void nodeScale(String nodePath, float x, float y, float z) {
        if (!isShowing()) {
            return;
        }

        nativeNodeScale(nativeObj, nodePath, x, y, z);
    }

    /**
     * 模型位移
     */
    public void aliceMove(float x, float y, float z) {
        if (!isShowing()) {
            return;
        }

        XLog.d(TAG, "aliceMove " + x + " " + y);
        // Scales x and y by 0.1 and negates y before passing them on, so x=20, y=10, z=5 becomes
        // 2.0, -1.0, 5.
        nativeMove(nativeObj, x * 0.1f, -y * 0.1f, z);
    }

    /**
     * 模型旋转
     */
    public void aliceRotate(float x, float y, float z) {
        if (!isShowing()) {
            return;
        }

        // The %S conversion upper-cases z's text, so a z of NaN logs as "NAN".
        XLog.d(TAG, String.format("aliceRotate %s %s %S", x, y, z));
        // Negates z only: the input 10, 20, 30 reaches the engine as 10, 20, -30.
        nativeRotate(nativeObj, x, y, -z);
    }

    /**
     * 模型缩放
     */
    public void aliceScale(float x) {
        if (!isShowing()) {
            return;
        }

        // Logs the scale rounded to five decimals; the engine receives the full float.
        XLog.d(TAG, String.format("scale:%.5f", x));
        nativeScale(nativeObj, x);
    }

    /**
     * 设置节点贴图
     *
     * @param nodePath 需要贴图的节点全路径
     * @param picPath  贴图图片的路径
     * @param index    设置贴在第几个贴图层
     */
    public void aliceSetNodeTexture(String nodePath, String picPath, int index) {
        if (!isShowing()) {
            return;
        }

        nativeSetNodeTexture(nativeObj, nodePath, picPath, index);
    }

    /**
     * 设置节点透明度
     *
     * @param nodePath 节点全路径
     * @param alpha 目标透明度
     * @param time  过渡时间
     */
    public void modulateAlpha(String nodePath, float alpha, int time) {
        if (!isShowing()) {
            return;
        }

        nativeModulateAlpha(nativeObj, nodePath, alpha, time);
    }

    /**
     * 设置节点颜色、透明度
     */
    public void modulateColor(String nodePath, float alpha, float red, float green, float blue, int time) {
        if (!isShowing()) {
            return;
        }

        nativeModulateColor(nativeObj, nodePath, alpha, red, green, blue, time);
    }

    /**
     * Stores only a weak reference, so the caller must keep the support object reachable;
     * otherwise JS bridge calls log a warning and are dropped. Passing null also leads to that
     * warning path.
     */
    public void setJSSupport(IJSSupport support) {
        XLog.d(TAG, "syncSetJSSupport iJSSupport = " + support);
        mIJSSupportRef = new WeakReference<IJSSupport>(support);
    }

    /**
     * 获取节点是否可见
     *
     * @param nodePath 节点名称
     * @return 是否可见
     */
    public boolean isVisible(String nodePath) {
        return isPlaying() && nativeIsVisible(nativeObj, nodePath);
    }

    /**
     * 设置节点是否可见
     *
     * @param nodePath 节点名称
     * @param visible  是否设置为可见
     */
    public boolean setVisible(String nodePath, boolean visible) {
        // Returns false without calling the engine while stopped, so false can mean "stopped" or
        // "engine refused".
        return isPlaying() && nativeSetVisible(nativeObj, nodePath, visible);
    }

    public boolean getAliceModelVisible(float distanceLimit) {

        return isShowing() && nativeModelVisible(nativeObj, distanceLimit);
    }

    /**
     * 添加节点到舞台
     *
     * @param nodeId     节点ID
     * @param parentPath 必须使用全路径
     * @param modelPath  模型资源名称(本地模型使用完整路径)
     */
    public void aliceLoadNode(String nodeId, String parentPath, String modelPath) {
        if (!isShowing()) {
            return;
        }

        nativeLoadNode(nativeObj, nodeId, parentPath, modelPath);
    }

    /**
     * 设置节点是否是常亮不灭的
     */
    public void setBillboard(String nodePath, boolean enable) {
        // Gated on playing only, like setFixed and setStatic, so it can run before the first
        // frame.
        if (!isPlaying()) {
            return;
        }

        nativeSetBillboard(nativeObj, nodePath, enable);
    }

    /**
     * 设置节点是否是所有的子节点绑定，如果设置成fix, 所有的子节点都不会影响这个节点
     */
    public void setFixed(String nodePath, boolean enable) {
        if (!isPlaying()) {
            return;
        }

        nativeSetFixed(nativeObj, nodePath, enable);
    }

    /**
     * 设置节点的LIGHTMASK是一辈子的
     */
    public void setStatic(String nodePath, boolean enable) {
        if (!isPlaying()) {
            return;
        }

        nativeSetStatic(nativeObj, nodePath, enable);
    }

    /**
     * 设置节点的纹理是否需要更新
     */
    public void aliceSetEnvironmentTexturingUpdate(String path, boolean enable) {
        // Logs before the showing check, so the request is recorded even when it is dropped.
        XLog.d(TAG, "aliceSetEnvironmentTexturingUpdate nodeId = " + path + " enbale = " + enable);
        if (!isShowing()) {
            return;
        }

        nativeSetEnvironmentTexturingUpdate(nativeObj, path, enable);
    }

    /**
     * First maps the event name to a numeric id, then dispatches on that id. Unknown names fall to
     * the warning. Every event, known or not, is also forwarded to onEvent afterwards. A null type
     * throws NullPointerException in the String switch, and that is caught below like any other
     * Throwable.
     */
    public void nativeToJavaStub(String type, String content) {
        try {
            int funcID = -1;
            switch (type) {
                case ON_FINISH_RESET_CAMERA:
                    funcID = 0;
                    break;
                case ON_FIRST_FRAME:
                    funcID = 1;
                    break;
                case ON_INIT_ERROR:
                    funcID = 2;
                    break;
                case ON_NODE_CLICK:
                    funcID = 3;
                    break;
                case ON_END_ANIMATION:
                    funcID = 4;
                    break;
                case ON_BEGIN_ANIMATION:
                    funcID = 5;
                    break;
                default:
            }
            switch (funcID) {
                case 0:
                    if (mResetCallback != null) {
                        mResetCallback.onResetFinished(content);
                    }
                    break;
                case 1:
                    // Set before the listener runs, so isShowing already returns true (when
                    // playing) inside onFirstFrame.
                    mFirstFrameShow = true;
                    XLog.i(TAG, "mFirstFrameShow = true done callBack = " + mAnt3DCallBack);
                    if (mAnt3DCallBack != null) {
                        mAnt3DCallBack.onFirstFrame();
                    }
                    break;
                case 2:
                    if (mAnt3DCallBack != null) {
                        mAnt3DCallBack.onInitError(ENGINE_ERROR_INIT, content);
                    }
                    break;
                case 3:
                    if (mAnt3DCallBack != null) {
                        mAnt3DCallBack.onNodeClick(content);
                    }
                    break;
                case 4:
                    if (mAnt3DCallBack != null) {
                        mAnt3DCallBack.onAnimationEnd(content);
                    }
                    break;
                case 5:
                    if (mAnt3DCallBack != null) {
                        mAnt3DCallBack.onAnimationBegin(content);
                    }
                    break;
                default:
                    XLog.w(TAG, "nativeToJavaStub get unknow callback");
            }

            // Runs after the specific callback, so a listener gets both, for example onNodeClick
            // and then onEvent for the same click.
            if (mAnt3DCallBack != null) {
                mAnt3DCallBack.onEvent(type, content);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    /**
     * Records the calling thread for onResult's check and pairs the engine's context value with
     * the current sSession in a JsContext. It passes this object as the reply target, so the
     * support object answers through onResult.
     */
    @Override
    public void jsBridgeToJavaStub(String req_type, String req_data, long session_context) {
        try {
            mJSCallThreadId = Thread.currentThread().getId();
            XLog.d(TAG, "jsBridgeToJavaStub method:" + req_type + " params:" + req_data
                + " context:" + session_context);
            IJSSupport support = mIJSSupportRef == null ? null : mIJSSupportRef.get();

            if (support != null) {
                support.callFromJS(req_type, req_data, new JsContext(session_context, sSession), this);
            } else {
                XLog.w(TAG, "jsBridgeToJavaStub : IJSBridge support is not set");
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    /**
     * Draws one last frame before pausing; mPaused is still false at that point, so aliceDrawFrame
     * is not blocked by the pause check. The flag is set only after the engine has paused.
     */
    public void alicePause() {
        XLog.d(TAG, "alicePause  mPlaying = " + mPlaying + " mPaused = " + mPaused);
        if (isPlaying() && !isPaused()) {
            aliceDrawFrame();
            nativePause(nativeObj);
            mPaused.set(true);
        }
    }

    /**
     * Only acts when both playing and paused, so calling it twice resumes once.
     */
    public void aliceResume() {
        XLog.d(TAG, "aliceResume  mPlaying = " + mPlaying + " mPaused = " + mPaused);
        if (isPlaying() && isPaused()) {
            nativeResume(nativeObj);
            mPaused.set(false);
        }
    }

    /**
     * Delegates loading to the listener while playing and returns null when stopped, when no
     * listener is set, or when loading throws.
     */
    public Ant3DFileDescriptor onFileLoad(String path, String type) {
        try {
            if (isPlaying()) {
                if (mAnt3DCallBack != null) {
                    return mAnt3DCallBack.loadFile(path, type);
                }
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
        return null;
    }

    /**
     * Decodes the engine's bytes as UTF-8 and logs them at the matching level. Failures, including
     * a null buffer, are swallowed and produce no log line.
     */
    public static void nativeLog(int logLevel, byte[] buff) {
        try {
            String msg = new String(buff, "utf-8");
            switch (logLevel) {
                case LOG_INFO:
                    XLog.i(nativeTag, msg);
                    break;
                case LOG_WARN:
                    XLog.w(nativeTag, msg);
                    break;
                case LOG_ERROR:
                    XLog.e(nativeTag, msg);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * The thread check only logs. A reply is forwarded only while playing, with a non-null context
     * and a session equal to sSession. Example: start sets sSession to 1, a JS call captures 1,
     * and stop raises it to 2, so a reply arriving after that is rejected.
     */
    @Override
    public void onResult(String type, String content, JsContext context) {
        XLog.d(TAG, "onResult, result:" + type + ", info:" + content + ", session:" + sSession);
        Thread thread = Thread.currentThread();
        long currThreadId = thread.getId();

        if (currThreadId != mJSCallThreadId && mJSCallThreadId != 0) {
            XLog.e(TAG, "onResult Thread warning", new Exception("onResult call thread wrong, mJSCallThreadId = " + mJSCallThreadId
                    + " callBackThread = " + thread));
        }
        if (isPlaying()) {
            if (context != null) {
                long session = context.session;
                if (session == -1 || session != sSession) {
                    XLog.e(TAG, "error call onResult! curr session:" + sSession +
                        ", context.session:" + context.session);
                    return;
                }
                // Marks the context as answered before calling the engine, so a second onResult
                // with the same context hits the -1 check and is rejected.
                context.session = -1;
                // Null type or content is sent to the engine as an empty string.
                nativeCallBackToJS(type != null ? type : "", content != null ? content : "", context.context);
            }
        }
    }

    /**
     * Returns the engine handle that aliceAttachSurface stores in nativeObj; every handle-taking
     * method below expects that value.
     */
    public static native long nativeInitSurface(Surface surface, String str, AssetManager assetManager);

    public static native void drawFrame(long modelId, boolean finish);

    public static native void nativeStop(long modelId);

    /**
     * Receives this object as the engine's callback target; aliceStart ignores the returned value.
     */
    public static native long nativeStart(long modelId, Object obj, Bundle scene, boolean loadPar);

    public static native void nativeUninitSurface(long modelId);

    public static native void nativeAddResSearchPath(long modelId, String path);

    public static native void nativeRemoveResSearchPath(long modelId, String path);

    public static native void nativeRemoveTextureCache(long modelId, String texturePath);

    public static native void nativeGesture(long modelId, int type, float x, float y, float z);

    public static native float[] nativeHitPlane(long modelId, float x, float y, int rayType, float dirLen, float rayLen, float distance,
                                                 float[] rotationMatrix);

    public static native void nativeInitRealPlaneParam(long modelId, float distance, float[] rotateMatrix);

    public static native void nativeExecuteJsData(long modelId, String path);

    public static native void nativeSlamTransform(long modelId, float[] matrix);

    public static native void nativeResetCamera(long modelId, boolean isAutoFit, int duration);

    public static native void nativeSetModelTransform(long modelId, float[] matrix, String path, int animId);

    public static native void nativeSetStatic(long modelId, String nodePath, boolean enable);

    public static native void nativeSetFixed(long modelId, String nodePath, boolean enable);

    public static native void nativeSetBillboard(long modelId, String nodePath, boolean enable);

    public static native void nativeSetEnvironmentTexturingUpdate(long modelId, String nodePath, boolean enable);

    public static native void nativePlayDefaultAnim(long modelId, int duration);

    public static native void nativeonTrackChange(long modelId, int trackMode);

    public static native String nativeGetFullPath(long modelId, String path);

    public static native String[] nativeGetFaceTrackNodes(long modelId);

    public static native boolean nativeIsVisible(long modelId, String nodePath);

    public static native boolean nativeSetVisible(long modelId, String nodePath, boolean visible);

    public static native void nativeTransform(long modelId, float[] src);

    public static native float[] nativeMirrorMatrix(long modelId, float[] matrix);

    public static native void nativeTransformMatrix(long modelId, float[] src);

    public static native String nativeNodePick(long modelId, float x, float y);

    public static native void nativeOnEvent(long modelId, String type, String content);

    public static native void nativePlay(long modelId, String path, int duration, float endState);

    public static native void nativeStopPlay(long modelId, String path);

    public static native void nativePausePlay(long modelId, String path);

    public static native void nativePause(long modelId);

    public static native void nativeResume(long modelId);

    public static native void nativeParticleEmit(long modelId, String path, boolean enable);

    public static native void nativeMove(long modelId, float x, float y, float z);

    public static native void nativeRotate(long modelId, float x, float y, float z);

    public static native void nativeScale(long modelId, float x);

    public static native void nativeModulateAlpha(long modelId, String nodePath, float alpha, int duration);

    public static native void nativeModulateColor(long modelId, String nodePath, float alpha, float red, float green, float blue,
                                                   int duration);

    public static native void nativeSetNodeTexture(long modelId, String nodePath, String path, int index);

    public static native float nativeGetDefModelSize(long modelId);

    public static native String nativeDefaultModelId(long modelId);

    public native static float[] nativeGetCurrentRotation(long modelId);

    public native static float[] nativeGetCurrentMatrix(long modelId);

    public native static boolean nativeIsNodeVisiableInScreen(long modelId, String nodePath);

    public native static float nativeGetDefCamDistance(long modelId);

    public native static long nativeGetEngineFPS(long modelId);

    public static native float nativeGetMarkerSize(long modelId);

    public static native int[] nativeGetTextureByNode(long modelId, String nodePath);

    public static native void nativeSetMarkerSize(long modelId, int size);

    public static native void nativeLoadNode(long modelId, String nodeId, String parentPath, String modelPath);

    /**
     * Called from shareEGLContext with a handle of 0 rather than a real engine handle.
     */
    public static native void nativeShareEGLContext(long modelId);

    public static native String nativeGetProperty(long modelId, String nodePath, String text);

    public static native void nativeGetAnimationClips(long modelId, List<String> list);

    public static native void nativeNodeTranslate(long modelId, String nodePath, float x, float y, float z);

    public static native void nativeNodeRotate(long modelId, String nodePath, float x, float y, float z);

    public static native void nativeNodeScale(long modelId, String nodePath, float x, float y, float z);

    public static native float[] nativeGetNodePosition(long modelId, String nodePath);

    public static native float[] nativeGetNodeRotation(long modelId, String nodePath);

    public static native float[] nativeGetNodeScale(long modelId, String nodePath);

    public static native boolean nativeModelVisible(long mModelId, float distance);

    /**
     * Takes no engine handle; the long is the context value carried inside JsContext from
     * jsBridgeToJavaStub.
     */
    public static native void nativeCallBackToJS(String type, String content, long context);

    public static native void nativeSet2DTransform(long modelId, String nodePath, float x, float y, float rotation, float scale, boolean mirror);
}

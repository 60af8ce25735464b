/*
 * Ant3DView is a FrameLayout that hosts a 3D scene, camera preview, tracking and video recording,
 * delegating nearly all work to three processors built in init: a game processor obtained from
 * GameProcessor.getInstance(), a render processor that drives the render view, and a track
 * processor wired into both. Engine events reach the outside through mGameListener, which forwards
 * them to the Ant3DCallback set by setCallBack, while touches flow the other way from
 * AliceTouchListener through mTouchProcesser into the engine. start fills the caller's bundle with
 * FOV and engine switches before starting the scene; stop halts tracking and rendering at once and
 * releases recognition only when the engine reports the stop is done. A static context field is
 * set on construction and attach, and cleared when a stop completes or when this view detaches
 * while the field still holds its context.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.Ant3DFileDescriptor;
import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.alice.IJSSupport;
import com.alipay.android.phone.alice.internal.AliceTouchListener;
import com.alipay.android.phone.alice.internal.IAliceTouchProcessor;
import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.config.DeviceConfigManager;
import com.alipay.android.phone.glrender.RenderProcessor;
import com.alipay.android.phone.permission.PermissionHelper;
import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.android.phone.slam.SlamParams;
import com.alipay.android.phone.stat.Ant3DBenchmark;
import com.alipay.android.phone.stat.Statistics;
import com.alipay.android.phone.test.Ant3DTest;
import com.alipay.android.phone.test.IAnt3DTest;
import com.alipay.android.phone.track.RecognitionInstance;
import com.alipay.android.phone.track.ThreadExecutor;
import com.alipay.android.phone.track.TrackExtra;
import com.alipay.android.phone.track.TrackMode;
import com.alipay.android.phone.track.TrackProcessor;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.video.model.GestureConfig;
import com.alipay.android.phone.video.model.HitResult;
import com.alipay.android.phone.video.model.VideoRecordRsp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class Ant3DView extends FrameLayout {
    public static final String TAG = "Ant3DView";

    /**
     * Static, so the most recently created or attached view overwrites it; it is cleared inside
     * stop's completion observer and in onDetachedFromWindow, where it is cleared only if it still
     * equals this view's context.
     */
    public static Context context;

    public static final String BIZ_ID = "biz_id";

    // JS运行的脚本路径
    public static final String JS_PATH = "JS_PATH";

    // JS 数据
    public static final String JS_DATA = "JS_DATA";

    // 资源文件路径
    public static final String RESOURCE_PATHS = "RESOURCE_PATHS";

    // 模型路径
    public static final String SCENE_PATH = "SCENE_PATH";

    /**
     * Bundle key read in start; its boolean value, false when absent, selects which camera FOV
     * getCameraFov returns.
     */
    public static final String IS_SLAM = "isSlam";

    static {
        // Runs once when the class loads, before any view is built, so the texture logging setting
        // is in place before the first init.
        IndependentState.setTex2dLog();
        context = null;
    }

    /**
     * Set on each attach; onDetachedFromWindow subtracts it from the current time and sends the
     * SLAM support report only when at least 3000 ms have passed, e.g. detaching 2500 ms after
     * attach sends nothing.
     */
    public long mAttatchStartTime = 0;
    // 底层渲染引擎
    public GameProcessor mGameProcessor;

    /**
     * Built in init from the context and the game processor; it receives mRenderListener for
     * texture-ready events and the track processor as its tracker callback.
     */
    public RenderProcessor mRenderProcessor;

    /**
     * Built on both the game and render processors and registered as the tracker callback of each,
     * so tracking output is visible to rendering and to the engine.
     */
    public TrackProcessor mTrackProcessor;

    // 渲染View
    public RenderTextureView mRenderView;

    /**
     * Reset in start, so only the first non-null mode set after each start is written to the
     * benchmark.
     */
    public boolean mTrackModeReported = false;

    /**
     * May be null at any time; every forwarding path checks it, and loadFile then returns null to
     * the engine.
     */
    public Ant3DCallback mAnt3dOutCallBack;

    public IAnt3DTest mAnt3DTest;


    /**
     * Bridges AliceTouchListener to the engine: gesture, move, scale, rotate and pick calls pass
     * straight to mGameProcessor without checks, so the game processor must exist, which init
     * guarantees.
     */
    public IAliceTouchProcessor mTouchProcesser = new IAliceTouchProcessor() {
        @Override
        public void onGesture(int state, float value1, float value2, float value3) {
            XLog.d(TAG, "onGesture type = " + state + " x = " + value1 + " y = " + value2 +" extra = " + value3);
            mGameProcessor.aliceOnGesture(state,value1,value2,value3);
        }

        @Override
        public void move(float disX, float disY, float disZ) {
            mGameProcessor.aliceMove(disX, disY, disZ);
        }

        @Override
        public void scale(float size) {
            mGameProcessor.aliceScale(size);
        }

        @Override
        public void rotate(float pitch, float yaw, float roll) {
            mGameProcessor.aliceRotate(pitch, yaw, roll);
        }

        @Override
        public String nodePick(float x, float y) {
            return mGameProcessor.getAlieNodePick(x, y);
        }

        @Override
        public void onTestTouch(View view, MotionEvent motionEvent) {
            // Test touches reach the tracker only when a track processor exists and independent
            // touch is enabled; otherwise they are dropped.
            if (mTrackProcessor != null) {
                if (IndependentState.inpendentTouch()) {
                    mTrackProcessor.onTestTouch(view, motionEvent);
                }
            }
        }
    };

    /**
     * Registered with the engine in init before the render processor is created; every callback
     * forwards to mAnt3dOutCallBack, passing this view where the outer interface expects one.
     */
    public IGameListener mGameListener = new IGameListener() {
        @Override
        public Ant3DFileDescriptor loadFile(String absolutePath, String type) {
            if (mAnt3dOutCallBack != null) {
                return mAnt3dOutCallBack.loadFile(absolutePath, type);
            }
            return null;
        }

        @Override
        public void onFirstFrame() {
            long startTime = System.currentTimeMillis();
            // update config,filter /
            try {
                String filter = mGameProcessor.getAliceProperty("camera", "lut");
                XLog.d(TAG, "filter = " + filter);
                if (filter != null) {
                    if (mRenderProcessor != null) {
                        mRenderProcessor.onJsSetFilterPath(filter);
                        mRenderProcessor.onJsEnableFilter(true);
                    }
                }
            } catch (Exception e) {
                XLog.e(TAG, "onFirstFrame outCallBack is Null", new Exception("warning"));
            }

            // Splits the logged timing: the first figure covers filter setup, the second covers
            // the outer callback plus the permission request.
            long time = System.currentTimeMillis();
            if (mAnt3dOutCallBack != null) {
                mAnt3dOutCallBack.onFirstFrame(Ant3DView.this);
            } else {
                XLog.e(TAG, "onFirstFrame outCallBack is Null", new Exception("warning"));
            }
            // Requested on every first frame, whether or not an outer callback is set.
            PermissionHelper.acquireAudioPermission(getContext());

            long endTime = System.currentTimeMillis();
            XLog.d(TAG, "onFirstFrame time = " + (time - startTime) + " time1 = " + (endTime - time));
        }

        @Override
        public void onNodeClick(String nodeId) {
            if (mAnt3dOutCallBack != null) {
                mAnt3dOutCallBack.onNodeClick(Ant3DView.this, nodeId);
            }
        }

        @Override
        public void onAnimationBegin(String animName) {
            if (mAnt3dOutCallBack != null) {
                mAnt3dOutCallBack.onAnimationBegin(Ant3DView.this, animName);
            }
        }

        @Override
        public void onAnimationEnd(String animName) {
            if (mAnt3dOutCallBack != null) {
                mAnt3dOutCallBack.onAnimationEnd(Ant3DView.this, animName);
            }
        }

        @Override
        public void onEvent(String name, String info) {
            if (mAnt3dOutCallBack != null) {
                mAnt3dOutCallBack.onEvent(name, info);
            }
        }

        @Override
        public void onInitError(int errorLevel, String msg) {
            if (mAnt3dOutCallBack != null) {
                mAnt3dOutCallBack.onInitError(Ant3DView.this, msg);
            }
        }
    };


    public JSONObject mFaceJson = new JSONObject();


    /**
     * All three constructors end in init, and the listener fields declared further down are
     * instance initializers, which Java runs before the constructor body, so they are already
     * non-null when init registers them.
     */
    public Ant3DView(Context context) {
        super(context);
        init(context);
    }

    public Ant3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Ant3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化引擎环境
     */
    private void init(Context context) {
        // Each object is built from ones created earlier in this method, so the order follows
        // those dependencies: the track processor needs the game and render processors, the render
        // view needs the render processor, and the touch listener is attached to the render view.
        Ant3DView.context = context;
        long startTime = System.currentTimeMillis();
        Ant3DBenchmark.putLong("video_view_", "view_create", System.currentTimeMillis());
        mGameProcessor = GameProcessor.getInstance();
        mGameProcessor.syncSetAliceAnt3DCallBack(mGameListener);
        mRenderProcessor = new RenderProcessor(context, mGameProcessor);
        mRenderProcessor.setCallBackFrameRenderer(mRenderListener);
        mTrackProcessor = new TrackProcessor(mGameProcessor,mRenderProcessor);
        mRenderProcessor.setTrackerCallBack(mTrackProcessor);
        mGameProcessor.setTrackerCallBack(mTrackProcessor);
        mRenderView = new RenderTextureView(context, mRenderProcessor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mRenderView.setLayoutParams(params);
        // Inserting at getChildCount() appends the render view as the topmost child, filling the
        // whole layout.
        addView(mRenderView, getChildCount());
        mTouchListener = new AliceTouchListener(mTouchProcesser);
        mRenderView.setOnTouchListener(mTouchListener);
        mAnt3DTest = new Ant3DTest(mRenderProcessor, mGameProcessor, mTrackProcessor);
        // In non-independent mode the device configuration is refreshed here, and start later
        // reads its OIT and V8 settings.
        if(!IndependentState.independent()) {
            DeviceConfigManager.getInstance().updateConfig(true);
        }
        long endTime = System.currentTimeMillis();
        XLog.d(TAG, "init time = " +(endTime - startTime)+ " this = " + this);
    }

    /**
     * Static and global to all views: init checks the independent flag when each view is
     * constructed, so a view created before this call keeps the config update it already made.
     */
    public static void setIndependentMode(boolean isIndependent ,
                                          boolean manualFocus,
                                          Application application,
                                          ThreadExecutor.IndependentExecutor independentExecutor) {
        IndependentState.setIndependent(isIndependent, manualFocus, application);
        ThreadExecutor.setIndependentExecutor(independentExecutor);
    }


    public void setIJSSupport(IJSSupport iJSSupport) {
        // A null support object is ignored rather than cleared in the engine.
        if (mGameProcessor != null && iJSSupport != null) {
            mGameProcessor.syncSetJSSupport(iJSSupport);
        }
    }

    /**
     * 开始场景
     */
    public void start(Bundle params) {
        // params must be non-null, since it is read directly; start also writes FOV, enableOIT and
        // V8_JSENGINE_SWITCH into this same bundle before handing it to the engine.
        mTrackModeReported = false;
        String bizId = params.getString(BIZ_ID, "");
        Ant3DBenchmark.reset();
        Ant3DBenchmark.putLong("video_render_", "engine_start", System.currentTimeMillis());
        Ant3DBenchmark.putLong("video_engine_", "engine_start", System.currentTimeMillis());
        Ant3DBenchmark.putString("video_engine_", "biz_id", bizId);
        // The model id is the last path segment of RESOURCE_PATHS, e.g. "/res/scene/model01" gives
        // "model01"; with no separator lastIndexOf returns -1, so the offset is 0 and the whole
        // string is used.
        String scenePath = params.getString(RESOURCE_PATHS, "");
        if (!TextUtils.isEmpty(scenePath)) {
            int beginOffset = scenePath.lastIndexOf(File.separator) + 1;
            String modelId = scenePath.substring(beginOffset);
            Ant3DBenchmark.putString("video_engine_", "model_id", modelId);
        }

        boolean isSlam = params.getBoolean(IS_SLAM, false);
        float fov = mRenderProcessor.getCameraFov(isSlam);
        params.putFloat("FOV", fov);
        // enableOIT is only added in non-independent mode, while the V8 switch is always added and
        // is true only when the configured value equals 1.
        if(!IndependentState.independent()){
            params.putBoolean("enableOIT",DeviceConfigManager.getInstance().getXrealConfig().isOITEnable());
        }
        boolean v8Enable = DeviceConfigManager.getInstance().getXrealConfig().getAnt3dV8JsengineConfig() == 1;
        params.putBoolean("V8_JSENGINE_SWITCH",v8Enable);

        mGameProcessor.aliceStart(params);
        // Paired with stop's completion observer, which passes false.
        TrackProcessor.resetFirsetSensorTrack(true);
        Ant3DBenchmark.putInt("video_render_", "render_mode", 0);
        XLog.d(TAG, "scene start bundle = " + params);
    }

    /**
     * 停止播放场景
     */
    public void stop(final Observer observable) {
        XLog.d(TAG, "stop observer = " + observable);
        // The synchronous part clears the track extra, stops heading tracking and marks rendering
        // as not running; release of recognition runs only when the engine invokes the observer
        // given to aliceStop.
        Ant3DBenchmark.putLong("video_engine_", "engine_stop", System.currentTimeMillis());
        mTrackProcessor.setupTrackExtra(null);
        mTrackProcessor.stopHeading();
        mRenderProcessor.setGameRunning(false);
        mGameProcessor.aliceStop(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                TrackProcessor.resetFirsetSensorTrack(false);
                RecognitionInstance.getInstance().release();
                RecognitionInstance.destroyInstance();
                XLog.d(TAG, "stop observer end");
                // The caller's observer is notified after recognition is released but before the
                // static context is cleared, and receives the engine's own arguments.
                if (observable!=null){
                    observable.update(o, arg);
                }
                Ant3DView.context = null;
            }
        });
        // Recorded as soon as aliceStop returns, independent of when the completion observer runs.
        Ant3DBenchmark.putBoolean("video_render_", "beauty", mRenderProcessor.getBeautyTag());
    }


    public String getFullPath(String fileName) {
        return mGameProcessor.getAliceFullPath(fileName);
    }

    public void setWatermark(Bitmap srcBitmap, Rect rect) {
        XLog.d(TAG, "setWatermark rect = " + rect + " srcBitmap = " + srcBitmap);
        mRenderProcessor.processSetRecordWatermark(srcBitmap, rect);
    }

    public void screenShot(OnScreenshotListener onScreenshotListener) {
        mRenderProcessor.processScreenShot(onScreenshotListener);
    }

    public void startRecord(OnRecordListener onRecordListener) {
        mRenderProcessor.processStartRecord(onRecordListener);
    }

    public void cancelRecord() {
        mRenderProcessor.processCancelRecord();
    }

    public void stopRecord() {
        mRenderProcessor.processStopRecord();
    }

    public void onReceiveCameraData(byte[] data, int w, int h) {
        // Caller-pushed YUV frames with their width and height; they are dropped if no render
        // processor exists.
        if (mRenderProcessor != null) {
            mRenderProcessor.processYUVData(data, w, h);
        }
    }

    public void connectCamera(Camera camera, Camera.CameraInfo camInfo, CameraCallback callback) {
        mRenderProcessor.connectCamera(camera, camInfo, callback);
        // With a null camera the render view is hidden 100 ms later on the view's message queue;
        // no method in this class makes it visible again.
        if (camera == null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRenderView.setVisibility(GONE);
                }
            }, 100);
        }
    }

    public void disconnectCamera() {
        mRenderProcessor.disconnectCamera();
    }

    public void setAudioRecord(boolean enable) {
        XLog.d(TAG, "setAudioRecord enable = " + enable);
        mRenderProcessor.setAudioRecordTag(enable);
    }

    /**
     * Synchronized together with setupTrackExtra, so mode and extra updates from different threads
     * do not interleave; onDetachedFromWindow calls it with a default TrackMode.
     */
    public synchronized void setupTrackMode(TrackMode mode) {
        XLog.d(TAG, "setupTrackMode Mode = " + mode );
        mTrackProcessor.setupTrackMode(mode);
        // A null mode is still passed to the tracker but is never reported.
        if (!mTrackModeReported && mode != null) {
            mTrackModeReported = true;
            Ant3DBenchmark.putInt("video_render_", "track_mode", mode.mode);
        }
    }

    public void setTrackRunning(boolean running) {
        trackRuning = running;
    }

    public synchronized void setupTrackExtra(TrackExtra para) {
        mTrackProcessor.setupTrackExtra(para);
    }

    /**
     * Takes Ant3DView.OnClickListener, the nested interface that hides View's, so this overloads
     * rather than overrides View.setOnClickListener; clicks are routed as node clicks by the touch
     * listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mTouchListener.setOnNodeClickListener(onClickListener);
    }

    public boolean isNodeVisiableInScreen(String nodeId) {
        // A null or empty id returns false without querying the engine.
        if (!TextUtils.isEmpty(nodeId)) {
            return mGameProcessor.getAliceIsNodeVisiableInScreen(nodeId);
        } else {
            return false;
        }
    }

    public void onCameraParamChanged(Camera.Parameters params) {
        // Null parameters are ignored; otherwise the preview size goes to the recognition
        // instance.
        if (params != null) {
            Camera.Size size = params.getPreviewSize();
            RecognitionInstance.getInstance().updateCameraPreviewSize(size);
        }
    }

    public void setCallBack(Ant3DCallback ant3DCallback) {
        mAnt3dOutCallBack = ant3DCallback;
    }

    public void enableBeauty(boolean enable) {
        mRenderProcessor.setBeautyTag(enable);
    }

    public void play(String animName, int loopTime) {
        // Plays at normal speed, 1.0f.
        play(animName, loopTime, 1.0f);
    }

    public void play(String animName, int loopTime,float speed) {
        // An empty name is ignored and nothing is logged or played.
        if (!TextUtils.isEmpty(animName)) {
            XLog.d(TAG, "play name = " + animName + " repeatCount = " + loopTime + " speed = " + speed);
            mGameProcessor.alicePlayAnim(animName, loopTime, speed);
        }
    }

    public void playDefaultAnim(int loopTime) {
        XLog.d(TAG, "playDefaultAnim repeat = " + loopTime);
        mGameProcessor.alicePlayDefaultAnim(loopTime);
    }

    public void setNodeText(String nodeName, String text) {
        // An empty node name is ignored; the text itself is passed through even if null.
        if (!TextUtils.isEmpty(nodeName)) {
            mGameProcessor.platformSetNodeText(Ant3DView.this, nodeName, text);
        }
    }

    public void pause() {
        XLog.d(TAG, "pause");
        mGameProcessor.alicePause();
    }

    public void resume() {
        XLog.d(TAG, "resume");
        // Resume also resumes the render processor, while pause only pauses the engine.
        mGameProcessor.aliceResume();
        if (mRenderProcessor != null) {
            mRenderProcessor.onResume();
        }
    }

    public int supportSlam() {
        return ConfigManager.getInstance().supportSlam();
    }

    public void executeJsData(String jsData){
        if(!TextUtils.isEmpty(jsData) && mGameProcessor != null){
            mGameProcessor.aliceExecuteJsData(jsData);
        }
    }

    /**
     * Edits params in place; as with any Camera.Parameters, the changes take effect only once the
     * caller applies them with Camera.setParameters.
     */
    public void configSlamPreviewSize(Camera.Parameters params, boolean autoFocus) {
        XLog.d(TAG, "configSlamPreviewSize.params=" + params);
        // Auto focus is set only when requested and listed as supported; otherwise the focus mode
        // is left alone.
        if (autoFocus) {
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                XLog.d(TAG, "setFocusMode FOCUS_MODE_AUTO");
            }
        }
        int minFps;
        int maxFps;
        minFps = 20;
        // The window is 20 to 30 fps on Adreno GPUs and 20 to 25 fps otherwise.
        maxFps = mRenderProcessor.getIsAdrenoGPUTag() ? 30 : 25;
        setSlamFpsRange(params, minFps, maxFps);
    }

    private void setSlamFpsRange(Camera.Parameters params,
                                 int minFps, int maxFps) {
        // Camera fps ranges are scaled by 1000, hence the multiplication below; an absent or empty
        // list leaves params untouched.
        List<int[]> supportedPreviewFpsRanges = params.getSupportedPreviewFpsRange();
        if (supportedPreviewFpsRanges == null || supportedPreviewFpsRanges.isEmpty()) {
            return;
        }
        Collections.sort(supportedPreviewFpsRanges, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                // Sorts by maximum descending, then minimum descending, so the first range found
                // inside the window has the highest maximum and, among those, the highest minimum.
                return lhs[1] == rhs[1] ? rhs[0] - lhs[0] : rhs[1] - lhs[1];
            }
        });
        StringBuffer buffer = new StringBuffer("\n");
        for (int[] items : supportedPreviewFpsRanges) {
            buffer.append(Arrays.toString(items) + "\n");
        }
        XLog.d(TAG, "upportedPreviewFpsRanges = " + buffer.toString());
        int[] suitableRange = null;
        int rangeMin, rangeMax;
        // Example with a 20 to 25 fps window and ranges [30000,30000], [20000,30000],
        // [15000,30000], [24000,24000] in sorted order: the first three exceed 25000, so
        // [24000,24000] is chosen; with a 20 to 30 window [30000,30000] would be chosen.
        for (int[] ii : supportedPreviewFpsRanges) {
            rangeMin = ii[0];
            rangeMax = ii[1];
            // pick the first range lying entirely inside [minFps, maxFps]
            if (rangeMin >= minFps * 1000 && rangeMax <= maxFps * 1000) {
                suitableRange = ii;
                break;
            }
        }
        // When no supported range lies wholly inside the window, the current range is kept.
        if (suitableRange == null) {
            return;
        }
        int[] currRange = new int[2];
        params.getPreviewFpsRange(currRange);
        // Writing is skipped when the chosen range is already current.
        if (Arrays.equals(currRange, suitableRange)) {
            return;
        }
        XLog.d(TAG, "setFpsRange to " + Arrays.toString(suitableRange));
        params.setPreviewFpsRange(suitableRange[0], suitableRange[1]);
    }

    public void setSlamParams(SlamParams params) {
        XLog.d(TAG, " setSlamParams params = " + params);
    }

    public boolean isPlaying() {
        return mGameProcessor.getAliceIsShowing();
    }

    public long getEngineFPS() {
        return mGameProcessor.getAliceEngineFPS();
    }

    public void loadNode(String animNodeName, String scenePath, String animPath) {
        XLog.d(TAG, "scene loadNode nodeId = " + animNodeName + " scenePath = " + scenePath + " animPath = " + animPath);
        if (!TextUtils.isEmpty(animNodeName) && !TextUtils.isEmpty(scenePath)) {
            mGameProcessor.aliceLoadNode(animNodeName, scenePath, animPath);
        }
    }

    public void addResSearchPath(String filePath) {
        XLog.d(TAG, "addResSearchPath path = " + filePath);
        if (mGameProcessor != null) {
            mGameProcessor.aliceAddResSearchPath(filePath);
        }
    }

    public void removeResSearchPath(String filePath) {
        XLog.d(TAG, "removeResSearchPath path = " + filePath);
        if (mGameProcessor != null) {
            mGameProcessor.aliceRemoveResSearchPath(filePath);
        }
    }

    public String getDefaultModelId() {
        return mGameProcessor.getAliceDefaultModelId();
    }

    public void setGestureConfig(GestureConfig gestureConfig) {
        mTouchListener.setGestureConfig(gestureConfig);
        XLog.d(TAG, "setGestureConfig config = " + gestureConfig);
    }

    public void setGestureDectectModelPaths(String featuerModelPath, String classModelName) {
        RecognitionInstance.getInstance().setGestureModelPaths(featuerModelPath, classModelName);
    }

    public void setSmileDectectModelPaths(String modelPath) {
        RecognitionInstance.getInstance().setSmileModelPaths(modelPath, modelPath);
    }

    public void setPoseDectectModelPaths(String anchorPath, String backbonePath) {
        RecognitionInstance.getInstance().setPoseModelPaths(anchorPath, backbonePath);
    }

    public boolean isInitialized() {
        return mRenderProcessor.getInitializedTag();
    }

    public String[] getFaceTrackNodes() {
        return mGameProcessor.getAliceFaceTrackNodes();
    }

    public Bitmap getCurrentFrame() {
        // Returns null when the render view is missing or not yet available; any throwable while
        // copying the frame is logged and also yields null.
        try {
            if (mRenderView != null && mRenderView.isAvailable()) {
                return mRenderView.getBitmap();
            } else {
                return null;
            }
        } catch (Throwable e) {
            XLog.e(TAG, "getCurrentFrame e = " + e);
            return null;
        }
    }

    public TrackMode getCurrentTrackMode() {
        return mTrackProcessor.getCurrentTrackMode();
    }

    public IAnt3DTest getTestInterface() {
        return mAnt3DTest;
    }

    public List<HitResult> getPlaneHitResult(float screenX, float screenY) {
        // Returns null, not an empty list, when no track processor exists.
        if (mTrackProcessor != null) {
            return mTrackProcessor.processPlaneHit(screenX, screenY);
        }
        XLog.e(TAG, "getPlaneHitResult null");
        return null;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        XLog.d(TAG, "onAttachedToWindow");
        // Re-asserts the static context on attach and starts the timer that onDetachedFromWindow
        // uses to decide on reporting.
        Ant3DView.context = getContext();
        mAttatchStartTime = System.currentTimeMillis();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        XLog.d(TAG, "onDetachedFromWindow");
        // Detach stops any recording and resets tracking to a default mode before the render
        // processor is released.
        stopRecord();
        setupTrackMode(new TrackMode());
        long delta = System.currentTimeMillis() - mAttatchStartTime;
        if (delta >= 3000) {
            Statistics.slamSupportReport(getContext());
        }
        mRenderProcessor.processRelease();
        // Clears the static context only if it still belongs to this view, so a detach does not
        // wipe a context set by another view.
        if (Ant3DView.context == getContext()) {
            Ant3DView.context = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        XLog.d(TAG, "onWindowFocusChanged hasWindowFocus: " + hasWindowFocus);
        // When the window regains focus while the engine reports it is not showing, rendering is
        // marked not running.
        if (hasWindowFocus && !isPlaying()) {
            mRenderProcessor.setGameRunning(false);
        }
    }

    public void onJsEvent(String name, String info) {
        XLog.d(TAG, "onJsEvent eventName = " + name + " eventExtra = " + info);
        // An empty event name is rejected; a null or empty info becomes "" so the engine always
        // receives a string.
        if (TextUtils.isEmpty(name)) {
            XLog.e(TAG, "onJsEvent name null");
            return;
        }
        if (TextUtils.isEmpty(info)) {
            info = "";
        }
        mGameProcessor.aliceOnJsEvent(name, info);
    }

    /**
     * Registered in init; onRenderReady is delivered on a ThreadExecutor task, and the callback is
     * checked again inside the task because setCallBack can change the field before the task runs.
     */
    public RenderProcessor.FrameRendererCallback mRenderListener = new RenderProcessor.FrameRendererCallback() {
        @Override
        public void onGameTextureReady() {
            if (mAnt3dOutCallBack != null) {
                ThreadExecutor.asyncExecute(new Runnable() {
                    @Override
                    public void run() {
                        XLog.d(TAG, "outCallBack onRenderReady");
                        if (mAnt3dOutCallBack != null) {
                            mAnt3dOutCallBack.onRenderReady();
                        }
                    }
                });
            }
        }
    };

    /**
     * Default true; only setTrackRunning writes it.
     */
    public boolean trackRuning = true;

    /**
     * Assigned in init; setOnClickListener and setGestureConfig dereference it, so they depend on
     * init having run.
     */
    public AliceTouchListener mTouchListener;



    /**
     * Outer listener for engine events; loadFile's result goes back to the engine for the given
     * path and type, and onRenderReady arrives through ThreadExecutor rather than from the engine
     * listener.
     */
    public interface Ant3DCallback {
        Ant3DFileDescriptor loadFile(String assetName, String libKey);

        void onFirstFrame(Ant3DView view);

        void onEvent(String name, String info); //通用消息通知接口

        void onAnimationBegin(Ant3DView view, String animName);

        void onAnimationEnd(Ant3DView view, String animName);

        void onRenderReady();

        void onNodeClick(Ant3DView view, String name);

        void onInitError(Ant3DView view, String message);
    }

    public interface OnClickListener {
        public void onClick(View v);
    }

    /**
     * Handed to the render processor through connectCamera.
     */
    public interface CameraCallback {
        void onGPUInfoReady(Map<String, String> info);

        void onConnected(Camera camera);
    }

    /**
     * 渲染线程截图回调
     */
    public interface OnScreenshotListener {
        /**
         * Passed to processScreenShot; either the bitmap or an integer error code is delivered.
         */
        void onFinish(Bitmap bitmapData);

        void onError(int errno);
    }

    /**
     * Passed to processStartRecord; success and failure both deliver a VideoRecordRsp.
     */
    public interface OnRecordListener {
        void onFinish(VideoRecordRsp response);

        void onError(VideoRecordRsp response);
    }

}

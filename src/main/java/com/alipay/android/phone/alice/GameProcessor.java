/*
 * Runs a 3D engine on its own render thread, one process-wide instance at a time. Nearly every
 * public call becomes a Message that AliceHandler unpacks on that thread and hands to
 * AliceManager, so engine work runs one message at a time in send order. The synchronous getters
 * and setters skip the queue and call AliceManager on the caller's thread. handleStart begins a
 * draw loop in which each MSG_DRAW_FRAME queues the next one mFPSTime ms later, until a stop or
 * detach removes it. Detach runs stop, then releases the surface, counts down mReleaseLatch and
 * may quit the thread, which clears the singleton.
 */
package com.alipay.android.phone.alice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.ViewGroup;

import com.alipay.android.phone.alice.internal.ICameraResetListener;
import com.alipay.android.phone.alice.internal.IGameListener;
import com.alipay.android.phone.glrender.RenderLock;
import com.alipay.android.phone.glrender.RenderTime;
import com.alipay.android.phone.render.plugin.AudioPluginManager;
import com.alipay.android.phone.render.plugin.BitmapNodePlugin;
import com.alipay.android.phone.render.plugin.EnvironmentTexturePlugin;
import com.alipay.android.phone.render.plugin.TextNodePlugin;
import com.alipay.android.phone.render.plugin.VideoPluginManager;
import com.alipay.android.phone.stat.Ant3DBenchmark;
import com.alipay.android.phone.tex2d.source.TEXSource;
import com.alipay.android.phone.track.IDetectListener;
import com.alipay.android.phone.track.RecognitionInstance;
import com.alipay.android.phone.track.TrackProcessor;
import com.alipay.android.phone.utils.EventTime;
import com.alipay.android.phone.utils.Fps;
import com.alipay.android.phone.utils.XLog;

import java.util.Arrays;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * As an IDetectListener it receives smile detection events once javaEnableSmileDetect(true)
 * registers it. onDetectEvent forwards them to the engine as JS events.
 */
public class GameProcessor implements IDetectListener {
    /**
     * Bundle keys written by the public send methods and read back by the matching AliceHandler
     * methods. A key must be the same on both sides. Some places use the literal strings "MATRIX",
     * "ENABLE" and "CONTENT", which equal these constants.
     */
    public static final String ANIM_PATH = "ANIM_PATH";
    public static final String BITMAP = "BITMAP";
    public static final String BOTTOM = "BOTTOM";
    public static final String CONTENT = "CONTENT";
    public static final String CS_TYPE = "CS_TYPE";
    public static final String DISTANCE = "DISTANCE";
    public static final String ENABLE = "ENABLE";
    public static final String EXTRA = "EXTRA";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IS_MIRROR = "IS_MIRROR";
    public static final String LEFT = "LEFT";
    public static final String MATRIX = "MATRIX";
    public static final String MESH_PART = "MESH_PART";
    public static final String NAME = "NAME";
    public static final String NODE_ID = "NODE_ID";
    public static final String REPEAT_COUNT = "REPEAT_COUNT";
    public static final String RIGHT = "RIGHT";
    public static final String SCENE_PATH = "SCENE_PATH";
    public static final String SPEED = "SPEED";
    public static final String TAG = "GameProcessor";
    public static final String TOP = "TOP";
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    /**
     * Set lazily by getInstance and cleared in quit, so a call to getInstance after quit builds a
     * new processor with a new thread.
     */
    public static GameProcessor instance;
    /**
     * Created on the render thread by the first bitmap message. handleStop releases it and sets it
     * to null, so a later bitmap message creates a fresh one.
     */
    public BitmapNodePlugin mBitmapNodePlugin;
    public Context mContext;
    /**
     * Created by javaSetEnvironmentTexturing on the caller's thread. It is read by
     * PluginRenderEvent and onRenderCameraSource, and released and cleared by handleStop on the
     * render thread.
     */
    public EnvironmentTexturePlugin mETPlugint;
    public GameRenderListener mGameRenderListener;
    public TextNodePlugin mTextNodePlugin;
    /**
     * Set through setTrackerCallBack. While it is null, the face, click, heading and vibrate calls
     * fall back to their defaults or do nothing.
     */
    public TrackProcessor mTracker;
    /**
     * Built once in the constructor. handleMessage drops every message and checkAManger fails
     * every getter while this is null.
     */
    public AliceManager mAliceMgr = null;
    public PluginRenderEvent mPluginRenderEvent = new PluginRenderEvent();
    /**
     * Both fields are assigned in the constructor and cleared in quit under the class monitor.
     * checkHandler tests them before each queued send.
     */
    public HandlerThread mRenderThread = null;
    public AliceHandler mRenderHandler = null;
    public EventTime mTestEventTime = new EventTime("drawTimeCoast", 50);
    /**
     * Stepped once per engine draw in implAliceDrawFrame.
     */
    public Fps mFPS = new Fps("TAG_GAME_FPS");
    public VideoPluginManager mVideoPluginManager = null;
    public AudioPluginManager mAudioPluginManager = null;
    /**
     * handleStart ANDs the requested V8 switch with this flag. It stays false unless something
     * sets it, so a V8 request is turned off.
     */
    public boolean mLoadV8JSSucceed = false;
    /**
     * Delay in ms between one draw message and the next. The default of 35 ms allows at most about
     * 1000/35 ≈ 28 frames per second, fewer once draw time is added, because the delay starts
     * after each draw.
     */
    public int mFPSTime = 35;
    /**
     * Starts at one. handleDetachSurface counts it down and aliceDetachSurface waits on it. Once
     * it reaches zero, every later await on this instance returns at once.
     */
    public CountDownLatch mReleaseLatch = new CountDownLatch(1);

    /**
     * onGameDrawCanceled is called on the render thread from handleDrawFrame. The beauty and
     * filter callbacks are called on whatever thread invokes the matching java* method.
     */
    public interface GameRenderListener {
        void onGameDrawCanceled();

        void onJsEnableBeauty(boolean enable);

        void onJsEnableFilter(boolean enable);

        void onJsSetBeautyLevel(double level);

        void onJsSetFilterPath(String path);
    }

    public interface InitListener {
        void onInited();
    }

    /**
     * Codes for messages posted to the render thread. Each has one case in
     * AliceHandler.handleMessage, and any other code falls to the default case and is ignored.
     */
    public static final int MSG_ATTACH_SURFACE = 101;
    public static final int MSG_DETACH_SURFACE = 102;
    public static final int MSG_START = 103;
    public static final int MSG_STOP = 104;
    public static final int MSG_DRAW_FRAME = 105;
    public static final int MSG_PAUSE = 106;
    public static final int MSG_RESUME = 107;
    public static final int MSG_PLAY_DEFAULT_ANIM = 108;
    public static final int MSG_PLAY_ANIM = 109;
    public static final int MSG_TRANSFORM_COORDCV = 110;
    public static final int MSG_TRANSFORM_COORDGL = 111;
    public static final int MSG_TRANSFORM_SLAM = 112;
    public static final int MSG_SCALE = 113;
    public static final int MSG_ROTATE = 114;
    public static final int MSG_MOVE = 115;
    public static final int MSG_ON_GUSTURE = 116;
    public static final int MSG_ON_JS_EVENT = 117;
    public static final int MSG_ON_TRACK_CHANGE = 118;
    public static final int MSG_RESET_CAMERA = 119;
    public static final int MSG_SET_MODEL_TRANSFORM = 120;
    public static final int MSG_SET_MARKER_SIZE = 121;
    public static final int MSG_SET_2D_TRANSFROM = 122;
    public static final int MSG_PAUSE_PLAY_ANIM = 123;
    public static final int MSG_STOP_PLAY_ANIM = 124;
    public static final int MSG_REMOVE_TEXTURE = 125;
    public static final int MSG_PARTICLE_EMIT = 126;
    public static final int MSG_LOAD_NODE = 127;
    public static final int MSG_RUN_JS_DATA = 128;
    public static final int MSG_SET_NODE_TEXTURE = 129;
    public static final int MSG_SET_NODE_BITMAP = 130;
    public static final int MSG_SET_NODE_HTML_TEXT = 131;
    public static final int MSG_ADD_RESSEARCH_PATH = 133;
    public static final int MSG_REMOVE_RESSEARCH_PATH = 134;
    public static final int MSG_INIT_REAL_PLANE_PARAM = 135;

    /**
     * Bound to the render thread's looper, so every handle* method, and every AliceManager call it
     * makes, runs there in queue order. It also serves as that thread's uncaught-exception handler
     * once a surface is attached.
     */
    public class AliceHandler extends Handler implements Thread.UncaughtExceptionHandler {
        /**
         * Surface handed over by aliceAttachSurface; released on detach.
         */
        private Surface mAttachedSurface = null;

        public AliceHandler(Looper l) {
            super(l);
        }

        /**
         * The Surface arrives in the Bundle under "Surface" and the Context in msg.obj, matching
         * how aliceAttachSurface builds the message.
         */
        private void handleAttachSurface(Message msg) {
            // Crashes on the render thread are routed to uncaughtException, which stops the engine
            Thread.currentThread().setUncaughtExceptionHandler(this);
            Surface mSurface = (Surface) msg.getData().get("Surface");
            Context context = (Context) msg.obj;
            GameProcessor.this.mAliceMgr.aliceAttachSurface(context, mSurface);
            // Kept so handleDetachSurface can release it later.
            mAttachedSurface = mSurface;
        }

        /**
         * The flag comes from msg.arg1, which aliceDetachSurface fills from its needLock argument,
         * not from its needQuit one.
         */
        private void handleDetachSurface(boolean needQuit) {
            GameProcessor.this.mAliceMgr.aliceDetachSurface();
            // The surface is released only when the manager reports mInit false after detaching.
            // Otherwise the reference is kept for a later detach.
            if (mAttachedSurface != null && !GameProcessor.this.mAliceMgr.mInit.get()) {
                mAttachedSurface.release();
                mAttachedSurface = null;
            }
            // Counted down on every detach, whether or not the surface was released, so a caller
            // blocked in aliceDetachSurface wakes up.
            try {
                GameProcessor.this.mReleaseLatch.countDown();
            } catch (Exception e) {
                XLog.e(GameProcessor.TAG, "handleDetachSurface warning exception", e);
            }
            // Quitting comes after the countdown. quit nulls mRenderHandler, which later sends see
            // through checkHandler.
            if (needQuit) {
                GameProcessor.this.quit();
            }
        }

        /**
         * Resetting the frame index to zero makes the next frame in implAliceDrawFrame index 1.
         * That frame records the engine_draw_start benchmark.
         */
        private void handleStart(Message msg) {
            RenderLock.GAME_FRAME_INDEX = 0L;
            Ant3DBenchmark.putLong("video_engine_", "engine_init_begin", System.currentTimeMillis());
            Bundle data = msg.getData();
            boolean v8Enable = data.getBoolean("V8_JSENGINE_SWITCH", false);
            // The flag is rewritten in the same Bundle that aliceStart receives. For example, a
            // request of true with mLoadV8JSSucceed false stores false. The non-short-circuit &
            // gives the same result as && here.
            data.putBoolean("V8_JSENGINE_SWITCH", v8Enable & GameProcessor.this.mLoadV8JSSucceed);
            GameProcessor.this.mAliceMgr.aliceStart(data);
            XLog.d(GameProcessor.TAG, "handleStart , then aliceDrawFrame start");
            // Queues the first MSG_DRAW_FRAME. From then on handleDrawFrame keeps the loop going.
            GameProcessor.this.aliceDrawFrame();
            Ant3DBenchmark.putLong("video_engine_", "engine_init_end", System.currentTimeMillis());
        }

        private void handleResetCamera(Message msg) {
            // msg.obj must be the Boolean that aliceResetCamera boxes. A null or other type
            // throws, and handleMessage catches and logs it.
            boolean reset = ((Boolean) msg.obj).booleanValue();
            GameProcessor.this.mAliceMgr.aliceResetCamera(reset, 500);
        }

        private void handleSetModelTransform(Message msg) {
            Bundle data = msg.getData();
            float[] transform = data.getFloatArray("MATRIX");
            String nodeId = data.getString(GameProcessor.NODE_ID);
            int cs_type = data.getInt(GameProcessor.CS_TYPE);
            GameProcessor.this.mAliceMgr.aliceSetModelTransform(transform, nodeId, cs_type);
        }

        private void handleScale(Message msg) {
            // Unboxes the Float set by aliceScale. A missing value throws into handleMessage's
            // catch.
            float fscale = ((Float) msg.obj).floatValue();
            GameProcessor.this.mAliceMgr.aliceScale(fscale);
        }

        private void handleRotate(Message msg) {
            float[] xyz = (float[]) msg.obj;
            // Anything other than a three-element array is logged and skipped, so the engine is
            // never called with a short vector.
            if (xyz == null || xyz.length != 3) {
                XLog.e(GameProcessor.TAG, "param error");
            } else {
                GameProcessor.this.mAliceMgr.aliceRotate(xyz[0], xyz[1], xyz[2]);
            }
        }

        private void handleMove(Message msg) {
            float[] xyz = (float[]) msg.obj;
            // No length check here. The code relies on aliceMove always building a three-element
            // array.
            GameProcessor.this.mAliceMgr.aliceMove(xyz[0], xyz[1], xyz[2]);
        }

        private void handleOnGesture(Message msg) {
            float[] params = (float[]) msg.obj;
            // The gesture code travels as a float in slot 0 and is cast back to int. Small
            // integers survive this exactly, since a float holds every integer up to 2^24.
            GameProcessor.this.mAliceMgr.aliceOnGesture((int) params[0], params[1], params[2], params[3]);
        }

        private void handleParticleEmit(Message msg) {
            Bundle data = msg.getData();
            String nodeId = data.getString(GameProcessor.NODE_ID);
            boolean enable = data.getBoolean("ENABLE");
            GameProcessor.this.mAliceMgr.aliceParticleEmit(nodeId, enable);
        }

        private void handleTransformCV(Message msg) {
            GameProcessor.this.mAliceMgr.aliceTransformCoordCV((float[]) msg.obj);
        }

        private void handleTransformGL(Message msg) {
            GameProcessor.this.mAliceMgr.aliceTransformCoordGL((float[]) msg.obj);
        }

        private void handleTransformSlam(Message msg) {
            // A null matrix is skipped for SLAM only. The CV and GL handlers pass msg.obj on
            // without a check.
            if (msg.obj != null) {
                GameProcessor.this.mAliceMgr.aliceTransformSlam((float[]) msg.obj);
            }
        }

        private void handleOnJsEvent(Message msg) {
            Bundle data = msg.getData();
            String name = data.getString(GameProcessor.NAME);
            String extra = data.getString(GameProcessor.EXTRA);
            GameProcessor.this.mAliceMgr.aliceOnJsEvent(name, extra);
        }

        private void handleLoadNode(Message msg) {
            Bundle data = msg.getData();
            String nodeId = data.getString(GameProcessor.NODE_ID);
            String scenePath = data.getString(GameProcessor.SCENE_PATH);
            String animPath = data.getString(GameProcessor.ANIM_PATH);
            GameProcessor.this.mAliceMgr.aliceLoadNode(nodeId, scenePath, animPath);
        }

        private void handleRemoveTextureCache(Message msg) {
            String nodeId = (String) msg.obj;
            GameProcessor.this.mAliceMgr.aliceRemoveTextureCache(nodeId);
        }

        private void handleOnTrackChange(Message msg) {
            // The track mode travels in arg1, not in the Bundle.
            int trackMode = msg.arg1;
            GameProcessor.this.mAliceMgr.aliceOnTrackChange(trackMode);
        }

        private void handleSetMarkSize(Message msg) {
            int markSize = ((Integer) msg.obj).intValue();
            GameProcessor.this.mAliceMgr.aliceSetMarkerSize(markSize);
        }

        private void handle2DTransform(Message msg) {
            Bundle data = msg.getData();
            String nodeId = data.getString(GameProcessor.NODE_ID);
            float left = data.getFloat(GameProcessor.LEFT);
            float top = data.getFloat(GameProcessor.TOP);
            float right = data.getFloat(GameProcessor.RIGHT);
            float bottom = data.getFloat(GameProcessor.BOTTOM);
            boolean isMirror = data.getBoolean(GameProcessor.IS_MIRROR);
            GameProcessor.this.mAliceMgr.alice2DTransform(nodeId, left, top, right, bottom, isMirror);
        }

        private void handlePausePlayAnim(Message msg) {
            String nodeId = (String) msg.obj;
            GameProcessor.this.mAliceMgr.alicePausePlayAnim(nodeId);
        }

        private void handleStopPlayAnim(Message msg) {
            String nodeId = (String) msg.obj;
            GameProcessor.this.mAliceMgr.aliceStopPlayAnim(nodeId);
        }

        private void handleExecuteJsData(Message msg) {
            String jsdata = (String) msg.obj;
            GameProcessor.this.mAliceMgr.aliceExecuteJsData(jsdata);
        }

        private void handleRemoveResSearchPath(Message msg) {
            String path = (String) msg.obj;
            GameProcessor.this.mAliceMgr.aliceRemoveResSearchPath(path);
        }

        private void handleAddResSearchPath(Message msg) {
            String path = (String) msg.obj;
            GameProcessor.this.mAliceMgr.aliceAddResSearchPath(path);
        }

        private void handleSetNodeTexture(Message msg) {
            Bundle data = msg.getData();
            String nodeId = data.getString(GameProcessor.NODE_ID);
            String imagePath = data.getString(GameProcessor.IMAGE_PATH);
            // getInt returns 0 when the key is absent, so a missing part index selects part 0.
            int partId = data.getInt(GameProcessor.MESH_PART);
            GameProcessor.this.mAliceMgr.aliceSetNodeTexture(nodeId, imagePath, partId);
        }

        private void handlePlatformSetNodeBitmap(Message msg) {
            Bundle data = msg.getData();
            String nodeId = data.getString(GameProcessor.NODE_ID);
            // The Bitmap is carried as a Parcelable inside the Bundle. The plugin is created on
            // first use on this thread and rendered right after each new bitmap.
            Bitmap bitmap = (Bitmap) data.getParcelable(GameProcessor.BITMAP);
            if (GameProcessor.this.mBitmapNodePlugin == null) {
                GameProcessor.this.mBitmapNodePlugin = new BitmapNodePlugin(GameProcessor.this);
            }
            GameProcessor.this.mBitmapNodePlugin.setBitmap(nodeId, bitmap);
            GameProcessor.this.mBitmapNodePlugin.render();
        }

        private void handlePlatformSetNodeHtmlText(Message msg) {
            Bundle data = msg.getData();
            String nodeId = data.getString(GameProcessor.NODE_ID);
            String content = data.getString("CONTENT");
            ViewGroup rootView = (ViewGroup) msg.obj;
            // The plugin keeps the rootView from the first text message. Later rootViews in
            // msg.obj are ignored until handleStop clears the plugin.
            if (GameProcessor.this.mTextNodePlugin == null) {
                GameProcessor.this.mTextNodePlugin = new TextNodePlugin(rootView, GameProcessor.this);
            }
            GameProcessor.this.mTextNodePlugin.setText(nodeId, content);
            GameProcessor.this.mTextNodePlugin.render();
        }

        private void handleInitRealPlaneParam(Message msg) {
            Bundle data = msg.getData();
            float distance = data.getFloat(GameProcessor.DISTANCE);
            float[] matrix = data.getFloatArray(GameProcessor.MATRIX);
            GameProcessor.this.mAliceMgr.aliceInitRealPlaneParam(distance, matrix);
        }

        /**
         * Teardown order: pending draws are removed so the loop cannot fire again, then the node
         * plugins are released and cleared, then video and audio are released, and last the engine
         * is stopped with the optional observer.
         */
        private void handleStop(Message msg) {
            Observer observer = null;
            Ant3DBenchmark.putLong("video_render_", "engine_draw_stop", System.currentTimeMillis());
            Ant3DBenchmark.putLong("video_engine_", "engine_uninit_start", System.currentTimeMillis());
            long stoptime = System.currentTimeMillis();
            XLog.d(GameProcessor.TAG, "handleStop removeMsg Draw");
            // Stop runs on the render thread, so no draw is in progress. Removing the queued one
            // ends the self-rescheduling loop, including a draw queued just before this stop was
            // sent.
            GameProcessor.this.removeMsg(MSG_DRAW_FRAME);
            if (GameProcessor.this.mTextNodePlugin != null) {
                GameProcessor.this.mTextNodePlugin.release();
                GameProcessor.this.mTextNodePlugin = null;
            }
            if (GameProcessor.this.mBitmapNodePlugin != null) {
                GameProcessor.this.mBitmapNodePlugin.release();
                GameProcessor.this.mBitmapNodePlugin = null;
            }
            if (GameProcessor.this.mETPlugint != null) {
                GameProcessor.this.mETPlugint.release();
                GameProcessor.this.mETPlugint = null;
            }
            // These two managers are always built in the constructor, so they are dereferenced
            // without a check. Unlike the node plugins, they are released but not cleared.
            GameProcessor.this.mVideoPluginManager.removeDraw();
            GameProcessor.this.mVideoPluginManager.release();
            GameProcessor.this.mAudioPluginManager.release();
            // msg is null when uncaughtException calls this, and obj is null when
            // aliceDetachSurface sends a plain stop. In both cases aliceStop gets a null observer.
            if (msg != null && msg.obj != null) {
                observer = (Observer) msg.obj;
            }
            GameProcessor.this.mAliceMgr.aliceStop(observer);
            Ant3DBenchmark.putLong("video_engine_", "engine_uninit_end", System.currentTimeMillis());
            Ant3DBenchmark.reportEngine();
            Ant3DBenchmark.reportRender();
            long cost = System.currentTimeMillis() - stoptime;
            XLog.d(GameProcessor.TAG, "handleStop time = " + cost);
        }

        /**
         * The listener hears of a cancel when the engine is not playing or when a draw returns
         * false. In every case the next frame is queued, so the loop keeps ticking while idle
         * until a stop removes it.
         */
        private void handleDrawFrame() {
            if (GameProcessor.this.mAliceMgr.isPlaying()) {
                if (!implAliceDrawFrame() && GameProcessor.this.mGameRenderListener != null) {
                    GameProcessor.this.mGameRenderListener.onGameDrawCanceled();
                }
            } else if (GameProcessor.this.mGameRenderListener != null) {
                GameProcessor.this.mGameRenderListener.onGameDrawCanceled();
            }
            GameProcessor.this.aliceDrawFrame();
        }

        /**
         * Draws one engine frame and records timing. Example: a message queued at t=1000 starts at
         * 1037 and ends at 1050, giving sendTime 50 (delay plus queue wait) and drawTime 13. cost
         * covers only the engine call inside.
         */
        private boolean implAliceDrawFrame() {
            GameDrawTime.sGameFrameStart = System.currentTimeMillis();
            RenderLock.GAME_FRAME_INDEX++;
            Ant3DBenchmark.putLong("video_engine_", "engine_draw_begin", System.currentTimeMillis());
            if (RenderLock.GAME_FRAME_INDEX == 1) {
                Ant3DBenchmark.putLong("video_render_", "engine_draw_start", System.currentTimeMillis());
            }
            long cost = 0;
            boolean drawresult = false;
            // When render and game are not async, the engine draw holds SYNC_EGL_LOCK so it cannot
            // overlap other holders of that lock.
            if (RenderLock.asyncRenderAndGame()) {
                long gametime = System.currentTimeMillis();
                drawresult = GameProcessor.this.mAliceMgr.aliceDrawFrame();
                cost = System.currentTimeMillis() - gametime;
            } else {
                synchronized (RenderLock.SYNC_EGL_LOCK) {
                    long gametime = System.currentTimeMillis();
                    drawresult = GameProcessor.this.mAliceMgr.aliceDrawFrame();
                    cost = System.currentTimeMillis() - gametime;
                }
            }
            GameProcessor.this.mFPS.step();
            Ant3DBenchmark.putLong("video_engine_", "engine_draw_end", System.currentTimeMillis());
            if (RenderLock.GAME_FRAME_INDEX >= 1) {
                Ant3DBenchmark.recEngineRenderTime();
            }
            GameDrawTime.sGameFrameEnd = System.currentTimeMillis();
            long sendTime = GameDrawTime.sGameFrameEnd - GameDrawTime.sGameSend;
            long drawTime = GameDrawTime.sGameFrameEnd - GameDrawTime.sGameFrameStart;
            // The line is logged only when RenderTime judges drawTime long.
            if (RenderTime.printLongTime(drawTime)) {
                String tag = RenderTime.tag(GameProcessor.TAG);
                StringBuilder sb = new StringBuilder("sendTime = ");
                sb.append(sendTime);
                sb.append(" drawTime = ");
                sb.append(drawTime);
                sb.append(" frameIndex = ");
                sb.append(RenderLock.GAME_FRAME_INDEX);
                sb.append(" realTime = ");
                sb.append(cost);
                XLog.w(tag, sb.toString());
            }
            return drawresult;
        }

        private void handlePlayDefaultAnim(Message msg) {
            int index = msg.arg1;
            GameProcessor.this.mAliceMgr.alicePlayDefaultAnim(index);
        }

        private void handlePlayAnim(Message msg) {
            Bundle data = msg.getData();
            String animPath = data.getString(GameProcessor.NAME);
            int count = data.getInt(GameProcessor.REPEAT_COUNT);
            float speed = data.getFloat(GameProcessor.SPEED);
            GameProcessor.this.mAliceMgr.alicePlayAnim(animPath, count, speed);
        }

        /**
         * The engine resumes first, then the plugins' automatic resume. Each manager is
         * null-checked even though the constructor sets both.
         */
        private void handleResume() {
            GameProcessor.this.mAliceMgr.aliceResume();
            if (GameProcessor.this.mVideoPluginManager != null) {
                GameProcessor.this.mVideoPluginManager.autoResumeAll();
            }
            AudioPluginManager manager = GameProcessor.this.mAudioPluginManager;
            if (manager != null) {
                manager.autoResumeAll();
            }
        }

        /**
         * Mirrors handleResume: the engine pauses first, then video and audio auto-pause.
         */
        private void handlePause() {
            GameProcessor.this.mAliceMgr.alicePause();
            if (GameProcessor.this.mVideoPluginManager != null) {
                GameProcessor.this.mVideoPluginManager.autoPauseAll();
            }
            if (GameProcessor.this.mAudioPluginManager != null) {
                GameProcessor.this.mAudioPluginManager.autoPauseAll();
            }
        }

        /**
         * handleMessage catches every Throwable itself, so this is reached by failures outside it,
         * such as in Runnables posted to this handler. It stops the engine on the dying thread.
         * After that, checkHandler sees the thread is dead and refuses further sends.
         */
        @Override
        public void uncaughtException(Thread t, Throwable ex) {
            XLog.e(GameProcessor.TAG, "uncaughtException thread NAME:" + t.getName() + ", thread id:" + t.getId(), ex);
            handleStop(null);
        }

        /**
         * While mAliceMgr is null every message, including stop and detach, is logged and dropped.
         * Otherwise one message is dispatched, and any Throwable is logged so the looper survives
         * a bad message.
         */
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (GameProcessor.this.mAliceMgr == null) {
                XLog.e(GameProcessor.TAG, " handleMessage mAliceMgr is null", new Exception("warning"));
                return;
            }
            try {
                switch (what) {
                    case MSG_ATTACH_SURFACE:
                        handleAttachSurface(msg);
                        break;
                    case MSG_DETACH_SURFACE:
                        handleDetachSurface(msg.arg1 == 1);
                        break;
                    case MSG_START:
                        handleStart(msg);
                        break;
                    case MSG_STOP:
                        handleStop(msg);
                        break;
                    case MSG_DRAW_FRAME:
                        handleDrawFrame();
                        break;
                    case MSG_PAUSE:
                        handlePause();
                        break;
                    case MSG_RESUME:
                        handleResume();
                        break;
                    case MSG_PLAY_DEFAULT_ANIM:
                        handlePlayDefaultAnim(msg);
                        break;
                    case MSG_PLAY_ANIM:
                        handlePlayAnim(msg);
                        break;
                    case MSG_TRANSFORM_COORDCV:
                        handleTransformCV(msg);
                        break;
                    case MSG_TRANSFORM_COORDGL:
                        handleTransformGL(msg);
                        break;
                    case MSG_TRANSFORM_SLAM:
                        handleTransformSlam(msg);
                        break;
                    case MSG_SCALE:
                        handleScale(msg);
                        break;
                    case MSG_ROTATE:
                        handleRotate(msg);
                        break;
                    case MSG_MOVE:
                        handleMove(msg);
                        break;
                    case MSG_ON_GUSTURE:
                        handleOnGesture(msg);
                        break;
                    case MSG_ON_JS_EVENT:
                        handleOnJsEvent(msg);
                        break;
                    case MSG_ON_TRACK_CHANGE:
                        handleOnTrackChange(msg);
                        break;
                    case MSG_RESET_CAMERA:
                        handleResetCamera(msg);
                        break;
                    case MSG_SET_MODEL_TRANSFORM:
                        handleSetModelTransform(msg);
                        break;
                    case MSG_SET_MARKER_SIZE:
                        handleSetMarkSize(msg);
                        break;
                    case MSG_SET_2D_TRANSFROM:
                        handle2DTransform(msg);
                        break;
                    case MSG_PAUSE_PLAY_ANIM:
                        handlePausePlayAnim(msg);
                        break;
                    case MSG_STOP_PLAY_ANIM:
                        handleStopPlayAnim(msg);
                        break;
                    case MSG_REMOVE_TEXTURE:
                        handleRemoveTextureCache(msg);
                        break;
                    case MSG_PARTICLE_EMIT:
                        handleParticleEmit(msg);
                        break;
                    case MSG_LOAD_NODE:
                        handleLoadNode(msg);
                        break;
                    case MSG_RUN_JS_DATA:
                        handleExecuteJsData(msg);
                        break;
                    case MSG_SET_NODE_TEXTURE:
                        handleSetNodeTexture(msg);
                        break;
                    case MSG_SET_NODE_BITMAP:
                        handlePlatformSetNodeBitmap(msg);
                        break;
                    case MSG_SET_NODE_HTML_TEXT:
                        handlePlatformSetNodeHtmlText(msg);
                        break;
                    case MSG_ADD_RESSEARCH_PATH:
                        handleAddResSearchPath(msg);
                        break;
                    case MSG_REMOVE_RESSEARCH_PATH:
                        handleRemoveResSearchPath(msg);
                        break;
                    case MSG_INIT_REAL_PLANE_PARAM:
                        handleInitRealPlaneParam(msg);
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                XLog.e(GameProcessor.TAG, "handleMessage error, msg = " + msg, e);
            }
        }
    }

    /**
     * One reusable Runnable posted to the render thread to render the environment texture from the
     * latest camera source. source is written by the posting thread and read here.
     */
    public class PluginRenderEvent implements Runnable {
        public AtomicBoolean running;
        public TEXSource source;

        private PluginRenderEvent() {
            this.running = new AtomicBoolean(false);
        }

        @Override
        public void run() {
            try {
                // While running is true, onRenderCameraSource skips new sources instead of queuing
                // another render.
                this.running.set(true);
                // Rendering needs all three: a plugin, the plugin enabled, and a source. Otherwise
                // the run only toggles the flag.
                if (GameProcessor.this.mETPlugint != null && GameProcessor.this.mETPlugint.getEnable() && this.source != null) {
                    long renderStart = System.currentTimeMillis();
                    // Updating the input and rendering happen together under SHARED_TEX_LOCK, so
                    // no other holder of that lock sees the texture half updated.
                    synchronized (RenderLock.SHARED_TEX_LOCK) {
                        GameProcessor.this.mETPlugint.updateInputSource(this.source);
                        GameProcessor.this.mETPlugint.render();
                    }
                    long cost = System.currentTimeMillis() - renderStart;
                    if (RenderTime.printLongTime(cost)) {
                        XLog.d(GameProcessor.TAG, "PluginRenderEvent run time = " + cost);
                    }
                }
            } catch (Exception e) {
                XLog.e(GameProcessor.TAG, "PluginRenderEvent run exception", e);
            } finally {
                // Cleared in finally, so a failed render still lets the next camera source be
                // posted.
                this.running.set(false);
            }
        }
    }

    public Context getContext() {
        return this.mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setGameRenderListener(GameRenderListener gameRenderListener) {
        this.mGameRenderListener = gameRenderListener;
    }

    public Handler getRenderHandler() {
        return this.mRenderHandler;
    }

    /**
     * Creating the thread and handler under the class monitor keeps this from interleaving with
     * quit, which clears them under the same monitor. HandlerThread.getLooper blocks until the new
     * thread's looper is ready, so the handler and video manager both get a live looper.
     */
    public GameProcessor() {
        long startTime = System.currentTimeMillis();
        XLog.d(TAG, "create AR3D_GameThread start");
        synchronized (GameProcessor.class) {
            this.mRenderThread = new HandlerThread("AR3D_GameThread");
            this.mRenderThread.start();
            this.mRenderHandler = new AliceHandler(this.mRenderThread.getLooper());
        }
        this.mVideoPluginManager = new VideoPluginManager(this, this.mRenderThread.getLooper());
        this.mAudioPluginManager = new AudioPluginManager(this);
        this.mAliceMgr = new AliceManager();
        long cost = System.currentTimeMillis() - startTime;
        XLog.d(TAG, "AR3D_GameThread prepared. time = " + cost);
    }

    /**
     * Clamps to the range 20 to 80 ms. For example, 10 becomes 20, 100 becomes 80 and 50 stays 50.
     */
    public void setFPSTime(int fpstime) {
        this.mFPSTime = fpstime;
        this.mFPSTime = Math.max(20, this.mFPSTime);
        this.mFPSTime = Math.min(80, this.mFPSTime);
    }

    /**
     * True only when the handler and thread exist, the thread is alive and the handler has a
     * looper. A failure is logged with a stack and the message code.
     */
    private boolean checkHandler(int type) {
        boolean suc = this.mRenderHandler != null && this.mRenderThread != null && this.mRenderThread.isAlive() && this.mRenderHandler.getLooper() != null;
        if (!suc) {
            XLog.e(TAG, "checkHandler, has quit, what = " + type, new Exception(" warn exception"), false);
        }
        return suc;
    }

    /**
     * Returns false without sending once the thread has quit or died. Callers such as aliceStop
     * and aliceDetachSurface rely on that result.
     */
    private synchronized boolean sendMsg(int type) {
        boolean result;
        result = false;
        if (checkHandler(type)) {
            Handler handler = this.mRenderHandler;
            result = handler.sendEmptyMessage(type);
        }
        return result;
    }

    /**
     * Delayed variant, used by alicePause to hold back MSG_PAUSE.
     */
    private boolean sendMsg(int what, long delay) {
        boolean result = false;
        if (checkHandler(what)) {
            result = this.mRenderHandler.sendEmptyMessageDelayed(what, delay);
        }
        return result;
    }

    private synchronized boolean sendMsg(Message msg) {
        boolean result = false;
        // -100 only labels the log line when msg is null.
        int what = -100;
        if (msg != null) {
            what = msg.what;
        }
        if (!checkHandler(what)) {
            return false;
        }
        Handler handler = this.mRenderHandler;
        if (handler.sendMessage(msg)) {
            result = true;
        }
        return result;
    }

    /**
     * Drops queued messages of this code only. A handler already running is not affected.
     */
    private synchronized void removeMsg(int type) {
        if (checkHandler(type)) {
            this.mRenderHandler.removeMessages(type);
        }
    }

    /**
     * The Surface goes in the Bundle and the Context in obj. Both are read by handleAttachSurface,
     * which also installs the crash handler.
     */
    public void aliceAttachSurface(Context context, Surface surface) {
        XLog.d(TAG, "aliceAttachSurface");
        Message msg = Message.obtain();
        msg.what = MSG_ATTACH_SURFACE;
        msg.obj = context;
        Bundle data = new Bundle();
        data.putParcelable("Surface", surface);
        msg.setData(data);
        sendMsg(msg);
    }

    public void aliceDetachSurface(boolean needQuit) {
        // Defaults needLock to true, which makes the render thread quit after detaching.
        aliceDetachSurface(needQuit, true);
    }

    /**
     * Queues a stop, then a detach. The queue runs them in that order, so the engine stops before
     * the surface goes. The caller blocks only when needQuit is set and both sends succeeded, and
     * then for at most 6000 ms.
     */
    public void aliceDetachSurface(boolean needQuit, boolean needLock) {
        XLog.d(TAG, "aliceDetachSurface method start");
        XLog.d(TAG, "aliceDetachSurface removeMsg Draw");
        removeMsg(MSG_DRAW_FRAME);
        boolean stop = sendMsg(MSG_STOP);
        Message msg = Message.obtain();
        msg.what = MSG_DETACH_SURFACE;
        // handleDetachSurface reads arg1 == 1 as its quit flag.
        msg.arg1 = needLock ? 1 : 0;
        boolean detach = sendMsg(msg);
        XLog.d(TAG, "aliceDetachSurface stop = " + stop + " release  = " + detach + " wait = " + needQuit + " doRelease = " + needLock);
        if (stop && detach && needQuit) {
            try {
                // A timeout or interrupt only ends the wait, so the method returns whether or not
                // the render thread has finished.
                this.mReleaseLatch.await(6000L, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                XLog.e(TAG, "aliceDetachSurface timeout", e);
            }
        }
        XLog.d(TAG, "aliceDetachSurface method end");
    }

    public void aliceStart(Bundle bundle) {
        XLog.d(TAG, "aliceStart method start");
        Message msg = Message.obtain();
        msg.what = MSG_START;
        msg.setData(bundle);
        sendMsg(msg);
        XLog.d(TAG, "aliceStart method end");
    }

    /**
     * Removes queued draws here and again in handleStop, which also catches a draw re-queued while
     * this stop waits.
     */
    public void aliceStop(Observer ob) {
        XLog.d(TAG, "aliceStop method start");
        XLog.d(TAG, "aliceStop removeMsg Draw");
        removeMsg(MSG_DRAW_FRAME);
        Message msg = Message.obtain();
        msg.what = MSG_STOP;
        msg.obj = ob;
        boolean releaseresult = sendMsg(msg);
        XLog.d(TAG, "javaStopAlice success = " + releaseresult + " observer = " + ob);
        // When the thread is already gone, the observer is told right away with (null, true)
        // instead of waiting on a stop that will never run.
        if (!releaseresult && ob != null) {
            XLog.d(TAG, "javaStopAlice alreadyStoped");
            ob.update(null, true);
        }
        XLog.d(TAG, "aliceStop method end");
    }

    /**
     * Keeps at most one draw queued by removing any pending one before posting the next mFPSTime
     * ms ahead. sGameSend stamps the queue time that implAliceDrawFrame turns into sendTime.
     * Unlike the sendMsg paths, it posts straight to mRenderHandler.
     */
    public void aliceDrawFrame() {
        GameDrawTime.sGameSend = System.currentTimeMillis();
        removeMsg(MSG_DRAW_FRAME);
        boolean succ = this.mRenderHandler.sendEmptyMessageDelayed(MSG_DRAW_FRAME, this.mFPSTime);
        if (!succ) {
            XLog.d(TAG, "aliceDrawFrame sendmsg failed");
        }
    }

    /**
     * An immediate draw runs first, and the pause itself waits 400 ms. Example: calling
     * aliceResume 200 ms later removes the pending pause, so the engine never pauses and only the
     * resume runs.
     */
    public void alicePause() {
        XLog.d(TAG, "alicePause method start");
        sendMsg(MSG_DRAW_FRAME);
        sendMsg(MSG_PAUSE, 400L);
        XLog.d(TAG, "alicePause method end");
    }

    public void aliceResume() {
        XLog.d(TAG, "aliceResume method start");
        // Cancels a pause that alicePause queued but that has not run yet.
        removeMsg(MSG_PAUSE);
        sendMsg(MSG_RESUME);
        XLog.d(TAG, "aliceResume method end");
    }

    public void alicePlayDefaultAnim(int animIndex) {
        Message msg = Message.obtain();
        msg.what = MSG_PLAY_DEFAULT_ANIM;
        msg.arg1 = animIndex;
        sendMsg(msg);
    }

    public void alicePlayAnim(String animPath, int count, float speed) {
        Message msg = Message.obtain();
        msg.what = MSG_PLAY_ANIM;
        Bundle data = new Bundle();
        data.putString(NAME, animPath);
        data.putInt(REPEAT_COUNT, count);
        data.putFloat(SPEED, speed);
        msg.setData(data);
        sendMsg(msg);
    }

    public void aliceTransformCV(float[] matrix) {
        Message msg = Message.obtain();
        msg.what = MSG_TRANSFORM_COORDCV;
        msg.obj = matrix;
        sendMsg(msg);
    }

    public void aliceTransformGL(float[] matrix) {
        Message msg = Message.obtain();
        msg.what = MSG_TRANSFORM_COORDGL;
        msg.obj = matrix;
        sendMsg(msg);
    }

    public void aliceTransformSlam(float[] matrix) {
        Message msg = Message.obtain();
        msg.what = MSG_TRANSFORM_SLAM;
        msg.obj = matrix;
        sendMsg(msg);
    }

    public void aliceScale(float scale) {
        Message msg = Message.obtain();
        msg.what = MSG_SCALE;
        msg.obj = Float.valueOf(scale);
        sendMsg(msg);
    }

    public void aliceRotate(float x, float y, float z) {
        Message msg = Message.obtain();
        msg.what = MSG_ROTATE;
        msg.obj = new float[]{x, y, z};
        sendMsg(msg);
    }

    public void aliceMove(float x, float y, float z) {
        Message msg = Message.obtain();
        msg.what = MSG_MOVE;
        msg.obj = new float[]{x, y, z};
        sendMsg(msg);
    }

    /**
     * This and the other get* methods run on the caller's thread, outside the render queue. When
     * the manager is missing they return a fixed fallback: null, false, 0, 0.1f or 1.0f depending
     * on the method.
     */
    public float[] aliceHitPlane(int w, int h, int dragmode, float startx, float starty, float scale, float[] matrix) {
        if (checkAManger()) {
            return this.mAliceMgr.aliceHitPlane(w, h, dragmode, startx, starty, scale, matrix);
        }
        return null;
    }

    public float[] getAliceMirrorMatrix(float[] matrix) {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceMirrorMatrix(matrix);
        }
        return null;
    }

    public float[] getAliceCurrentMatrix() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceCurrentMatrix();
        }
        return null;
    }

    public void aliceOnGesture(int gesture, float total, float delta, float velocity) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_GUSTURE;
        // The int gesture code is widened into the float array, and handleOnGesture casts it back.
        msg.obj = new float[]{gesture, total, delta, velocity};
        sendMsg(msg);
    }

    public String getAliceProperty(String key, String defaultValue) {
        if (checkAManger()) {
            return this.mAliceMgr.getProperty(key, defaultValue);
        }
        return null;
    }

    public float[] getAliceCurrentRotation() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceCurrentRotation();
        }
        return null;
    }

    public boolean getAliceIsPlaying() {
        return checkAManger() && this.mAliceMgr.isPlaying();
    }

    public boolean getAliceIsShowing() {
        return checkAManger() && this.mAliceMgr.isShowing();
    }

    public float getAliceDefModelSize() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceDefModelSize();
        }
        return 0.0f;
    }

    public float getAliceDefCamDistance() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceDefCamDistance();
        }
        return 0.1f;
    }

    public String getAliceDefaultModelId() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceDefaultModelId();
        }
        return null;
    }

    public String getAliceFullPath(String aPath) {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceFullPath(aPath);
        }
        return null;
    }

    public long getAliceEngineFPS() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceEngineFPS();
        }
        return 0L;
    }

    public boolean getAliceModelVisible(float threshold) {
        return checkAManger() && this.mAliceMgr.getAliceModelVisible(threshold);
    }

    public String[] getAliceFaceTrackNodes() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceFaceTrackNodes();
        }
        return null;
    }

    public boolean getAliceIsNodeVisiableInScreen(String nodeId) {
        return checkAManger() && this.mAliceMgr.getAliceIsNodeVisiableInScreen(nodeId);
    }

    public int[] getAliceTextureByNode(String nodeId) {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceTextureByNode(nodeId);
        }
        return null;
    }

    public String getAlieNodePick(float x, float y) {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceNodePick(x, y);
        }
        return null;
    }

    public float getAliceMarkerSize() {
        if (checkAManger()) {
            return this.mAliceMgr.getAliceMarkerSize();
        }
        return 1.0f;
    }

    public void aliceOnJsEvent(String name, String eventData) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_JS_EVENT;
        Bundle data = new Bundle();
        data.putString(NAME, name);
        data.putString(EXTRA, eventData);
        msg.setData(data);
        sendMsg(msg);
    }

    public void aliceOnTrackChange(int trackMode) {
        Message msg = Message.obtain();
        msg.what = MSG_ON_TRACK_CHANGE;
        msg.arg1 = trackMode;
        sendMsg(msg);
    }

    public void aliceResetCamera(boolean enable) {
        Message msg = Message.obtain();
        msg.what = MSG_RESET_CAMERA;
        msg.obj = Boolean.valueOf(enable);
        sendMsg(msg);
    }

    /**
     * modelID is stored under NODE_ID, which handleSetModelTransform reads as the node id.
     */
    public void aliceSetModelTransform(String modelID, float[] matrix, int csType) {
        Message msg = Message.obtain();
        msg.what = MSG_SET_MODEL_TRANSFORM;
        Bundle bundle = new Bundle();
        bundle.putFloatArray("MATRIX", matrix);
        bundle.putString(NODE_ID, modelID);
        bundle.putInt(CS_TYPE, csType);
        msg.setData(bundle);
        sendMsg(msg);
    }

    public void aliceSetMarkerSize(int markSize) {
        Message msg = Message.obtain();
        msg.what = MSG_SET_MARKER_SIZE;
        msg.obj = Integer.valueOf(markSize);
        sendMsg(msg);
    }

    public void alice2DTransform(String nodeId, float left, float top, float right, float bottom, boolean isMirror) {
        Message msg = Message.obtain();
        msg.what = MSG_SET_2D_TRANSFROM;
        Bundle bundle = new Bundle();
        bundle.putString(NODE_ID, nodeId);
        bundle.putFloat(LEFT, left);
        bundle.putFloat(TOP, top);
        bundle.putFloat(RIGHT, right);
        bundle.putFloat(BOTTOM, bottom);
        bundle.putBoolean(IS_MIRROR, isMirror);
        msg.setData(bundle);
        sendMsg(msg);
    }

    public void alicePausePlayAnim(String nodeId) {
        Message msg = Message.obtain();
        msg.what = MSG_PAUSE_PLAY_ANIM;
        msg.obj = nodeId;
        sendMsg(msg);
    }

    public void aliceStopPlayAnim(String nodeId) {
        Message msg = Message.obtain();
        msg.what = MSG_STOP_PLAY_ANIM;
        msg.obj = nodeId;
        sendMsg(msg);
    }

    public void aliceRemoveTextureCache(String path) {
        Message msg = Message.obtain();
        msg.what = MSG_REMOVE_TEXTURE;
        msg.obj = path;
        sendMsg(msg);
    }

    public void aliceParticleEmit(String nodeId, boolean enable) {
        Message msg = Message.obtain();
        msg.what = MSG_PARTICLE_EMIT;
        Bundle bundle = new Bundle();
        bundle.putString(NODE_ID, nodeId);
        bundle.putBoolean("ENABLE", enable);
        msg.setData(bundle);
        sendMsg(msg);
    }

    /**
     * The first argument goes under NODE_ID, which handleLoadNode passes to the engine as the node
     * id.
     */
    public void aliceLoadNode(String modelPath, String scenePath, String animPath) {
        Message msg = Message.obtain();
        msg.what = MSG_LOAD_NODE;
        Bundle bundle = new Bundle();
        bundle.putString(NODE_ID, modelPath);
        bundle.putString(SCENE_PATH, scenePath);
        bundle.putString(ANIM_PATH, animPath);
        msg.setData(bundle);
        sendMsg(msg);
    }

    public void aliceExecuteJsData(String jsData) {
        Message msg = Message.obtain();
        msg.what = MSG_RUN_JS_DATA;
        msg.obj = jsData;
        sendMsg(msg);
    }

    public void aliceSetNodeTexture(String nodeId, String imagePath, int partIndex) {
        Message message = Message.obtain();
        message.what = MSG_SET_NODE_TEXTURE;
        Bundle data = new Bundle();
        data.putString(NODE_ID, nodeId);
        data.putString(IMAGE_PATH, imagePath);
        data.putInt(MESH_PART, partIndex);
        message.setData(data);
        sendMsg(message);
    }

    /**
     * The bitmap is placed in the Bundle as a Parcelable. handlePlatformSetNodeBitmap reads it and
     * draws it through BitmapNodePlugin on the render thread.
     */
    public void platformSetNodeBitmap(String nodeId, Bitmap bitmap) {
        Message msg = Message.obtain();
        msg.what = MSG_SET_NODE_BITMAP;
        Bundle data = new Bundle();
        data.putString(NODE_ID, nodeId);
        data.putParcelable(BITMAP, bitmap);
        msg.setData(data);
        sendMsg(msg);
    }

    /**
     * rootView only matters for the first text message after start or stop, when the text plugin
     * is created.
     */
    public void platformSetNodeText(ViewGroup rootView, String nodeId, String htmlText) {
        Message msg = Message.obtain();
        msg.what = MSG_SET_NODE_HTML_TEXT;
        msg.obj = rootView;
        Bundle data = new Bundle();
        data.putString(NODE_ID, nodeId);
        data.putString("CONTENT", htmlText);
        msg.setData(data);
        sendMsg(msg);
    }

    public void aliceAddResSearchPath(String path) {
        Message msg = Message.obtain();
        msg.what = MSG_ADD_RESSEARCH_PATH;
        msg.obj = path;
        sendMsg(msg);
    }

    public void aliceRemoveResSearchPath(String path) {
        Message msg = Message.obtain();
        msg.what = MSG_REMOVE_RESSEARCH_PATH;
        msg.obj = path;
        sendMsg(msg);
    }

    /**
     * Calls the manager directly on the caller's thread instead of queuing, and skips the call
     * when the manager is null.
     */
    public void directSetEnvironmentTexturingUpdate(String nodeId, boolean enable) {
        if (this.mAliceMgr != null) {
            this.mAliceMgr.aliceSetEnvironmentTexturingUpdate(nodeId, enable);
        }
    }

    public void aliceInitRealPlaneParam(float distance, float[] matrix) {
        Message msg = Message.obtain();
        msg.what = MSG_INIT_REAL_PLANE_PARAM;
        Bundle bundle = new Bundle();
        bundle.putFloat(DISTANCE, distance);
        bundle.putFloatArray(MATRIX, matrix);
        msg.setData(bundle);
        sendMsg(msg);
    }

    /**
     * These synchronized methods share the instance monitor with sendMsg(int), sendMsg(Message)
     * and removeMsg, so they never run at the same moment as those.
     */
    public synchronized void aliceShareEGLContext() {
        XLog.d(TAG, "aliceShareEGLContext");
        AliceManager.shareEGLContext();
    }

    /**
     * Sets the callback on the caller's thread. Nothing is queued, so it takes effect at once
     * relative to later engine calls.
     */
    public synchronized void syncSetAliceAnt3DCallBack(IGameListener listener) {
        if (checkAManger()) {
            this.mAliceMgr.setAnt3DCallBack(listener);
        }
    }

    public synchronized void syncSetCameraResetCallBack(ICameraResetListener listener) {
        if (checkAManger()) {
            this.mAliceMgr.setCameraResetCallBack(listener);
        }
    }

    public synchronized void syncSetJSSupport(IJSSupport iJSSupport) {
        if (checkAManger()) {
            this.mAliceMgr.setJSSupport(iJSSupport);
        }
    }

    /**
     * Each video and audio forwarder skips a missing manager and logs any Throwable instead of
     * passing it to the caller.
     */
    public void javaPlayVideo(String nodeId) {
        try {
            if (this.mVideoPluginManager != null) {
                this.mVideoPluginManager.playVideo(nodeId);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaPauseVideo(String nodeId) {
        try {
            if (this.mVideoPluginManager != null) {
                this.mVideoPluginManager.pauseVideo(nodeId);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaStopVideo(String nodeId) {
        try {
            if (this.mVideoPluginManager != null) {
                this.mVideoPluginManager.stopVideo(nodeId);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaSetVideo(String nodeId, String videoPath, int offset, String param) {
        try {
            if (this.mVideoPluginManager != null) {
                this.mVideoPluginManager.setVideo(nodeId, videoPath, offset, param);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaPlayAudio(String audioId) {
        try {
            if (this.mAudioPluginManager != null) {
                this.mAudioPluginManager.play(audioId);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaPauseAudio(String nodeId) {
        try {
            if (this.mAudioPluginManager != null) {
                this.mAudioPluginManager.pause(nodeId);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaStopAudio(String nodeId) {
        try {
            if (this.mAudioPluginManager != null) {
                this.mAudioPluginManager.stop(nodeId);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaSetAudio(String nodeId, String options) {
        try {
            if (this.mAudioPluginManager != null) {
                this.mAudioPluginManager.setAudio(nodeId, options);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaStopAllAudio() {
        try {
            if (this.mAudioPluginManager != null) {
                this.mAudioPluginManager.stopAll();
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void setAudioVolume(float volume) {
        try {
            if (this.mAudioPluginManager != null) {
                this.mAudioPluginManager.setVolume(volume);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaDoClickInPlane(float x, float y) {
        try {
            if (this.mTracker != null) {
                this.mTracker.processScreenClick(x, y);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public synchronized void setTrackerCallBack(TrackProcessor tracker) {
        this.mTracker = tracker;
    }

    /**
     * Switches pose detection on the shared RecognitionInstance. Unlike its neighbours, it has no
     * catch, so failures reach the caller.
     */
    public void javaEnablePoseDetect(boolean enable) {
        if (enable) {
            RecognitionInstance.getInstance().startPoseDetect();
        } else {
            RecognitionInstance.getInstance().stopPoseDetect();
        }
    }

    /**
     * On failure these pose, gesture and smile queries return a fixed fallback: 0.0 for scores,
     * "NotSupport" for status, "{}" for the gesture result.
     */
    public double javaGetPoseScore(int poseId) {
        try {
            return RecognitionInstance.getInstance().poseScore(poseId);
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return 0.0d;
        }
    }

    public String javaGetPoseStatus() {
        try {
            return RecognitionInstance.getInstance().getPoseStatus();
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return "NotSupport";
        }
    }

    /**
     * Returns the recognizer's result directly, with no catch around it.
     */
    public boolean javaSwitchGestureTrack(String name, boolean enable) {
        return RecognitionInstance.getInstance().gestureTrack(name, enable);
    }

    public void javaEnableGestureDetect(boolean enable) {
        try {
            if (enable) {
                RecognitionInstance.getInstance().startGestureDetect();
            } else {
                RecognitionInstance.getInstance().stopGestureDetect();
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public double javaGetGestureScore(String name) {
        try {
            return RecognitionInstance.getInstance().gestureScore(name);
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return 0.0d;
        }
    }

    public String javaGetGestureStatus() {
        try {
            return RecognitionInstance.getInstance().getGestureStatus();
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return "NotSupport";
        }
    }

    public String javaGetGestureResult() {
        try {
            return RecognitionInstance.getInstance().getGestureResult();
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return "{}";
        }
    }

    /**
     * Enabling registers this processor as the IDetectListener, so smile events arrive in
     * onDetectEvent.
     */
    public void javaEnableSmileDetect(boolean enable) {
        try {
            if (enable) {
                RecognitionInstance.getInstance().startSmileDetect(this);
            } else {
                RecognitionInstance.getInstance().stopSmileDetect();
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    /**
     * Detection events are queued as MSG_ON_JS_EVENT, so the engine sees them on the render thread
     * in order with other messages.
     */
    @Override
    public void onDetectEvent(String event, String attr) {
        aliceOnJsEvent(event, attr);
    }

    public String javaGetSmileStatus() {
        try {
            return RecognitionInstance.getInstance().getSmileStatus();
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return "NotSupport";
        }
    }

    /**
     * Without a tracker, or on any failure, the answer is "NotSupport".
     */
    public String javaGetFaceStatus() {
        try {
            if (this.mTracker != null) {
                return this.mTracker.supportFaceTrack();
            }
            return "NotSupport";
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return "NotSupport";
        }
    }

    public void javaEnableFaceTrack(boolean enable) {
        try {
            if (this.mTracker != null) {
                this.mTracker.enableFaceTrack(enable);
            } else {
                XLog.e(TAG, "mTracker null");
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaEnableFaceBeauty(boolean enable) {
        try {
            XLog.d(TAG, "javaEnableFaceBeauty enable = " + enable);
            if (this.mGameRenderListener != null) {
                this.mGameRenderListener.onJsEnableBeauty(enable);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaEnableFilter(boolean enable) {
        try {
            XLog.d(TAG, "javaEnableFilter enable = " + enable);
            if (this.mGameRenderListener != null) {
                this.mGameRenderListener.onJsEnableFilter(enable);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaSetFaceBeautyLevel(double level) {
        try {
            XLog.d(TAG, "javaSetFaceBeautyLevel level = " + level);
            if (this.mGameRenderListener != null) {
                this.mGameRenderListener.onJsSetBeautyLevel(level);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    public void javaSetFilter(String path) {
        try {
            XLog.d(TAG, "javaSetFilter enable = " + path);
            if (this.mGameRenderListener != null) {
                this.mGameRenderListener.onJsSetFilterPath(path);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    /**
     * -1.0 means no heading is available, either because there is no tracker or because the call
     * failed.
     */
    public double javaDeviceHeading(boolean trueHeading) {
        try {
            XLog.d(TAG, "javaDeviceHeading trueHeading = " + trueHeading);
            if (this.mTracker != null) {
                return this.mTracker.deviceHeading(trueHeading);
            }
            return -1.0d;
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
            return -1.0d;
        }
    }

    public void javaDeviceVibrate(int ms) {
        try {
            XLog.d(TAG, "javaDeviceVibrate level = " + ms);
            if (this.mTracker != null) {
                this.mTracker.deviceVibrator(ms);
            }
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }

    /**
     * Logs a stack trace when the manager is missing, so the calling site of a premature or late
     * call shows in the log.
     */
    private boolean checkAManger() {
        if (this.mAliceMgr == null) {
            XLog.e(TAG, "checkAManger", new Exception("warning exception"));
            return false;
        }
        return true;
    }

    /**
     * Queues two messages in order: the engine's track change, then a JS event whose data is built
     * as JSON. For example, mode 2 gives {"mode":2}.
     */
    public void onTrackChange(int mode) {
        aliceOnTrackChange(mode);
        aliceOnJsEvent("onTrackModeChanged", "{\"mode\":" + mode + "}");
    }

    /**
     * Called on the render thread from handleDetachSurface. quitSafely lets messages already due
     * run and discards delayed ones. The finally block clears the handler, thread, context and
     * singleton even if quitting fails.
     */
    private void quit() {
        synchronized (GameProcessor.class) {
            try {
                try {
                    this.mRenderThread.getLooper().quitSafely();
                    XLog.d(TAG, "thread quit");
                } catch (Exception e) {
                    XLog.e(TAG, "looper quit", e);
                }
            } finally {
                this.mRenderHandler = null;
                this.mRenderThread = null;
                this.mContext = null;
                instance = null;
                XLog.d(TAG, "quit over");
            }
        }
    }

    /**
     * Builds the processor, and with it the render thread, on first call. After quit clears
     * instance, the next call builds a new one.
     */
    public static synchronized GameProcessor getInstance() {
        GameProcessor gameProcessor;
        synchronized (GameProcessor.class) {
            if (instance == null) {
                instance = new GameProcessor();
            }
            gameProcessor = instance;
        }
        return gameProcessor;
    }

    /**
     * Only the newest camera source is rendered. If two arrive before the render thread runs, the
     * second call removes the queued event, replaces source and posts again, giving one render. A
     * render already running makes the call return without queuing.
     */
    public void onRenderCameraSource(TEXSource source) {
        if (this.mETPlugint != null && this.mETPlugint.getEnable()) {
            if (this.mPluginRenderEvent.running.get()) {
                XLog.w(TAG, "onRenderCameraSource running");
                return;
            }
            this.mRenderHandler.removeCallbacks(this.mPluginRenderEvent);
            this.mPluginRenderEvent.source = source;
            this.mRenderHandler.post(this.mPluginRenderEvent);
        }
    }

    /**
     * A null or empty array returns before the plugin is created. Otherwise the plugin is created
     * on this thread if needed, and the node switch is posted to the render thread so it lands
     * between renders. If the handler is null the post is skipped, post stays false, and the nodes
     * are not changed.
     */
    public void javaSetEnvironmentTexturing(final String[] array, final boolean value) {
        try {
            XLog.d(TAG, "javaSetEnvironmentTexturing");
            if (array == null || array.length == 0) {
                return;
            }
            if (this.mETPlugint == null) {
                this.mETPlugint = new EnvironmentTexturePlugin(this);
            }
            boolean post = false;
            if (this.mRenderHandler != null) {
                post = this.mRenderHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (GameProcessor.this.mETPlugint != null) {
                            GameProcessor.this.mETPlugint.setNodesEnable(array, value);
                        }
                    }
                });
            }
            XLog.d(TAG, "javaSetEnvironmentTexturing nodes = " + Arrays.toString(array) + " enbale = " + value + " postSuccess = " + post + " mRenderHandler = " + this.mRenderHandler);
        } catch (Throwable e) {
            XLog.e(TAG, "jni to java exception", e);
        }
    }
}

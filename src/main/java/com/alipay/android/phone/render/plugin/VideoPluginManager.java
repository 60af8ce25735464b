/*
 * Manages one VideoPlugin per scene node for the game processor. setVideo schedules a VideoSetTask
 * after 100 ms and blocks on mVideoSetLock. That task resolves the node texture and video path,
 * creates or reuses the plugin, and queues MSG_SET_SURFACE then MSG_INIT_VIDEO. Play, pause and
 * stop calls queue node ids, and SurfaceTexture frame callbacks are turned into draw messages for
 * the owning plugin. autoPauseAll and autoResumeAll post a PRTask, and plugin completion is
 * forwarded to the game as a JS event.
 */
package com.alipay.android.phone.render.plugin;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaVideoService;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.wallet.ant3d.widget.IndependentState;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All player and GL work runs on mVideoPlayHandler's looper. mPlugins maps node ids to plugins.
 * mTexturePlugins maps SurfaceTextures to plugins so frame callbacks reach the right plugin.
 */
public class VideoPluginManager implements SurfaceTexture.OnFrameAvailableListener, VideoPlugin.OnCompleteListener {

    public final String TAG = "VideoPluginManager";

    /**
     * Supplies node textures, resolved paths and the playing state, and receives completion
     * events.
     */
    public GameProcessor mGameProcessor;

    /**
     * Both maps are guarded by synchronizing on mPlugins, since the task thread, the handler
     * thread and frame callbacks touch them.
     */
    public HashMap<String, VideoPlugin> mPlugins = new HashMap<String, VideoPlugin>();
    public HashMap<SurfaceTexture, VideoPlugin> mTexturePlugins = new HashMap<SurfaceTexture, VideoPlugin>();
    public VideoPlayHandler mVideoPlayHandler;

    /**
     * setVideo waits on this monitor; VideoSetTask notifies it and keeps holding it for its whole
     * setup.
     */
    public final Object mVideoSetLock = new Object();

    /**
     * SET_SURFACE, INIT_VIDEO and FRAME_AVAILABLE carry a VideoPlugin as obj, while PLAY, PAUSE
     * and STOP carry a node id string.
     */
    public static final int MSG_SET_SURFACE = 1;
    public static final int MSG_INIT_VIDEO = 2;
    public static final int MSG_PLAY_VIDEO = 3;
    public static final int MSG_PAUSE_VIDEO = 4;
    public static final int MSG_STOP_VIDEO = 5;
    public static final int MSG_FRAME_AVAILABLE = 6;

    /**
     * Every message is handled on the given looper's thread, which must have an EGL context
     * current when MSG_SET_SURFACE arrives, because prepareSurface builds from that context.
     */
    public VideoPluginManager(GameProcessor processor, Looper mVideoPlayLooper) {
        mGameProcessor = processor;
        mVideoPlayHandler = new VideoPlayHandler(mVideoPlayLooper);
    }

    public class VideoPlayHandler extends Handler {

        public VideoPlayHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlugin plugin = null;
            Object obj = msg.obj;
            switch (msg.what) {
                case MSG_SET_SURFACE:
                    if (null != obj && obj instanceof VideoPlugin) {
                        plugin = (VideoPlugin) obj;
                        // prepareSurface returns the same texture on repeat calls, so this put
                        // just refreshes the same entry.
                        SurfaceTexture texture = plugin.prepareSurface(VideoPluginManager.this);
                        synchronized (mPlugins) {
                            mTexturePlugins.put(texture, plugin);
                        }
                    }
                    break;
                case MSG_INIT_VIDEO:
                    XLog.d(TAG, "handle init video");
                    if (null != obj && obj instanceof VideoPlugin) {
                        plugin = (VideoPlugin) obj;
                        plugin.initPlayer(msg.arg1);
                    }
                    break;
                case MSG_PLAY_VIDEO:
                    XLog.d(TAG, "handle play video");
                    // An unknown node id yields null, and the request is dropped.
                    plugin = getPlugin((String) obj);
                    if (null != plugin) {
                        plugin.play();
                    }
                    break;
                case MSG_PAUSE_VIDEO:
                    XLog.d(TAG, "handle pause video");
                    plugin = getPlugin((String) obj);
                    if (null != plugin) {
                        plugin.pause();
                    }
                    break;
                case MSG_STOP_VIDEO:
                    XLog.d(TAG, "handle stop video");
                    plugin = getPlugin((String) obj);
                    if (null != plugin) {
                        plugin.stop();
                    }
                    break;
                case MSG_FRAME_AVAILABLE:
                    // A frame from a texture not yet in mTexturePlugins arrives with a null obj and is
                    // skipped here.
                    if (null != obj && obj instanceof VideoPlugin) {
                        plugin = (VideoPlugin) obj;
                        plugin.drawFrame();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private VideoPlugin getPlugin(String nodeId) {
        synchronized (mPlugins) {
            return mPlugins.get(nodeId);
        }
    }

    /**
     * Logs with a stack trace when no handler is usable, so callers can tell where messages were
     * lost.
     */
    private boolean checkHandler() {
        boolean success = mVideoPlayHandler != null && mVideoPlayHandler.getLooper() != null;
        if (!success) {
            XLog.e(TAG, "checkHandler unavailable", new Exception(" warn exception"));
        }
        return success;
    }

    private synchronized void removeMsg(int what) {
        if (checkHandler()) {
            XLog.i(TAG, "removeMessages what: " + what);
            mVideoPlayHandler.removeMessages(what);
        }
    }

    /**
     * Returns false when no handler is usable or the queue refuses the message.
     */
    private synchronized boolean sendMsg(Message msg) {
        if (checkHandler()) {
            return mVideoPlayHandler.sendMessage(msg);
        }
        return false;
    }

    /**
     * notifyAll in the task wakes this wait, but wait must regain the monitor the task holds until
     * its setup finishes. So setVideo normally returns only after both setup messages are queued
     * or the task bailed out. The 2000 ms timeout bounds the wait when the task has not yet run.
     */
    public void setVideo(String nodeId, String videoPath, int repeatCount, String videoOptions) {
        XLog.i(TAG, "setVideo nodeId = " + nodeId + " path = " + videoPath + " repeat = " + repeatCount + " options = " + videoOptions);
        TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        scheduleService.schedule(new VideoSetTask(nodeId, videoPath, repeatCount, videoOptions), "setVideo", 100L, TimeUnit.MILLISECONDS);
        synchronized (mVideoSetLock) {
            XLog.i(TAG, "setVideo wait subthread send surface prepare msg start");
            try {
                mVideoSetLock.wait(2000L);
            } catch (Exception e) {
                XLog.e(TAG, "Warning Exception", e);
            }
        }
        XLog.i(TAG, "setVideo wait subthread send surface prepare msg end");
    }

    public class VideoSetTask implements Runnable {

        public String nodeId;
        public String path;
        public int repeat;
        public String options;

        public VideoSetTask(String nodeId, String path, int repeat, String options) {
            this.nodeId = nodeId;
            this.path = path;
            this.repeat = repeat;
            this.options = options;
        }

        @Override
        public void run() {
            try {
                XLog.i(TAG, "subThread begin thread = " + Thread.currentThread());
                synchronized (mVideoSetLock) {
                    mVideoSetLock.notifyAll();
                    XLog.i(TAG, "mVideoSetLock.notifyAll()");
                    if (mGameProcessor == null || !mGameProcessor.getAliceIsPlaying()) { // 游戏卡在后台或者Destroy
                        XLog.d(TAG, "game is not playing, just skip...");
                        return;
                    }

                    // txInfo[0], [1] and [2] become the texture id, width and height passed to
                    // setParams.
                    int[] txInfo = mGameProcessor.getAliceTextureByNode(nodeId);
                    XLog.d(TAG, "node TexInfo  = " + Arrays.toString(txInfo));
                    if (txInfo == null) {
                        return;
                    }
                    VideoPlugin plugin;
                    // A repeated setVideo for the same node reuses its plugin and therefore its GL
                    // objects.
                    synchronized (mPlugins) {
                        plugin = mPlugins.get(nodeId);
                        if (plugin == null) {
                            plugin = new VideoPlugin(nodeId, VideoPluginManager.this);
                            mPlugins.put(nodeId, plugin);
                        }
                    }

                    // If getAliceFullPath throws, video_path stays empty and the task returns
                    // below; a later failure keeps the last value assigned.
                    String video_path = "";
                    try {
                        video_path = mGameProcessor.getAliceFullPath(path);
                        if(IndependentState.independent()){
                            // Independent mode strips "./" so the path can be opened from the
                            // app's assets.
                            video_path = video_path.replace("./", "");
                            AssetFileDescriptor assetFileDescriptor = IndependentState.getContext().getAssets().openFd(video_path);
                            plugin.setAssetFileDescriptor(assetFileDescriptor);
                        }else{
                            // 视频下载逻辑
                            Object service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                                    .getExtServiceByInterface(MultimediaVideoService.class.getName());
                            MultimediaVideoService videoService = (MultimediaVideoService) service;

                            // 不是本地文件，那么就是djangoId或者不存在的file
                            File file = new File(video_path);
                            if (!file.exists()) {
                                XLog.i(TAG, "not existed file , build url");
                                // A missing local file is treated as a remote id, and the video
                                // service builds a URL from the original unresolved path.
                                video_path = videoService.buildUrl(path, null);
                            }
                        }
                    } catch (Exception e) {
                        XLog.i(TAG, "path is not djangoId or file not exist");
                    }
                    XLog.d(TAG, "video_path is:" + video_path);
                    if (TextUtils.isEmpty(video_path)) {
                        XLog.d(TAG, "video_path invalid");
                        return;
                    }

                    plugin.setParams(txInfo[0], txInfo[1], txInfo[2], video_path, options);
                    // The surface message is queued before the init message so the handler creates
                    // the Surface before the player uses it.
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_SURFACE;
                    msg.obj = plugin;
                    sendMsg(msg);

                    Message initMsg = Message.obtain();
                    initMsg.what = MSG_INIT_VIDEO;
                    initMsg.obj = plugin;
                    initMsg.arg1 = repeat;
                    sendMsg(initMsg);
                }
            } catch (Throwable e) {
                XLog.e(TAG, "VideoSetTask exception", e);
            }
        }
    }

    public void playVideo(String nodeId) {
        XLog.d(TAG, "playVideo call begin nodeId = " + nodeId);
        Message msg = Message.obtain();
        msg.what = MSG_PLAY_VIDEO;
        msg.obj = nodeId;
        sendMsg(msg);
    }

    public void pauseVideo(String nodeId) {
        XLog.d(TAG, "pauseVideo call begin nodeId = " + nodeId);
        Message msg = Message.obtain();
        msg.what = MSG_PAUSE_VIDEO;
        msg.obj = nodeId;
        sendMsg(msg);
    }

    public void stopVideo(String nodeId) {
        XLog.d(TAG, "stopVideo call begin nodeId = " + nodeId);
        Message msg = Message.obtain();
        msg.what = MSG_STOP_VIDEO;
        msg.obj = nodeId;
        sendMsg(msg);
    }

    /**
     * Makes each pause or resume post only on a state change, so repeated autoPauseAll calls post
     * one PRTask.
     */
    public AtomicBoolean mContextPaused = new AtomicBoolean(false);

    public void autoPauseAll() {
        XLog.d(TAG, "pauseAll");
        try {
            if (!mContextPaused.get()) {
                mContextPaused.set(true);
                mVideoPlayHandler.post(new PRTask(true));
            }
        } catch (Exception e) {
            XLog.e(TAG, "pauseAll exception", new Exception("warning"));
        }
    }

    public void autoResumeAll() {
        XLog.d(TAG, "resumeAll");
        try {
            if (mContextPaused.get()) {
                mContextPaused.set(false);
                mVideoPlayHandler.post(new PRTask(false));
            }
        } catch (Exception e) {
            XLog.e(TAG, "resumeAll exception", new Exception("warning"));
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Message msg = Message.obtain();
        msg.what = MSG_FRAME_AVAILABLE;
        synchronized (mPlugins) {
            msg.obj = mTexturePlugins.get(surfaceTexture);
        }
        sendMsg(msg);
    }

    /**
     * Runs stop and releaseGl on the calling thread for every plugin, then empties both maps so
     * later node-id messages find nothing. Draw messages already queued still reach their plugin,
     * whose drawFrame then skips for lack of a context.
     */
    public void release() {
        synchronized (mPlugins) {
            if (mPlugins != null && mPlugins.size() > 0) {
                for (Map.Entry<String, VideoPlugin> entry : mPlugins.entrySet()) {
                    VideoPlugin plugin = entry.getValue();
                    plugin.stop();
                    plugin.releaseGl();
                }
                mPlugins.clear();
                mTexturePlugins.clear();

            }
        }
    }


    /**
     * Drops pending frame-draw messages only; play and setup messages stay queued.
     */
    public void removeDraw() {
        removeMsg(MSG_FRAME_AVAILABLE);
    }

    @Override
    public void onComplete(String event, String nodeId) {
        if (mGameProcessor != null) {
            mGameProcessor.aliceOnJsEvent(event, nodeId);
        }
    }

    /**
     * Runs on the handler thread and applies addPause or addResume to every plugin under the map
     * lock, so videos paused by the caller stay paused on resume.
     */
    public class PRTask implements Runnable {

        public boolean pause;

        public PRTask(boolean pause) {
            this.pause = pause;
        }

        @Override
        public void run() {
            try {
                synchronized (mPlugins) {
                    for (VideoPlugin plugin : mPlugins.values()) {
                        XLog.d(TAG, "PRTask plugin nodeId = " + plugin + " pause = " + pause);
                        if (pause) {
                            plugin.addPause();
                        } else {
                            plugin.addResume();
                        }
                    }
                }
            } catch (Exception e) {
                XLog.e(TAG, "PRTask exception", e);
            }
        }
    }
}

/*
 * Plays one video into the GL texture of a scene node. setParams stores the target texture id and
 * size, the video source and the colour options. prepareSurface builds an EGL context, an
 * external-texture program and a SurfaceTexture/Surface pair. initPlayer creates a MediaPlayer
 * that decodes into that Surface. Each drawFrame latches the newest decoded frame and renders it
 * into a framebuffer that wraps the node texture. onCompletion counts plays against mRepeatCount
 * and reports "playEnd" to the listener, and mIsPrePaused keeps explicit pauses apart from the
 * automatic ones of addPause and addResume.
 */
package com.alipay.android.phone.render.plugin;

import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.view.Surface;

import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.wallet.ant3d.widget.IndependentState;
import com.alipay.multimedia.gles.EglCore10;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.multimedia.gles.OffscreenSurface;
import com.alipay.multimedia.gles.Texture2dProgram;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONObject;

public class VideoPlugin implements MediaPlayer.OnCompletionListener {

    public static final String TAG = "VideoPlugin";

    public String mNodeId;
    public String mPlayUrl;
    public AssetFileDescriptor mFD;

    public EglCore10 mEglCore;
    public OffscreenSurface mOffScreenSurface;
    public SurfaceTexture mSurfaceTexture;
    public Surface mSurface;
    public FullFrameRect mFullFrameRect;

    public int mTexId;
    public float[] mTexMatrix = new float[16];
    /**
     * mRepeatCount is how many plays happen before completion is reported; mPlayTimes counts
     * finished plays and is reset to 0 by setParams.
     */
    public int mRepeatCount = 0;
    public int mPlayTimes = 0;

    /**
     * True only after prepare() succeeded; while false, playImpl and pauseImpl do nothing and
     * return false.
     */
    public boolean mPrepared = false;
    /**
     * Set by an explicit pause, cleared by play and stop; while set, addPause and addResume leave
     * the player alone, so an automatic resume does not restart a video the caller paused.
     */
    public boolean mIsPrePaused = false;

    public GlFrameBuffer mNodeFBO;
    /**
     * Node texture id that mNodeFBO was built on, compared in drawFrame to detect a changed
     * target.
     */
    private int mFBOTexId;
    private Texture2dProgram.ProgramType mProgramType;
    public int mNodeTexWidth;
    public int mNodetexHeight;
    public int mNodeTexId;

    /**
     * These four values feed drawFrameClearBack and keep their previous values when setParams
     * finds no key for them.
     */
    public int backColor = 0;
    public float threshold = 0.0f;
    public float smoothing = 0.0f;
    public int foregroundColor = 0;

    /**
     * Each flag is set only when its key is present in the options; replaceForeground reaches the
     * shader as 1 or 0.
     */
    public boolean clearBackColor = false;
    public boolean replaceForeground = false;
    /**
     * Set from the "transparent" option; when true, prepareSurface picks the transparent program
     * even if a background colour is also set.
     */
    public boolean playleftrightVideo = false;

    public OnCompleteListener mOnCompleteListener;

    @Override
    public String toString() {
        return "VideoPlugin" + hashCode();
    }

    public interface OnCompleteListener {
        void onComplete(String event, String nodeId);
    }

    public VideoPlugin(String nodeId, OnCompleteListener completeListener) {
        this.mNodeId = nodeId;
        this.mOnCompleteListener = completeListener;
    }

    /**
     * prepare() is synchronous, so this blocks the calling thread until the source is ready.
     * setSurface uses mSurface, so prepareSurface must have run first for frames to reach the
     * texture. Any Throwable is logged and leaves mPrepared false, so later play calls are
     * ignored.
     */
    public void initPlayer(int repeatCount) {
        XLog.i(TAG, this + "\t initPlayer begin, repeat count:" + repeatCount);
        mRepeatCount = repeatCount;
        mPrepared = false;
        try {
            // Re-initialising the same plugin frees the old player first, so only one MediaPlayer
            // per plugin exists at a time.
            if (mMediaPlayer != null) {
                XLog.d(TAG, "clear previous mediaplayer");
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            // In independent mode the source is the asset descriptor from setAssetFileDescriptor,
            // otherwise the path or URL stored by setParams.
            if(IndependentState.independent()){
                mMediaPlayer.setDataSource(mFD.getFileDescriptor(),mFD.getStartOffset(),mFD.getLength());
            }else{
                mMediaPlayer.setDataSource(mPlayUrl);
            }
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.prepare();
            mPrepared = true;
        } catch (Throwable e) {
            XLog.e(TAG, "", e);
            mPrepared = false;
        }
        XLog.i(TAG, this + "\t initPlayer end and mPlayUrl: " + mPlayUrl);
    }

    /**
     * Resets play count and both state flags, so a fresh initPlayer is needed before playback.
     */
    public void setParams(int texId, int texWidth, int texheight, String videoPath, String videoOptions) {
        mNodeTexId = texId;
        mNodeTexWidth = texWidth;
        mNodetexHeight = texheight;
        mPlayUrl = videoPath;
        mPlayTimes = 0;
        mPrepared = false;
        mIsPrePaused = false;
        XLog.i(TAG, "video config json:" + videoOptions);
        try {
            JSONObject ext = new JSONObject(videoOptions);
            if (ext.has("transparent")) {
                playleftrightVideo = ext.getBoolean("transparent");
            }
            if (ext.has("backgroundColor")) {
                backColor = ext.getInt("backgroundColor");
                clearBackColor = true;
            }
            if (ext.has("foregroundColor")) {
                foregroundColor = ext.getInt("foregroundColor");
                replaceForeground = true;
            }
            // getDouble throws when "threshold" or "smoothing" is missing; the catch logs it, the
            // keys read before keep their new values, and threshold and smoothing keep their old
            // ones.
            threshold = (float) ext.getDouble("threshold");
            smoothing = (float) ext.getDouble("smoothing");
        } catch (Exception e) {
            XLog.e(TAG, "json exception:" + e);
        }
        XLog.i(TAG, new StringBuilder().append("options:").append("backcolor:").append(backColor).append(",")
                .append("threshold:").append(threshold).append(",")
                .append("smooth:").append(smoothing).append(",")
                .append("foregroundColor:").append(foregroundColor).append(",")
                .append("transparent:").append(playleftrightVideo)
                .toString());
    }

    // 核心播放器
    public MediaPlayer mMediaPlayer;

    /**
     * Example with mRepeatCount 3: the first completion makes mPlayTimes 1 and the second makes it
     * 2, both below 3, so play() restarts the video; the third makes it 3, so the player stops and
     * "playEnd" is reported. A count of 0 or 1 stops after the first play.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        XLog.d(TAG, this + "\tonCompletion");
        if (++mPlayTimes < mRepeatCount) {
            play();
        } else {
            // stop releases the player, so playing again needs another initPlayer.
            stop();
            XLog.d(TAG, this + "\tonCompletion , finally");
            // 触发马上结束
            if (mOnCompleteListener != null) {
                mOnCompleteListener.onComplete("playEnd", null == mNodeId ? "" : mNodeId);
            }
        }
    }

    /**
     * reset precedes release; clearing both flags makes later play or pause calls no-ops until
     * initPlayer runs again.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mIsPrePaused = false;
        mPrepared = false;
        XLog.d(TAG, this + "\tplayer stop end");
    }

    /**
     * The explicit-pause flag is set only when the player really paused, so pausing a video that
     * is not playing leaves it unchanged.
     */
    public void pause() {
        boolean pause = pauseImpl();
        if (pause) {
            mIsPrePaused = true;
        }
    }

    public void play() {
        boolean play = playImpl();
        if (play) {
            mIsPrePaused = false;
        }
    }

    /**
     * Returns true only when start() ran without throwing on a prepared player.
     */
    private boolean playImpl() {
        XLog.i(TAG, this + "\t play call begin");
        if (mPrepared) {
            try {
                if (null != mMediaPlayer) {
                    mMediaPlayer.start();
                    XLog.i(TAG, this + "\t playImpl");
                    return true;
                }
            } catch (Exception e) {
                XLog.e(TAG, "playImpl", e);
            }
        }
        return false;
    }
    /**
     * Pauses only a player that is currently playing; in every other case it returns false.
     */
    private boolean pauseImpl() {
        if (mPrepared) {
            try {
                if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    XLog.i(TAG, this + "\t pauseImpl");
                    return true;
                }
            } catch (Exception e) {
                XLog.e(TAG, "pauseImpl", e);
            }
        }
        return false;
    }

    /**
     * GL objects are built once per plugin, guarded by mEglCore; later calls only replace the
     * frame listener. The program type is fixed here, so options changed by a later setParams do
     * not switch it. The EGL core is created from the context current on the calling thread.
     */
    public SurfaceTexture prepareSurface(SurfaceTexture.OnFrameAvailableListener listener) {
        XLog.d(TAG, this + "\t prepareSurface begin");
        if (mEglCore == null) {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLContext context = egl.eglGetCurrentContext();
            mEglCore = new EglCore10(context, 0);
            // The 1x1 offscreen surface exists to make the new context current; real output goes
            // to the node framebuffer.
            mOffScreenSurface = new OffscreenSurface(mEglCore, 1, 1);
            mOffScreenSurface.makeCurrent();
            if (playleftrightVideo) {
                mProgramType = Texture2dProgram.ProgramType.TEXTURE_EXT_TRANSPARENT;
            } else if (clearBackColor) {
                mProgramType = Texture2dProgram.ProgramType.TEXTURE_EXT_CLEAR_BACK;
            } else {
                mProgramType = Texture2dProgram.ProgramType.TEXTURE_EXT;
            }
            mFullFrameRect = new FullFrameRect(new Texture2dProgram(mProgramType));
            mTexId = mFullFrameRect.createTextureObject();
            mSurfaceTexture = new SurfaceTexture(mTexId);
            // The Surface lets MediaPlayer write decoded frames into the external texture mTexId.
            mSurface = new Surface(mSurfaceTexture);
        }

        XLog.d(TAG, this + "\t prepareSurface end");

        mSurfaceTexture.setOnFrameAvailableListener(listener);
        return mSurfaceTexture;
    }

    /**
     * Must run where the plugin's context can be made current, and after prepareSurface; without
     * an EGL core it logs and returns.
     */
    public void drawFrame() {
        if (mEglCore == null) {
            XLog.e(TAG, "No context, skip...");
            return;
        }
        try {
            mOffScreenSurface.makeCurrent();

            // The framebuffer wraps the current node texture id and is rebuilt when that id changes.
            if (null != mNodeFBO && mFBOTexId != mNodeTexId) {
                mNodeFBO.release();
                mNodeFBO = null;
            }
            if (null == mNodeFBO) {
                mNodeFBO = new GlFrameBuffer(mNodeTexId);
                mFBOTexId = mNodeTexId;
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mNodeFBO.getID());
            // updateTexImage latches the newest frame, and the transform matrix read next applies
            // to that frame.
            mSurfaceTexture.updateTexImage();
            mSurfaceTexture.getTransformMatrix(mTexMatrix);
            // The viewport matches the node texture size, so the full-frame quad fills the whole
            // target texture.
            GLES20.glViewport(0, 0, mNodeTexWidth, mNodetexHeight);
            if (mProgramType == Texture2dProgram.ProgramType.TEXTURE_EXT_TRANSPARENT) {
                mFullFrameRect.drawFrameTransparent(mTexId, mTexMatrix, GlUtil.IDENTITY_MATRIX);
            } else if (mProgramType == Texture2dProgram.ProgramType.TEXTURE_EXT_CLEAR_BACK) {
                mFullFrameRect.drawFrameClearBack(mTexId, mTexMatrix, GlUtil.IDENTITY_MATRIX, smoothing, threshold, backColor, replaceForeground?1:0, foregroundColor);
            } else {
                mFullFrameRect.drawFrame(mTexId, mTexMatrix, GlUtil.IDENTITY_MATRIX);
            }
        } catch (Exception e) {
            XLog.e(TAG, "", e);
        } finally {
            // Unbinding in finally restores the default framebuffer even when drawing threw.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    /**
     * Automatic pause, skipped when the caller already paused the video, so it leaves mIsPrePaused
     * untouched.
     */
    public void addPause() {
        XLog.i(TAG, this + "\t addPause , mIsPrePaused = " + mIsPrePaused);
        if (!mIsPrePaused) {
            pauseImpl();
        }
    }

    /**
     * Automatic resume, skipped for videos the caller paused explicitly, so they stay paused.
     */
    public void addResume() {
        XLog.i(TAG, this + "\t addResume , mIsPrePaused = " + mIsPrePaused);
        if (!mIsPrePaused) {
            playImpl();
        }
    }

    /**
     * Frees the framebuffer, the surfaces and the program, then the EGL core last. Clearing
     * mEglCore makes drawFrame skip and lets a later prepareSurface rebuild everything.
     */
    public void releaseGl() {
        if (mNodeFBO != null) {
            mNodeFBO.release();
            mNodeFBO = null;
        }

        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }

        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        if (mFullFrameRect != null) {
            mFullFrameRect.release(true);
            mFullFrameRect = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        XLog.d(TAG, this + "\trelease gl resource end");
    }

    /**
     * Read by initPlayer only in independent mode.
     */
    public void setAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
        this.mFD = assetFileDescriptor;
    }

}

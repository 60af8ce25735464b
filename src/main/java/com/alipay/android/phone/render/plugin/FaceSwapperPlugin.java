/*
 * Crops face regions out of a camera or scene texture and copies each one into a per-node texture
 * supplied by the GameProcessor. Callers set the source with setRenderSource and the face rects
 * with setNodesAndRect, enable the plugin, then call requestRender each frame. On first render it
 * builds its own EGL core from the context current on the calling thread, plus a 1x1 offscreen
 * surface to make current. If the source is external or carries a non-identity matrix, it is first
 * drawn into an extra view-sized 2D texture. Each rect is then drawn from the 2D texture into its
 * node's framebuffer. release tears everything down, with the EGL core last.
 */
package com.alipay.android.phone.render.plugin;

import static com.alipay.multimedia.gles.GlUtil.IDENTITY_MATRIX;

import android.graphics.RectF;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.utils.XLog;
import com.alipay.multimedia.gles.EglCore10;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.GlTexture;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.multimedia.gles.OffscreenSurface;
import com.alipay.multimedia.gles.Texture2dProgram;
import com.alipay.multimedia.gles.Texture2dProgram.ProgramType;

import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class FaceSwapperPlugin {

    public String TAG = "FaceSwapperPlugin";
    public EglCore10 mEglCore;
    public OffscreenSurface mOffScreenSurface;
    /**
     * Render does nothing while false; flipped by setEnable and cleared first in release.
     */
    public AtomicBoolean mEnable = new AtomicBoolean(false);
    public FullFrameRect mFullFrameRect;
    public FullFrameRect mExtraFullFrameRect;
    /**
     * Framebuffer over mExtraTexture, used only when the source needs a copy; sized to mExtraWidth
     * x mExtraHeight.
     */
    public GlFrameBuffer mExtraFbo;
    public GlTexture mExtraTexture;
    private int mExtraWidth;
    private int mExtraHeight;
    /**
     * Face rect per node id in view pixels, read as left, top, width, height (see renderRect);
     * replaced wholesale by setNodesAndRect.
     */
    public HashMap<String, RectF> mNodeFaceMap = new HashMap<>();
    /**
     * Cached framebuffer wrappers per node id; entries stay until release even after their key
     * leaves mNodeFaceMap.
     */
    public HashMap<String, NodeTexWrapper> mNodeTexMap = new HashMap<>();

    /**
     * Starts true so the first render builds the source program; set again whenever the source
     * target changes.
     */
    public AtomicBoolean mTargetChanged = new AtomicBoolean(true);
    /**
     * Texture actually sampled for the crops: equals mPreTexture after setRenderSource, and is
     * swapped to the extra 2D copy when render makes one.
     */
    public int mSrcTexture;
    public int mSrcTarget;
    public float[] mSrcTexMatrix;
    public GameProcessor mGameProcessor;
    public FloatBuffer mTexCoordArray;
    public int mViewWidth;
    public int mViewHeight;
    public int mPreTexture;

    public FaceSwapperPlugin(GameProcessor processor) {
        mGameProcessor = processor;
        // fTexCoords is initialized before the constructor body runs, so this buffer holds the
        // full-texture coordinates and has room for eight floats.
        mTexCoordArray = GlUtil.createFloatBuffer(fTexCoords);
    }

    /**
     * Node wrappers only release their framebuffers; the node textures came from the GameProcessor
     * and are not deleted here.
     */
    public void release() {
        setEnable(false);
        if (mNodeTexMap != null) {
            Collection<NodeTexWrapper> values = mNodeTexMap.values();
            for (NodeTexWrapper texWrapper : values) {
                texWrapper.release();
            }
            mNodeTexMap.clear();
            mNodeFaceMap.clear();
        }
        if (mExtraFbo != null) {
            mExtraFbo.release();
            mExtraFbo = null;
        }
        if (mExtraTexture != null) {
            mExtraTexture.release();
            mExtraTexture = null;
        }
        if (mFullFrameRect != null) {
            mFullFrameRect.release(true);
            mFullFrameRect = null;
        }
        if (mExtraFullFrameRect != null) {
            mExtraFullFrameRect.release(true);
            mExtraFullFrameRect = null;
        }
        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }

    }

    public void setEnable(boolean enable) {
        mEnable.set(enable);
    }

    /**
     * Both texture fields are reset each call, so a previous frame's swap of mSrcTexture to the
     * extra copy never leaks into the next frame.
     */
    public void setRenderSource(int preTexture, int srcTarget, float[] srcTexMatrix) {
        if (srcTarget != mSrcTarget) {
            mTargetChanged.set(true);
        }
        mPreTexture = preTexture;
        mSrcTexture = preTexture;
        mSrcTarget = srcTarget;
        mSrcTexMatrix = srcTexMatrix;
    }

    /**
     * A null map leaves no rects, which makes render stop at its guard.
     */
    public void setNodesAndRect(HashMap<String, RectF> map) {
        mNodeFaceMap.clear();
        if (map != null)
            mNodeFaceMap.putAll(map);
    }

    /**
     * The smaller side becomes the width and the larger the height, so 1280x720 and 720x1280 both
     * give 720x1280.
     */
    public void requestRender(int width, int height) {
        mViewWidth = Math.min(width, height);
        mViewHeight = Math.max(width, height);
        render();
    }

    private void render() {
        // Any missing input skips the whole frame and only logs; nothing is created until every
        // check passes.
        if (!mEnable.get() || mNodeFaceMap.isEmpty() || mGameProcessor == null || mSrcTexture == 0 || mSrcTarget == 0 || mSrcTexMatrix == null || mViewWidth <= 0
                || mViewHeight <= 0) {
            XLog.w(TAG, "render stop");
            return;
        }

        if (mEglCore == null) {
            EGL10 egl = (EGL10) (javax.microedition.khronos.egl.EGLContext.getEGL());
            EGLContext eglContext = egl.eglGetCurrentContext();
            mEglCore = new EglCore10(eglContext, 0);
        }
        if (mOffScreenSurface == null) {
            mOffScreenSurface = new OffscreenSurface(mEglCore, 1, 1);
        }

        // The offscreen surface must be current before any program, texture or framebuffer below
        // is created or drawn.
        mOffScreenSurface.makeCurrent();
        // External OES and plain 2D sources need different sampler programs, so the copy program
        // is rebuilt on a target change.
        if (mTargetChanged.get()) {
            if (mExtraFullFrameRect != null) {
                mExtraFullFrameRect.release(true);
                mExtraFullFrameRect = null;
            }
            mTargetChanged.set(false);
        }
        if (mExtraFullFrameRect == null) {
            Texture2dProgram.ProgramType programType;
            if (mSrcTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                programType = ProgramType.TEXTURE_EXT;
            } else {
                programType = ProgramType.TEXTURE_2D;
            }
            mExtraFullFrameRect = new FullFrameRect(new Texture2dProgram(programType));
        }

        if (mFullFrameRect == null) {
            mFullFrameRect = new FullFrameRect(new Texture2dProgram(ProgramType.TEXTURE_2D));
        }
        mSrcTexMatrix = (mSrcTexMatrix == null) ? IDENTITY_MATRIX : mSrcTexMatrix;
        // A plain 2D source with identity matrix is sampled directly; otherwise the copy pass runs
        // so renderRect can always use a TEXTURE_2D program with identity matrix.
        if (!Arrays.equals(mSrcTexMatrix, IDENTITY_MATRIX) || mSrcTarget != GLES20.GL_TEXTURE_2D) {
            // copy a transformed or external source into a plain 2D texture first
            if (mExtraFbo != null && (mExtraWidth != mViewWidth || mExtraHeight != mViewHeight)) {
                mExtraFbo.release();
                mExtraFbo = null;
                mExtraTexture.release();
                mExtraTexture = null;
            }
            if (mExtraFbo == null) {
                mExtraTexture = new GlTexture(GLES20.GL_TEXTURE_2D, mViewWidth, mViewHeight);
                mExtraFbo = new GlFrameBuffer(mExtraTexture.getID());
                mExtraWidth = mViewWidth;
                mExtraHeight = mViewHeight;
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mExtraFbo.getID());
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
            mExtraFullFrameRect.drawFrame(mPreTexture, mSrcTexMatrix);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            mSrcTexture = mExtraTexture.getID();
        }

        // A node whose texture is not yet available is skipped without caching, so it is looked up
        // again next frame.
        for (String key : mNodeFaceMap.keySet()) {
            NodeTexWrapper wrapper = mNodeTexMap.get(key);
            if (wrapper == null) {
                int[] texture = mGameProcessor.getAliceTextureByNode(key);
                // The processor's result is read as id, width, height; any zero or a wrong length
                // means the node is not ready.
                if (texture == null || texture.length != 3 || texture[0] == 0 || texture[1] == 0 || texture[2] == 0) {
                    continue;
                }
                GlFrameBuffer fbo = new GlFrameBuffer(texture[0]);
                wrapper = new NodeTexWrapper(texture[0], texture[1], texture[2], fbo);
                mNodeTexMap.put(key, wrapper);
            }
            RectF rect = mNodeFaceMap.get(key);
            if (rect != null) {
                renderRect(rect, wrapper);
            }
        }
    }

    /**
     * Shared scratch coordinates, rewritten by every renderRect call and copied into
     * mTexCoordArray.
     */
    public final float[] fTexCoords = new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};;

    private void renderRect(RectF rect, NodeTexWrapper wrapper) {
        // Right and bottom are added to left and top, so they act as width and height; e.g. rect
        // (100, 200, 300, 400) in a 720x1280 view gives (0.139, 0.156, 0.556, 0.469).
        RectF verRect = new RectF(rect.left / mViewWidth, rect.top / mViewHeight, (rect.left + rect.right) / mViewWidth, (rect.top + rect.bottom) / mViewHeight);
        XLog.d(TAG, "renderRect rect = " + rect + " verRect = " + verRect + " mViewWidth = " + mViewWidth + " mViewHeight = " + mViewHeight);
        // shift the rect back inside the unit square
        if (verRect.left < 0) {
            verRect.right += Math.abs(verRect.left);
            verRect.left = 0;
        }
        if (verRect.top < 0) {
            verRect.bottom += Math.abs(verRect.top);
            verRect.top = 0;
        }
        if (verRect.right > 1) {
            verRect.left -= (verRect.right - 1);
            verRect.right = 1;
        }
        if (verRect.bottom > 1) {
            verRect.top -= (verRect.bottom - 1);
            verRect.bottom = 1;
        }
        XLog.d(TAG, "renderRect finalRect = " + verRect);
        // Corners go left-bottom, right-bottom, left-top, right-top, with y flipped as 1 minus y
        // because the rect is measured downward from the top.
        fTexCoords[0] = verRect.left;
        fTexCoords[1] = 1 - verRect.bottom;
        fTexCoords[2] = verRect.right;
        fTexCoords[3] = 1 - verRect.bottom;
        fTexCoords[4] = verRect.left;
        fTexCoords[5] = 1 - verRect.top;
        fTexCoords[6] = verRect.right;
        fTexCoords[7] = 1 - verRect.top;

        mTexCoordArray.position(0);
        mTexCoordArray.put(fTexCoords);
        mTexCoordArray.position(0);

        // The cropped region is stretched over the whole node texture, since the viewport is the
        // node's own size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, wrapper.fbo.getID());
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, wrapper.textureWidth, wrapper.textureHeight);
        mFullFrameRect.drawFrame(mSrcTexture, IDENTITY_MATRIX, mTexCoordArray);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Pairs a node's texture id and size with a framebuffer that renders into that texture.
     */
    public class NodeTexWrapper {
        public int texture;
        public int textureHeight;
        public int textureWidth;
        public GlFrameBuffer fbo;

        public NodeTexWrapper(int texture, int textureWidth, int textureHeight, GlFrameBuffer fbo) {
            this.texture = texture;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
            this.fbo = fbo;
        }

        public void release() {
            if (fbo != null) {
                fbo.release();
            }
        }
    }
}

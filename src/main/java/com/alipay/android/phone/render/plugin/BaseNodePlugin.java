/*
 * Base for plugins that draw into textures owned by the game engine, one per node id. addNode asks
 * the game processor for a node's texture and wraps it in a framebuffer, while subclasses supply
 * source textures in mSrcMap under the same node id. render() makes this plugin's offscreen EGL
 * context current. It then calls the abstract render for each node that has both a valid target
 * and a valid source. release() frees node framebuffers, source textures and then the drawing and
 * EGL objects, and disables the plugin.
 */
package com.alipay.android.phone.render.plugin;

import android.opengl.GLES20;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.utils.XLog;
import com.alipay.multimedia.gles.EglCore10;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlFrameBuffer;
import com.alipay.multimedia.gles.OffscreenSurface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public abstract class BaseNodePlugin {
    public EglCore10 mEglCore;
    public FullFrameRect mFullFrameRect;
    public OffscreenSurface mOffScreenSurface;
    public String TAG = "BaseNodePlugin";
    /**
     * Node id to target; addNode reuses an entry while it is valid.
     */
    public HashMap<String, NodeTexture> mNodeMap = new HashMap<>();
    public HashMap<String, SrcTexture> mSrcMap = new HashMap<>();
    public GameProcessor mGameProcessor = null;
    /**
     * Checked by the base render(); release() switches it off.
     */
    public AtomicBoolean mEnable = new AtomicBoolean(true);

    /**
     * Target texture of a node; the FBO is built only when the texture id is non-zero and both
     * sizes are positive, and release() frees only that FBO.
     */
    public static class NodeTexture {
        public GlFrameBuffer fbo;
        public String nodeId;
        public int texture;
        public int textureHeight;
        public int textureWidth;

        public NodeTexture(String nodeId, int texture, int textureWidth, int textureHeight) {
            this.nodeId = nodeId;
            this.texture = texture;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
            if (isValid()) {
                this.fbo = new GlFrameBuffer(texture);
            }
        }

        public void release() {
            if (this.fbo != null) {
                this.fbo.release();
            }
        }

        public boolean isValid() {
            return this.texture != 0 && this.textureWidth > 0 && this.textureHeight > 0;
        }
    }

    public BaseNodePlugin(GameProcessor alice) {
        this.mGameProcessor = alice;
    }

    public NodeTexture addNode(String node) {
        NodeTexture nodeTextureObj = null;
        try {
            nodeTextureObj = this.mNodeMap.get(node);
            // A cached valid entry skips the query to the game processor; an invalid one is looked
            // up again.
            if (nodeTextureObj != null && nodeTextureObj.isValid()) {
                return nodeTextureObj;
            }
            // expected as {textureId, width, height}
            int[] nodeTexture = this.mGameProcessor.getAliceTextureByNode(node);
            XLog.d(this.TAG, "addNode tex = " + Arrays.toString(nodeTexture) + " nodeId = " + node);
            // A triple such as {5, 512, 256} becomes a 512x256 target; a negative size passes this
            // check but yields an entry without FBO that isValid rejects, so render skips it and
            // the next addNode queries again.
            if (nodeTexture != null && nodeTexture.length == 3 && nodeTexture[0] != 0 && nodeTexture[1] != 0 && nodeTexture[2] != 0) {
                nodeTextureObj = new NodeTexture(node, nodeTexture[0], nodeTexture[1], nodeTexture[2]);
                this.mNodeMap.put(node, nodeTextureObj);
            }
            return nodeTextureObj;
        } catch (Throwable th) {
            XLog.e(this.TAG, "addNode error = " + th);
        }
        // Reached only after an exception: returns the cached entry if there was one, even when
        // invalid, otherwise null.
        return nodeTextureObj;
    }

    /**
     * Source to draw from; it owns its GL texture, which release() deletes when the id is
     * positive.
     */
    public class SrcTexture {
        public float[] texCoordsMatrix;
        public int texture;
        public int textureTarget;

        public SrcTexture(int texture, float[] matrix, int textureTarget) {
            this.texture = texture;
            this.texCoordsMatrix = matrix;
            this.textureTarget = textureTarget;
        }

        public void release() {
            if (isValid()) {
                GLES20.glDeleteTextures(1, new int[]{this.texture}, 0);
            }
        }

        public boolean isValid() {
            return this.texture > 0;
        }
    }

    public void addSrc(String node, SrcTexture texture) {
        // Replaces any earlier source registered for the same node.
        this.mSrcMap.put(node, texture);
    }

    public boolean getEnable() {
        return this.mEnable.get();
    }

    public SrcTexture getSrcTexture(String nodeId) {
        return this.mSrcMap.get(nodeId);
    }

    public void release() {
        // Disabled first so any later render() call draws nothing.
        setEnable(false);
        if (this.mNodeMap != null) {
            for (NodeTexture texture : this.mNodeMap.values()) {
                texture.release();
            }
            this.mNodeMap.clear();
        }
        if (this.mSrcMap != null) {
            for (SrcTexture texture : this.mSrcMap.values()) {
                texture.release();
            }
            this.mSrcMap.clear();
        }
        // Drawing objects are released before the surface and the EGL core beneath them.
        if (this.mFullFrameRect != null) {
            this.mFullFrameRect.release(true);
            this.mFullFrameRect = null;
        }
        if (this.mOffScreenSurface != null) {
            this.mOffScreenSurface.release();
            this.mOffScreenSurface = null;
        }
        if (this.mEglCore != null) {
            this.mEglCore.release();
            this.mEglCore = null;
        }
    }

    public abstract void render(NodeTexture nodeTexture, SrcTexture srcTexture);

    public void removeNode(String node) {
        NodeTexture nodeTexture = this.mNodeMap.remove(node);
        if (nodeTexture != null) {
            nodeTexture.release();
        }
    }

    public void render() {
        if (this.mEnable.get()) {
            try {
                // Must come before drawing so the GL calls in subclasses go to this plugin's
                // context.
                makeCurrent();
                for (String node : this.mNodeMap.keySet()) {
                    NodeTexture nodeTexture = this.mNodeMap.get(node);
                    SrcTexture srcTexture = this.mSrcMap.get(node);
                    if (nodeTexture != null && srcTexture != null && nodeTexture.isValid() && srcTexture.isValid()) {
                        // An exception from one node ends the whole pass, so the nodes after it
                        // are not drawn this time.
                        render(nodeTexture, srcTexture);
                    }
                }
            } catch (Throwable th) {
                XLog.e(this.TAG, "render error = " + th);
            }
        }
    }

    public void setEnable(boolean enable) {
        this.mEnable.set(enable);
    }

    public void makeCurrent() {
        // share the currently bound EGL context and render into a 1x1 offscreen surface
        if (this.mEglCore == null) {
            // Created once: the first call captures whichever context is current on the calling
            // thread, and later calls reuse it.
            this.mEglCore = new EglCore10(((EGL10) EGLContext.getEGL()).eglGetCurrentContext(), 0);
        }
        if (this.mOffScreenSurface == null) {
            this.mOffScreenSurface = new OffscreenSurface(this.mEglCore, 1, 1);
        }
        this.mOffScreenSurface.makeCurrent();
    }
}

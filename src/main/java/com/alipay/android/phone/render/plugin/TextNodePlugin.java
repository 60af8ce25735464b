/*
 * Renders text, parsed as HTML, into node textures through Android views. setText runs on the GL
 * side: for each node it makes an external OES texture wrapped by a SurfaceTexture and Surface. It
 * then posts a task to the main looper that creates one GLTextView per node and sets its text. The
 * view draws into the Surface instead of the screen; each posted buffer fires onFrameAvailable,
 * which latches it and copies it into the node's framebuffer. mLock keeps view drawing, text
 * updates and the GL copy from overlapping.
 */
package com.alipay.android.phone.render.plugin;

import static com.alipay.multimedia.gles.GlUtil.IDENTITY_MATRIX;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.html.Html;
import com.alipay.android.phone.utils.XLog;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.multimedia.gles.Texture2dProgram;
import com.alipay.multimedia.gles.Texture2dProgram.ProgramType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextNodePlugin extends BaseNodePlugin implements SurfaceTexture.OnFrameAvailableListener {

    public String TAG = "TextNodePlugin";
    public ViewGroup mViewParent;
    /**
     * Main-looper handler for view work; nulled by release so later source releases stop posting
     * view removal.
     */
    public Handler mHanlder;
    /**
     * A private copy, because getTransformMatrix writes into it and the shared IDENTITY_MATRIX
     * must stay unchanged.
     */
    public float[] mTexMatrix = Arrays.copyOf(IDENTITY_MATRIX, IDENTITY_MATRIX.length);
    /**
     * Lets onFrameAvailable find the node that a firing SurfaceTexture belongs to.
     */
    public HashMap<SurfaceTexture, NodeTexture> mSurfaceNodeMap = new HashMap<>();
    public Object mLock = new Object();

    public TextNodePlugin(ViewGroup view, GameProcessor processor) {
        super(processor);
        mViewParent = view;
        mHanlder = new Handler(mViewParent.getContext().getMainLooper());
    }

    /**
     * Text reaches node textures only through setText and onFrameAvailable, so the per-frame
     * render hooks do nothing.
     */
    @Override
    public void render() {

    }

    @Override
    public void render(NodeTexture nodeTexture, SrcTexture srcTexture) {
    }

    @Override
    public void release() {
        super.release();
        mSurfaceNodeMap.clear();
        mHanlder = null;
    }

    public void setText(String nodeId, String content) {
        if (!mEnable.get()) {
            XLog.e("TestCrash", "setText mEnable is false");
            return;
        }

        // The context must be current before addNode and before the program and texture objects
        // below are created.
        makeCurrent();

        final NodeTexture nodeTexture = addNode(nodeId);
        if (nodeTexture == null || !nodeTexture.isValid()) {
            XLog.e("TestCrash", "setText nodeTexture is not valid");
            return;
        }

        // The text source is a SurfaceTexture, which samples as external OES, hence TEXTURE_EXT.
        if (mFullFrameRect == null) {
            mFullFrameRect = new FullFrameRect(new Texture2dProgram(ProgramType.TEXTURE_EXT));
        }

        SrcTexture srcTexture = getSrcTexture(nodeId);
        if (srcTexture == null) {
            int texture = mFullFrameRect.createTextureObject();
            SurfaceTexture surfaceTexture = new SurfaceTexture(texture);
            surfaceTexture.setOnFrameAvailableListener(this);
            // Matching the buffer to the node texture gives the view's surface canvas the node's
            // pixel size.
            surfaceTexture.setDefaultBufferSize(nodeTexture.textureWidth, nodeTexture.textureHeight);

            Surface surface = new Surface(surfaceTexture);
            TextNodeSrc nodeSrc = new TextNodeSrc(texture, GlUtil.IDENTITY_MATRIX, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            nodeSrc.surface = surface;
            nodeSrc.surfaceTexture = surfaceTexture;
            nodeSrc.viewGroup = mViewParent;
            addSrc(nodeId, nodeSrc);
            mSurfaceNodeMap.put(surfaceTexture, nodeTexture);
            srcTexture = nodeSrc;
        }

        // Every call replaces and reposts the task; the existing view and surface are reused, and
        // only the text changes.
        final TextNodeSrc nodeSrc = ((TextNodeSrc) srcTexture);
        nodeSrc.mainThreadTask = new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    long start = System.currentTimeMillis();
                    // The init flag makes the view get created and added to the parent only on the
                    // first task for this source.
                    if (!nodeSrc.init.get()) {
                        nodeSrc.init.set(true);
                        nodeSrc.textView = new GLTextView(mViewParent.getContext(), nodeSrc.surface, mLock);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(nodeTexture.textureWidth, nodeTexture.textureHeight);
                        nodeSrc.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
                        nodeSrc.textView.setGravity(Gravity.LEFT | Gravity.TOP);
                        nodeSrc.textView.setPadding(0, 0, 0, 0);
                        nodeSrc.textView.setBackgroundColor(Color.TRANSPARENT);
                        mViewParent.addView(nodeSrc.textView, layoutParams);
                    }

                    CharSequence setContent = content;
                    try {
                        // On a parse failure the raw content string is shown instead.
                        setContent = Html.fromHtml(0.78f, content);
                    } catch (Exception e) {
                        XLog.e(TAG, "fromHtml error = " + e);
                    }
                    nodeSrc.textView.setText(setContent);
                    XLog.d(TAG, "nodeSrc.textView set = " + (System.currentTimeMillis() - start));
                }
            }
        };
        mHanlder.post(nodeSrc.mainThreadTask);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (!mEnable.get()) {
            return;
        }

        synchronized (mLock) {
            XLog.d(TAG, "onFrameAvailable start");
            long start = System.currentTimeMillis();
            makeCurrent();
            // updateTexImage latches the newest buffer and must come before getTransformMatrix,
            // whose matrix belongs to that buffer.
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(mTexMatrix);
            NodeTexture nodeTexture = mSurfaceNodeMap.get(surfaceTexture);
            if (nodeTexture != null) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, nodeTexture.fbo.getID());
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glViewport(0, 0, nodeTexture.textureWidth, nodeTexture.textureHeight);
                mFullFrameRect.drawFrame(getSrcTexture(nodeTexture.nodeId).texture, mTexMatrix);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0 );
            }
            XLog.d(TAG, "onFrameAvailable nodeId = " + (nodeTexture == null ? "null" : nodeTexture.nodeId) + " time = " + (System.currentTimeMillis() - start));
        }
    }


    /**
     * Per-node text source: the GL texture plus the Surface, SurfaceTexture and view that feed it.
     */
    public class TextNodeSrc extends SrcTexture {
        public Surface surface;
        public SurfaceTexture surfaceTexture;
        public GLTextView textView;
        public ViewGroup viewGroup;
        public Runnable mainThreadTask;
        public AtomicBoolean init = new AtomicBoolean(false);


        public TextNodeSrc(int texture, float[] texMatrix, int texTarget) {
            super(texture, texMatrix, texTarget);
        }

        @Override
        public void release() {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }

            if (mHanlder != null) {
                mHanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            XLog.d(TAG, "release removeView ");
                            if (textView != null) {
                                viewGroup.removeView(textView);
                            }
                        } catch (Exception e) {
                            XLog.e(TAG, "release textView error", e);
                        }
                    }
                });
            }
            mainThreadTask = null;
            super.release();
        }
    }

    public class GLTextView extends TextView {

        public Surface surface;
        public Object lock;

        public GLTextView(Context context, Surface surface, Object lock) {
            super(context);
            this.surface = surface;
            this.lock = lock;
            setWillNotDraw(false);
        }


        /**
         * The view draws into its Surface under the shared lock, so a text change or GL copy
         * cannot overlap the drawing.
         */
        @Override
        public void draw(Canvas viewCanvas) {
            synchronized (lock ) {
                XLog.d(TAG, "draw hasSurface = " + (surface != null));
                if (surface == null) {
                    return;
                }
                try {
                    Canvas canvas = surface.lockHardwareCanvas();;
                    if (canvas != null) {
                        // Clearing with CLEAR leaves untouched pixels transparent instead of
                        // keeping the previous text.
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        int width = viewCanvas.getWidth();
                        int height = viewCanvas.getHeight();
                        // The view's on-screen canvas only supplies the scale; e.g. a 360x120 view
                        // on a 720x240 surface canvas scales by 2 on both axes.
                        float scaleX = ((float) canvas.getWidth()) / width;
                        float scaleY = ((float) canvas.getHeight()) / height;
                        canvas.scale(scaleX, scaleY);
                        super.draw(canvas);
                    }
                    // Posting the buffer is what fires onFrameAvailable on the SurfaceTexture.
                    surface.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    XLog.e(TAG, "draw error", e);
                }
            }
        }
    }
}

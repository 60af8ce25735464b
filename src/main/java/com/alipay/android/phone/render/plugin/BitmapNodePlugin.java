/*
 * Draws bitmaps into node textures: setBitmap uploads a bitmap as a GL texture registered as that
 * node's source, and render copies it into the node's framebuffer with a vertical flip.
 */
package com.alipay.android.phone.render.plugin;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.utils.XLog;
import com.alipay.multimedia.gles.FullFrameRect;
import com.alipay.multimedia.gles.GlTexture;
import com.alipay.multimedia.gles.GlUtil;
import com.alipay.multimedia.gles.Texture2dProgram;

import java.util.Arrays;

public class BitmapNodePlugin extends BaseNodePlugin {
    public float[] mMvpMatrix;

    public BitmapNodePlugin(GameProcessor alice) {
        super(alice);
        // identity flipped vertically
        this.mMvpMatrix = Arrays.copyOf(GlUtil.IDENTITY_MATRIX, GlUtil.IDENTITY_MATRIX.length);
        Matrix.scaleM(this.mMvpMatrix, 0, 1.0f, -1.0f, 1.0f);
    }

    public void setBitmap(String node, Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // The context must be current before the upload so the texture lives in this plugin's
            // context; the bitmap is recycled afterwards, so callers cannot use it again.
            makeCurrent();
            // Fetches the node's target here so render() finds an entry to pair with this source.
            addNode(node);
            GlTexture glTexture = new GlTexture(bitmap);
            XLog.d("BitmapNodePlugin", "setBitmap bitmap = " + bitmap + " nodeId = " + node);
            // 3553 = GL_TEXTURE_2D
            addSrc(node, new BaseNodePlugin.SrcTexture(glTexture.getID(), GlUtil.IDENTITY_MATRIX, 3553));
            bitmap.recycle();
        }
    }

    @Override // com.alipay.android.phone.render.plugin.BaseNodePlugin
    public void render(BaseNodePlugin.NodeTexture nodeTexture, BaseNodePlugin.SrcTexture srcTexture) {
        // Built lazily on the first draw, inside the context that render() made current.
        if (this.mFullFrameRect == null) {
            this.mFullFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        }
        // 36160 = GL_FRAMEBUFFER, 16384 = GL_COLOR_BUFFER_BIT
        GLES20.glBindFramebuffer(36160, nodeTexture.fbo.getID());
        // The target is cleared to transparent black before each draw.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16384);
        GLES20.glViewport(0, 0, nodeTexture.textureWidth, nodeTexture.textureHeight);
        this.mFullFrameRect.drawFrame(srcTexture.texture, srcTexture.texCoordsMatrix, this.mMvpMatrix);
        GLES20.glBindFramebuffer(36160, 0);
    }
}

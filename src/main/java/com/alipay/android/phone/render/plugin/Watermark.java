package com.alipay.android.phone.render.plugin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES20;

import com.alipay.android.phone.tex2d.TEXUtil;

/**
 * A view-sized texture that is transparent except for the watermark bitmap drawn into its rect,
 * ready to be laid over recorded and captured frames. Needs a current GL context.
 */
public class Watermark {
    public final int mViewWidth;
    public final int mViewHeight;
    public int mTexture;

    public Watermark(int viewWidth, int viewHeight) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
    }

    public void prepare(Bitmap watermark, Rect rect) {
        release();
        if (watermark == null || rect == null || mViewWidth <= 0 || mViewHeight <= 0) {
            return;
        }
        Bitmap layer = Bitmap.createBitmap(mViewWidth, mViewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        // GL's texture origin is the bottom-left corner, so the layer is drawn upside down.
        canvas.scale(1f, -1f, mViewWidth / 2f, mViewHeight / 2f);
        canvas.drawBitmap(watermark, null, rect, new Paint(Paint.FILTER_BITMAP_FLAG));
        mTexture = TEXUtil.createTexture(layer);
        layer.recycle();
    }

    public int getTexture() {
        return mTexture;
    }

    public void release() {
        if (mTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{mTexture}, 0);
            mTexture = 0;
        }
    }
}

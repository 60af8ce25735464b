/*
 * Provides the transparent TextureView that GameView renders into, plus a base surface listener
 * that logs lifecycle events and publishes the surface size to AliceTouchListener's static fields.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.alipay.android.phone.alice.internal.AliceTouchListener;
import com.alipay.android.phone.utils.XLog;

public class RenderTextureView extends TextureView {

    public final String TAG = "RenderTextureView";

    public RenderTextureView(Context context, SimpleSurfaceTextureListener surfaceTextureListener) {
        super(context);
        // Non-opaque, so transparent pixels of the rendered scene show the views behind it.
        setOpaque(false);
        setSurfaceTextureListener(surfaceTextureListener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        XLog.d(TAG, this + " onWindowFocusChanged:" + hasWindowFocus);
    }


    public static class SimpleSurfaceTextureListener implements TextureView.SurfaceTextureListener {

        /**
         * Uses the runtime class name, so subclasses log under their own name.
         */
        private String getTAG() {
            return getClass().getSimpleName();
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            XLog.d(getTAG(), this + " onSurfaceTextureAvailable, width = " + width + ", height = " + height);
            // These are shared static fields, so the most recent surface from any view sets the
            // size.
            AliceTouchListener.RENDER_VIEW_WIDTH = width;
            AliceTouchListener.RENDER_VIEW_HEIGHT = height;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            XLog.d(getTAG(), this + " onSurfaceTextureSizeChanged, width = " + width + ", height = " + height);

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            XLog.d(getTAG(), this + " onSurfaceTextureDestroyed");
            // Returning true lets TextureView release the SurfaceTexture itself after this call;
            // subclasses that delegate here inherit that behaviour.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    }
}

/*
 * Draws only the camera frame, with no game compositing. Each call latches the camera surface,
 * lets the listener substitute a texture, renders that texture and reports it through onPostComp.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.tex2d.functor.TEXSynthesizeFunctor;
import com.alipay.android.phone.tex2d.source.TEXSource;
import com.alipay.android.phone.tex2d.source.TEXSurfaceSource;

/**
 *  cameraRender
 *  关闭合成方式 仅采集绘制，cameraTexture oes直接贴图
 */
public class RenderCompNone extends RenderCompAbstract<TEXSurfaceSource> {

    public final RenderMode MODE = RenderMode.DrawCameraOES;

    public RenderCompNone(TEXSynthesizeFunctor renderer, CompListener listener) {
        super(renderer, listener);
    }

    private void compImpl(TEXSurfaceSource cameraSource) {
        mCompListener.onPreComp(MODE);

        // Unlike the other compositors, this latch is not taken under SHARED_TEX_LOCK.
        cameraSource.updateTexImage();
        TEXSource renderSource = mCompListener.onRenderCameraSource(cameraSource);
        mSynthesizer.setSource(renderSource);
        mSynthesizer.render();

        mCompListener.onPostComp(MODE, renderSource);
    }

    @Override
    public void compRender(TEXSurfaceSource cameraSource, TEXSurfaceSource frameSource) {
        compImpl(cameraSource);
    }

    @Override
    public void release() {
        // 暂无可释放处理
    }
}

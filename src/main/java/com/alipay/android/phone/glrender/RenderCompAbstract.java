/*
 * Base class for the compositors. It holds the synthesizer that draws the final frame and the
 * listener that each phase reports to, and each subclass decides how compRender combines its
 * camera input with the game surface.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.tex2d.functor.TEXSynthesizeFunctor;
import com.alipay.android.phone.tex2d.source.TEXSurfaceSource;

/**
 * 合成抽象类 异步合成 同步合成采用不同子类来实现
 */

public abstract class RenderCompAbstract<T> {

    public TEXSynthesizeFunctor mSynthesizer;
    public CompListener mCompListener;
    /**
     * Incremented once per compRender by the counting subclasses and printed in their slow-frame
     * logs.
     */
    public long mFrameIndex = 0;

    public RenderCompAbstract(TEXSynthesizeFunctor synthesizer, CompListener listener) {
        this.mSynthesizer = synthesizer;
        this.mCompListener = listener;
    }

    public abstract void compRender(T param, TEXSurfaceSource surfaceSource);

    public abstract void release();
}

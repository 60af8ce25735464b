/*
 * Callback contract the compositors use to announce each phase, ask for a game draw, post tracking
 * work and let the host swap the camera texture.
 */
package com.alipay.android.phone.glrender;

import com.alipay.android.phone.tex2d.Size;
import com.alipay.android.phone.tex2d.source.TEXSource;

public interface CompListener {

    void requireGameDraw(RenderMode mode);
    void onPreComp(RenderMode mode);
    void onPostComp(RenderMode mode, TEXSource source);

    void postTrackTask( Runnable  runnable);
    boolean isInpendentGameFps();
    TEXSource onRenderCameraSource(TEXSource source);

    Size getYUVReadSize();
}

package com.alipay.android.phone.tex2d.source;

/**
 * A texture that a functor can sample: its id and target, the matrix applied to its texture
 * coordinates, and the region of interest as [u1, v1, u2, v2].
 */
public interface TEXSource {

    float[] getCoordMatrix();

    float[] getCoordRoi();

    int getTextureId();

    int getTextureTarget();
}

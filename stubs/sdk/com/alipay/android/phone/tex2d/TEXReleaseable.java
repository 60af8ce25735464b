// Stand-in for the tex2d library: something holding GL objects that must be freed on the GL thread.
package com.alipay.android.phone.tex2d;

public interface TEXReleaseable {
    void release();
}

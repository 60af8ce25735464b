// Stand-in for the xMedia SDK: a detection box.
package com.ant.phone.xmedia.params;

public class BoundingBox {
    public float mLeft;
    public float mTop;
    public float mWidth;
    public float mHeight;

    public BoundingBox(float left, float top, float width, float height) {
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
    }
}

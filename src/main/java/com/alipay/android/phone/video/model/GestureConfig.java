package com.alipay.android.phone.video.model;

/**
 * Three public boolean flags named for drag, rotate and scale. The no-argument constructor sets
 * all of them to false, and toString prints every flag.
 */
public class GestureConfig {
    public boolean mDrag;
    public boolean mRotate;
    public boolean mScale;

    public GestureConfig(boolean mDrag, boolean mRotate, boolean mScale) {
        this.mDrag = mDrag;
        this.mRotate = mRotate;
        this.mScale = mScale;
    }

    public GestureConfig() {
        mDrag = false;
        mRotate = false;
        mScale = false;
    }

    @Override public String toString() {
        return "GestureConfig{" + "mDrag=" + mDrag + ", mRotate=" + mRotate + ", mScale=" + mScale
            + '}';
    }
}

/*
 * Base for tracking requests beyond visual tracking; TrackProcessor reads mode (TYPE_FACE or
 * TYPE_UNKNOW) to choose the extra tracker and to check for conflicts.
 */
package com.alipay.android.phone.track;

/**
 * 追踪内容，包含视觉追踪以外的追踪，比如人脸
 */
public abstract class TrackExtra {
    public static final int TYPE_UNKNOW = -1;
    public static final int TYPE_FACE = 0;
    public int mode;

    public TrackExtra(int mode) {
        this.mode = mode;
    }
}

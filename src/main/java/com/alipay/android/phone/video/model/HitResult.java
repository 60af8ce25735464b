package com.alipay.android.phone.video.model;

/**
 * Mutable result of a hit test holding a result type taken from the three constants, an
 * identifier, screen coordinates, and x/y/z values for translation and for camera projection.
 */
public class HitResult {
    public final static int POINT = 0;
    public final static int PLANE_VIRTUAL = 1;
    public final static int PLANE_REAL = 2;

    /**
     * New results default to PLANE_VIRTUAL with the identifier "androidPlane" until callers
     * overwrite the public fields.
     */
    public int resultType = PLANE_VIRTUAL;
    public String identifier = "androidPlane";
    public float screenX;
    public float screenY;
    public float transX;
    public float transY;
    public float transZ;
    public float cameraProjX;
    public float cameraProjY;
    public float cameraProjZ;

    @Override public String toString() {
        return "HitResult{" + "resultType=" + resultType + ", identifier='" + identifier + '\''
            + ", screenX=" + screenX + ", screenY=" + screenY + ", transX=" + transX + ", transY="
            + transY + ", transZ=" + transZ + ", cameraProjX=" + cameraProjX + ", cameraProjY="
            + cameraProjY + ", cameraProjZ=" + cameraProjZ + '}';
    }
}

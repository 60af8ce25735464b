// Stand-in for the CV engine's tracked rectangle.
package com.alipay.streammedia.cvengine.poseData;

public class RectInfo {
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean isLost;
}

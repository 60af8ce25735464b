// Stand-in for the CV engine's SLAM hit point passed with each frame.
package com.alipay.streammedia.cvengine.slam;

public class ORBRenderModelParams {
    public float x;
    public float y;
    public float z;
    public boolean clickOn;
}

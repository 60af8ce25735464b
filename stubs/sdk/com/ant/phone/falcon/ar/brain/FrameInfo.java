// Stand-in for the Falcon AR SDK's camera frame.
package com.ant.phone.falcon.ar.brain;

public class FrameInfo {
    public byte[] data;
    public int width;
    public int height;
}

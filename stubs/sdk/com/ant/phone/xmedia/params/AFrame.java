// Stand-in for the xMedia SDK: a camera frame given to a detector.
package com.ant.phone.xmedia.params;

public abstract class AFrame {
    public int width;
    public int height;
}

// Stand-in for the xMedia SDK: an ARGB frame (one int per pixel).
package com.ant.phone.xmedia.params;

public class ARGBFrame extends AFrame {
    public int[] data;

    public ARGBFrame(int[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}

// Stand-in for the xMedia SDK: an NV21 camera frame.
package com.ant.phone.xmedia.params;

public class NV21Frame extends AFrame {
    public byte[] data;

    public NV21Frame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /**
     * True when the bytes hold a whole NV21 frame of this size.
     */
    public boolean isValid() {
        return data != null && width > 0 && height > 0 && data.length >= width * height * 3 / 2;
    }
}

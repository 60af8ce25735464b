/*
 * Holds one frame's YUV bytes with its width and height. valid requires non-empty bytes and a
 * positive size, and clear returns the object to the invalid state.
 */
package com.alipay.android.phone.glrender;

public class YUVData {
    public byte[] yuv;
    public int width;
    public int height;

    @Override
    public String toString() {
        return "YUVData{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    public boolean valid(){
        return (yuv != null && yuv.length > 0) && (width > 0 && height > 0);
    }

    public void clear(){
        this.yuv = null;
        this.width = 0;
        this.height = 0;
    }
}

// Stand-in for the tex2d library: a mutable width and height.
package com.alipay.android.phone.tex2d;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void set(Size other) {
        set(other.width, other.height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}

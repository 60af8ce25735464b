package com.alipay.android.phone.alice;

/**
 * A resource file handed to the engine by IGameListener.loadFile: either its bytes, or a path with
 * the offset and length of the resource inside that file.
 */
public class Ant3DFileDescriptor {
    public String path;
    public long offset;
    public long length;
    public byte[] data;

    public Ant3DFileDescriptor(String path, long offset, long length) {
        this.path = path;
        this.offset = offset;
        this.length = length;
    }

    public Ant3DFileDescriptor(byte[] data) {
        this.data = data;
        this.length = data == null ? 0 : data.length;
    }
}

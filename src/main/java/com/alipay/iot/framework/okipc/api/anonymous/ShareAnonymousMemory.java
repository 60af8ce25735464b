/*
 * AnonymousMemory backed by android.os.SharedMemory and accessed through one mapped ByteBuffer.
 * The name-and-length constructor creates a read-write region and builds a ParcelFileDescriptor to
 * pass to another process. The descriptor constructor wraps a received region and maps it as far
 * as the mode bits allow. Reads and writes set the buffer's position to the requested offset
 * before copying.
 */
package com.alipay.iot.framework.okipc.api.anonymous;

import android.os.ParcelFileDescriptor;
import android.os.SharedMemory;
import android.system.OsConstants;

import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.util.MemoryFileHelper;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ShareAnonymousMemory implements AnonymousMemory {

    private static final String TAG = "ShareAnonymousMemory";
    private final SharedMemory sharedMemory;
    /**
     * Not final because close clears it after unmapping.
     */
    private ByteBuffer map;
    private final ParcelFileDescriptor descriptor;

    // mode: 0x1 读, 0x2 写
    public ShareAnonymousMemory(ParcelFileDescriptor parcelFileDescriptor, int mode)
            throws Throwable {
        this.descriptor = parcelFileDescriptor;
        sharedMemory = MemoryFileHelper.fromFileDescriptor(descriptor);
        int prot = 0;
        // Mode 3 gives PROT_READ | PROT_WRITE and a full read-write mapping; mode 1 gives
        // PROT_READ and a read-only mapping.
        if ((mode & 0x1) == 0x1) {
            prot = prot | OsConstants.PROT_READ;
        }
        if ((mode & 0x2) == 0x2) {
            prot = prot | OsConstants.PROT_WRITE;
        }
        // setProtect runs before mapping, because SharedMemory rejects mappings that ask for
        // protections not allowed here.
        sharedMemory.setProtect(prot);
        map = (mode & 0x2) == 0x2
                ? sharedMemory.map(prot, 0, sharedMemory.getSize())
                : sharedMemory.mapReadOnly();
    }

    public ShareAnonymousMemory(String name, int length) throws Throwable {
        sharedMemory = SharedMemory.create(name, length);
        sharedMemory.setProtect(OsConstants.PROT_READ | OsConstants.PROT_WRITE);
        map = sharedMemory.mapReadWrite();
        descriptor = MemoryFileHelper
                .createParcelFileDescriptor(MemoryFileHelper.getFileDescriptor(sharedMemory));
    }

    @Override
    public int getBufferSize() {
        return sharedMemory.getSize();
    }

    @Override
    public int readBytes(byte[] buffer, int srcOffset, int dstOffset, int count) throws Throwable {
        ((Buffer) map).position(srcOffset);
        map.get(buffer, dstOffset, count);
        return count;
    }

    @Override
    public void writeBytes(byte[] buffer, int srcOffset, int dstOffset, int count)
            throws Throwable {
        ((Buffer) map).position(dstOffset);
        map.put(buffer, srcOffset, count);
    }

    @Override
    public void close() throws IOException {
        // The buffer is unmapped before the SharedMemory is closed; a failure in either step is
        // logged, not thrown.
        try {
            SharedMemory.unmap(map);
        } catch (Throwable e) {
            IpcLogger.w(TAG, e);
        }
        map = null;
        try {
            sharedMemory.close();
        } catch (Throwable e) {
            IpcLogger.w(TAG, e);
        }
    }

    @Override
    public ParcelFileDescriptor getParcelFileDescriptor() {
        return descriptor;
    }
}

/*
 * AnonymousMemory backed by an Android MemoryFile. One constructor creates a new region and
 * derives a ParcelFileDescriptor for sending it; the other opens a region from a received
 * descriptor through MemoryFileHelper.
 */
package com.alipay.iot.framework.okipc.api.anonymous;

import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;

import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.util.MemoryFileHelper;

import java.io.IOException;

public class MemoryFileAnonymousMemory implements AnonymousMemory {

    private static final String TAG = "MemoryFileAnonymousMemory";
    private final MemoryFile memoryFile;
    private final ParcelFileDescriptor descriptor;

    public MemoryFileAnonymousMemory(ParcelFileDescriptor parcelFileDescriptor, int length,
            int mode) throws Throwable {
        this.descriptor = parcelFileDescriptor;
        // Length and mode are passed unchanged to MemoryFileHelper, which opens the memory behind
        // the received descriptor.
        memoryFile = MemoryFileHelper.openMemoryFile(parcelFileDescriptor.getFileDescriptor(),
                length, mode);
    }

    public MemoryFileAnonymousMemory(String name, int length) throws Throwable {
        this.memoryFile = new MemoryFile(name, length);
        descriptor = MemoryFileHelper.getParcelFileDescriptor(memoryFile);
    }

    @Override
    public int getBufferSize() {
        return memoryFile.length();
    }

    @Override
    public int readBytes(byte[] buffer, int srcOffset, int dstOffset, int count) throws Throwable {
        // srcOffset indexes the shared memory and dstOffset the array; the returned count comes
        // from MemoryFile.
        return memoryFile.readBytes(buffer, srcOffset, dstOffset, count);
    }

    @Override
    public void writeBytes(byte[] buffer, int srcOffset, int dstOffset, int count)
            throws Throwable {
        // srcOffset indexes the array and dstOffset the shared memory, the reverse of readBytes.
        memoryFile.writeBytes(buffer, srcOffset, dstOffset, count);
    }

    @Override
    public void close() throws IOException {
        // A failed close is logged as a warning, not thrown.
        try {
            memoryFile.close();
        } catch (Throwable e) {
            IpcLogger.w(TAG, e);
        }
    }

    @Override
    public ParcelFileDescriptor getParcelFileDescriptor() {
        return descriptor;
    }
}

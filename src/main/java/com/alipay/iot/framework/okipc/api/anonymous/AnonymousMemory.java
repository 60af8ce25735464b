/*
 * Contract for a block of shared memory that can be read, written, sized, closed and passed to
 * another process through its ParcelFileDescriptor.
 */
package com.alipay.iot.framework.okipc.api.anonymous;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;

public interface AnonymousMemory extends Closeable {

    int getBufferSize();

    int readBytes(byte[] buffer, int srcOffset, int dstOffset, int count) throws Throwable;

    void writeBytes(byte[] buffer, int srcOffset, int dstOffset, int count) throws Throwable;

    ParcelFileDescriptor getParcelFileDescriptor();
}

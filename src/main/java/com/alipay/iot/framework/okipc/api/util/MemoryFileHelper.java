/*
 * Bridges Android shared-memory types to raw file descriptors by reflecting on their non-public
 * members, so that a region can be passed as a ParcelFileDescriptor and mapped again from one. The
 * two factory methods pick SharedMemory-based memory from API 27 and MemoryFile-based memory below
 * it. The PROT constants supply the protection bits that are passed to the mapping calls.
 */
package com.alipay.iot.framework.okipc.api.util;

import android.os.Build;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.SharedMemory;

import com.alipay.iot.framework.okipc.api.anonymous.AnonymousMemory;
import com.alipay.iot.framework.okipc.api.anonymous.MemoryFileAnonymousMemory;
import com.alipay.iot.framework.okipc.api.anonymous.ShareAnonymousMemory;

import java.io.FileDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class MemoryFileHelper {

    /**
     * Protection bits are combined with OR for the mode and prot arguments below, so 0x3 requests
     * both read and write access.
     */
    public static final int PROT_READ = 0x1;
    public static final int PROT_WRITE = 0x2;

    /**
     * Builds a MemoryFile over an existing descriptor. A one-byte instance is created only to
     * obtain an object, then closed so its own region is released. Its descriptor, length and
     * address fields are then replaced with fd, size and the address returned by the hidden static
     * native_mmap. Any reflective failure, such as a private member absent on the running
     * platform, propagates as the declared Throwable.
     */
    public static MemoryFile openMemoryFile(FileDescriptor fd, int size, int mode) throws Throwable {
        MemoryFile memoryFile = new MemoryFile("tem", 1);
        memoryFile.close();
        Method nativeMmapMethod = MemoryFile.class.getDeclaredMethod("native_mmap", FileDescriptor.class, int.class, int.class);
        nativeMmapMethod.setAccessible(true);
        ReflectUtils.setFieldWithException(MemoryFile.class, memoryFile, "mFD", fd);
        ReflectUtils.setFieldWithException(MemoryFile.class, memoryFile, "mLength", size);
        ReflectUtils.setFieldWithException(MemoryFile.class, memoryFile, "mAddress", (long) nativeMmapMethod.invoke(null, fd, size, mode));
        return memoryFile;
    }


    /**
     * Chains the two helpers below: it reads the MemoryFile's hidden descriptor and wraps it with
     * the non-public ParcelFileDescriptor constructor.
     */
    public static ParcelFileDescriptor getParcelFileDescriptor(MemoryFile memoryFile) throws Throwable {
        if (memoryFile == null) {
            throw new IllegalArgumentException("memoryFile null");
        }
        FileDescriptor fileDescriptor = getFileDescriptor(memoryFile);
        return createParcelFileDescriptor(fileDescriptor);
    }

    public static FileDescriptor getFileDescriptor(MemoryFile memoryFile) throws Throwable {
        if (memoryFile == null) {
            throw new IllegalArgumentException("memoryFile null");
        }
        Method getFileDescriptorMethod = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
        getFileDescriptorMethod.setAccessible(true);
        return (FileDescriptor) getFileDescriptorMethod.invoke(memoryFile);
    }

    public static FileDescriptor getFileDescriptor(SharedMemory sharedMemory) throws Throwable {
        if (sharedMemory == null) {
            throw new IllegalArgumentException("SharedMemory null");
        }
        Method getFileDescriptorMethod = SharedMemory.class.getDeclaredMethod("getFileDescriptor");
        getFileDescriptorMethod.setAccessible(true);
        return (FileDescriptor) getFileDescriptorMethod.invoke(sharedMemory);
    }

    /**
     * Reaches the non-public constructor that takes a FileDescriptor object rather than a raw int.
     */
    public static ParcelFileDescriptor createParcelFileDescriptor(FileDescriptor fd) throws Throwable {
        Constructor<ParcelFileDescriptor> constructor = ParcelFileDescriptor.class.getDeclaredConstructor(FileDescriptor.class);
        constructor.setAccessible(true);
        return constructor.newInstance(fd);
    }

    public static SharedMemory createSharedMemory(FileDescriptor fd) throws Throwable {
        Constructor<SharedMemory> constructor = SharedMemory.class.getDeclaredConstructor(FileDescriptor.class);
        constructor.setAccessible(true);
        return constructor.newInstance(fd);
    }

    public static SharedMemory fromFileDescriptor(ParcelFileDescriptor pfd) throws Throwable {
        // SharedMemory.fromFileDescriptor is public only from API 33. Below that, the descriptor
        // is rebuilt by hand and handed to the hidden SharedMemory constructor.
        if (Build.VERSION.SDK_INT >= 33) {
            return SharedMemory.fromFileDescriptor(pfd);
        } else {
            // wrap the detached raw fd in a new FileDescriptor via the hidden setter
            FileDescriptor fd = new FileDescriptor();
            Method setint = FileDescriptor.class.getDeclaredMethod("setInt$", int.class);
            setint.setAccessible(true);
            // detachFd transfers ownership of the raw descriptor to the new FileDescriptor.
            // Afterwards pfd no longer holds it, so closing pfd does not close the shared region.
            setint.invoke(fd, pfd.detachFd());
            return createSharedMemory(fd);
        }
    }

    /**
     * Selects the backing by API level. Level 27 and up, where SharedMemory exists, uses
     * ShareAnonymousMemory, and anything lower uses MemoryFileAnonymousMemory; API 26, for
     * example, takes the MemoryFile path.
     */
    public static AnonymousMemory createAnonymousMemory(String name, int size) throws Throwable {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 27) {
            return new ShareAnonymousMemory(name, size);
        } else {
            return new MemoryFileAnonymousMemory(name, size);
        }
    }

    /**
     * Mirrors the API 27 split in createAnonymousMemory when mapping a received descriptor. size
     * is passed only on the MemoryFile path; the SharedMemory path takes just pfd and prot.
     */
    public static AnonymousMemory openAnonymousMemory(ParcelFileDescriptor pfd, int size, int prot) throws Throwable {
        if (Build.VERSION.SDK_INT >= 27) {
            return new ShareAnonymousMemory(pfd, prot);
        } else {
            return new MemoryFileAnonymousMemory(pfd, size, prot);
        }
    }
}

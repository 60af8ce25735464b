/*
 * File-system helpers for recursive delete, size and listing, reading a file into a String,
 * creating folders and extracting a zip. unpackZip relies on isSafeEntryName to skip unwanted
 * entry names and on tryMakeFolder to create parent directories before writing. The recursive
 * methods walk the tree depth-first.
 */
package com.alipay.mapp.content.client.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件相关工具
 */
public class FileHelper {
    public static final String FILE_PATH_ENTRY_BACK = "..";
    public static final String FILE_PATH_ENTRY_SEPARATOR1 = "\\";
    public static final String FILE_PATH_ENTRY_SEPARATOR2 = "%";

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory. Children must go
     * before their parent.
     */
    public static void deleteDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }

        File dir = new File(dirPath);
        if (dir.isDirectory()) {//如果是文件夹
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    String tempPath = dirPath + "/" + children[i];
                    deleteDir(tempPath);//递归删除子文件夹内容
                }
            }
        }
        dir.delete();//删除空文件夹
    }

    /**
     * For a plain file this returns its length, and for a missing path it returns 0. A directory's
     * size is the sum over all files below it.
     */
    public static long getDirSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        long size = 0;
        File dir = new File(path);

        if (!dir.exists()) {
            return size;
        }

        if (!dir.isDirectory()) {
            return dir.length();
        }

        File[] childFiles = dir.listFiles();
        if (childFiles == null || childFiles.length <= 0) {
            return size;
        }
        for (File childFile : childFiles) {
            size += getDirSize(childFile.getAbsolutePath());
        }
        return size;
    }

    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        } else {
            return new File(path).length();
        }
    }

    /**
     * 得到根据modify排序过的文件列表
     */
    public static List<File> getFileSortByLastModified(String dirPath) {
        List<File> fileList = new ArrayList<File>();
        fileList = getFiles(dirPath, fileList);

        if (fileList != null && fileList.size() > 0) {
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    // The comparison is reversed so the newest files come first. For example, lhs
                    // at 100 and rhs at 200 returns 1, which puts lhs after rhs.
                    if (lhs.lastModified() < rhs.lastModified()) {
                        return 1;
                    } else if (lhs.lastModified() == rhs.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        return fileList;
    }

    /**
     * Files are appended to the passed list while recursing, so subdirectories fill the same list.
     * An empty path returns a fresh empty list instead of the given one.
     */
    public static List<File> getFiles(String dirPath, List<File> fileList) {
        if (TextUtils.isEmpty(dirPath)) {
            return new ArrayList<File>();
        }

        if (fileList == null) {
            fileList = new ArrayList<File>();
        }

        File dirFile = new File(dirPath);
        if (dirFile.isDirectory()) {//如果是文件夹
            File[] tempList = dirFile.listFiles();
            for (File file : tempList) {
                if (file.isDirectory()) {
                    getFiles(file.getAbsolutePath(), fileList);//获取文件绝对路径
                } else {
                    fileList.add(file);
                }
            }
        }
        return fileList;
    }

    /**
     * Returns false for names containing "..", a backslash or "%". The caller must not pass null.
     */
    public static boolean isSafeEntryName(String entryName) {
        return !entryName.contains(FILE_PATH_ENTRY_BACK) && !entryName.contains(FILE_PATH_ENTRY_SEPARATOR1)
                && !entryName.contains(FILE_PATH_ENTRY_SEPARATOR2);
    }

    /**
     * 读文件
     */
    public static String readStringFromFile(File fis) {
        FileInputStream fileInputStream = null;
        String ret = null;
        try {
            fileInputStream = new FileInputStream(fis);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
            // The buffer is sized from the file's length when reading starts.
            byte[] buffer = new byte[(int) fis.length()]; // buffer is array of bytes;
            int read = 0;
            int total = 0;

            // -1 is the end of stream mark for the read interface
            while (read != -1) {
                // Reads continue until the buffer is full or end of stream is reached. A single
                // read() may return fewer bytes than requested.
                read = bufferedInputStream.read(buffer, total, buffer.length - total);
                if (read == -1 || (total += read) == buffer.length) {
                    break;
                }
            }

            // The bytes are decoded with the platform default charset. Any read failure leaves ret
            // null.
            ret = new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * 尝试创建一个文件夹路径，可以是好几层
     */
    public static void tryMakeFolder(File root, String path) {
        if (root == null || TextUtils.isEmpty(path)) {
            return;
        }

        tryMakeFolder(new File(root, path));
    }

    /**
     * 解包
     */
    public static boolean unpackZip(String zipPath, String targetPath) {
        ZipInputStream zis = null;
        FileOutputStream fout = null;
        try {
            InputStream is = new FileInputStream(zipPath);
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;

            while ((ze = zis.getNextEntry()) != null) {
                String filename = ze.getName();
                // Entries with empty names, or names rejected by isSafeEntryName, are skipped
                // without failing the whole extraction.
                if (TextUtils.isEmpty(filename)) {
                    continue;
                }

                if (!isSafeEntryName(filename)) {
                    continue;
                }

                // Need to create directories if not exists, or
                // it will generate an Exception...
                if (ze.isDirectory()) {
                    File fmd = new File(targetPath, filename);
                    fmd.mkdirs();
                    continue;
                }

                File outFile = new File(targetPath + File.separator + filename);
                // Parent folders are created first, because a file entry can come before its
                // directory entry or have none at all.
                tryMakeFolder(outFile.getParentFile());
                fout = new FileOutputStream(outFile);

                // The current entry is copied in 1024-byte chunks until read returns -1, which
                // marks the end of this entry, not of the archive.
                while ((count = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                }

                fout.close();
                zis.closeEntry();
            }

            zis.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException stops extraction and returns false. Files written before the error
            // stay on disk.
            return false;
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    public static void tryMakeFolder(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        tryMakeFolder(new File(path));
    }

    /**
     * mkdirs creates every missing level of the path. Its result is not checked, so failure passes
     * silently.
     */
    public static void tryMakeFolder(File file) {
        if (file == null) {
            return;
        }

        if (!file.exists()) {
            file.mkdirs();
        }
    }
}

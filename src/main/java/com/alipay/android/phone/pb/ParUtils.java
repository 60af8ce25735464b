/*
 * Loads a protobuf-encoded bundle file with Wire, indexes its content entries by file name, and
 * serves them as in-memory streams or byte arrays, or writes them out to a directory. The name
 * lookups in getEncryptFileName, getLoadingType and getResourceAsStream read contentFilesMap,
 * which only load builds, so a bundle should come from load before these helpers are used.
 * listFiles, unpack and checkUnpackFilesIntegrity walk the contentFiles list directly. unpack
 * wipes and recreates the target folder, writes each selected entry (gunzipping Gzip entries),
 * then applies the same skip and naming rules in checkUnpackFilesIntegrity to confirm the files
 * exist.
 */
package com.alipay.android.phone.pb;

import android.text.TextUtils;

import com.alipay.android.phone.utils.XLog;
import com.squareup.wire.Wire;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class ParUtils {
    public static final String TAG = "ParUtils";

    /**
     * check integrity of unpacked files
     */
    public static boolean checkUnpackFilesIntegrity(ParBundle parBundle, String destDir, boolean saveEncrypted, boolean ignoreJs) {
        // Only existence is checked, not size or content; the skip and naming rules below mirror
        // those in unpack so both agree on which files are expected.
        if (destDir == null || parBundle == null) {
            return false;
        }

        File targetFolder = new File(destDir);
        if (!targetFolder.exists()) {
            return false;
        }

        for (ParContentFile contentFile : parBundle.contentFiles) {

            // Memory-loaded entries are not written when saving encrypted, and .js entries are
            // skipped when ignoreJs is set, so neither is expected on disk.
            if ((saveEncrypted && contentFile.loadingType == ParLoadingType.Memory)
                    || (ignoreJs && contentFile.fileName.endsWith(".js"))) {
                continue;
            }

            String targetFileName;
            if (saveEncrypted) {
                targetFileName = contentFile.encryptFileName;
            } else {
                targetFileName = contentFile.fileName;
            }

            // Falls back to the plain name when no encrypted name is set; for example, with
            // saveEncrypted and an empty encryptFileName, the file is looked for under fileName.
            if (TextUtils.isEmpty(targetFileName)) {
                targetFileName = contentFile.fileName;
            }
            File destFile = new File(targetFolder, targetFileName);

            if (!destFile.exists()) {
                XLog.d(TAG, "checkUnpackFilesIntegrity: file not exists " + contentFile.fileName);
                return false;
            }
        }
        return true;
    }

    /**
     * Ignores null and logs an IOException instead of throwing it, so it can be called from
     * finally blocks.
     */
    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                XLog.e("IOUtil", "", e);
            }
        }
    }

    /**
     * Deletes a directory's contents depth-first and stops at the first child that fails. With
     * alsoDeleteSelf false, the directory itself is kept and true is returned; any Throwable
     * yields false.
     */
    public static boolean deleteDir(File file, boolean alsoDeleteSelf) {
        if (file == null) {
            return false;
        }

        try {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    // Children are always deleted with alsoDeleteSelf true, so each subtree is
                    // removed entirely.
                    boolean success = deleteDir(new File(file, children[i]), true);
                    if (!success) {
                        return false;
                    }
                }
            }
            // delete self
            if (alsoDeleteSelf) {
                return file.delete();
            }
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    /**
     * A missing file counts as deleted and returns true; directories go through deleteDir so their
     * contents are removed first.
     */
    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }

        if (file.exists()) {
            if (file.isDirectory()) {
                return deleteDir(file, true);
            } else {
                return file.delete();
            }
        } else {
            return true;
        }
    }

    /**
     * Linear scan that returns the value of the first entry whose configKey equals key, or null
     * when none matches or the bundle has no config list.
     */
    public static String getBundleConfig(ParBundle parBundle, String key) {
        if (parBundle != null && parBundle.bundleConfig != null) {
            for (ParBundleConfig bundleConfig : parBundle.bundleConfig) {
                if (TextUtils.equals(key, bundleConfig.configKey)) {
                    return bundleConfig.configValue;
                }
            }
        }
        return null;
    }

    /**
     * Looks up by plain file name and returns the encrypted name, or the plain name when none is
     * set; returns null for an empty or unknown name or a bundle without contentFilesMap.
     */
    public static String getEncryptFileName(ParBundle parBundle, String fileName) {
        if (!TextUtils.isEmpty(fileName) && parBundle != null && parBundle.contentFilesMap != null) {
            ParContentFile contentFile = parBundle.contentFilesMap.get(fileName);
            if (contentFile != null) {
                if (!TextUtils.isEmpty(contentFile.encryptFileName)) {
                    return contentFile.encryptFileName;
                } else {
                    return contentFile.fileName;
                }
            }
        }
        return null;
    }

    public static ParLoadingType getLoadingType(ParBundle parBundle, String fileName) {
        if (!TextUtils.isEmpty(fileName) && parBundle != null && parBundle.contentFilesMap != null) {
            ParContentFile contentFile = parBundle.contentFilesMap.get(fileName);
            if (contentFile != null) {
                return contentFile.loadingType;
            }
        }
        // Unknown files, and bundles without a contentFilesMap, default to DiskFile.
        return ParLoadingType.DiskFile;
    }

    public static InputStream getResourceAsStream(ParBundle parBundle, String fileName) {
        // Builds a new stream over the entry's bytes on each call, decompressing Gzip entries as
        // they are read; the GZIPInputStream constructor reads the header, so a bad header becomes
        // an IOException here and yields null.
        if (parBundle != null && parBundle.contentFilesMap != null) {
            ParContentFile contentFile = parBundle.contentFilesMap.get(fileName);
            if (contentFile != null) {
                try {
                    if (ParEncodingType.Gzip == contentFile.encodingType) {
                        return new GZIPInputStream(new BufferedInputStream(new ByteArrayInputStream(contentFile.fileBytes.toByteArray())));
                    } else {
                        return new BufferedInputStream(new ByteArrayInputStream(contentFile.fileBytes.toByteArray()));
                    }
                } catch (IOException e) {
                    XLog.d(TAG, "read exception: " + e);
                    return null;
                }
            }
        }
        return null;
    }

    public static byte[] getResourceBytes(ParBundle parBundle, String fileName) {
        // Returns null when the entry is missing, its stream cannot be opened, or reading fails;
        // an opened stream is always closed.
        byte[] resBytes = null;
        InputStream in = getResourceAsStream(parBundle, fileName);

        if (in != null) {
            try {
                resBytes = inputStreamToBytes(in);
            } finally {
                ParUtils.closeStream(in);
            }
        }

        return resBytes;
    }

    /**
     * Reads to end of stream in 4096-byte chunks and returns everything read, or null on
     * IOException; the caller's stream is not closed here.
     */
    public static byte[] inputStreamToBytes(InputStream in) {
        BufferedInputStream bufferedIn = new BufferedInputStream(in);
        final int bufferSize = 4096;
        byte[] buf = new byte[bufferSize];
        ByteArrayOutputStream outStream = null;
        try {
            outStream = new ByteArrayOutputStream();
            int l;
            while ((l = bufferedIn.read(buf, 0, bufferSize)) >= 0) {
                outStream.write(buf, 0, l);
            }
            return outStream.toByteArray();
        } catch (IOException e) {
            XLog.e(TAG, "Failed to read stream", e);
            return null;
        } finally {
            ParUtils.closeStream(outStream);
        }
    }

    /**
     * Returns names in bundle order, keeping duplicates; returns an empty list for a null bundle
     * or a bundle with no entries.
     */
    public static List<String> listFiles(ParBundle parBundle) {
        List<String> fileList = new ArrayList<String>();
        if (parBundle != null && parBundle.contentFiles != null) {
            for (ParContentFile contentFile : parBundle.contentFiles) {
                fileList.add(contentFile.fileName);
            }
        }
        return fileList;
    }

    public static ParBundle load(String filePath) {
        // Returns null for an empty path, an IO failure, or a parsed message lacking bundleType or
        // contentFiles, which is treated as not a par file.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            Wire wire = new Wire();
            ParBundle parBundle = wire.parseFrom(in, ParBundle.class);
            if (parBundle != null && parBundle.bundleType != null && parBundle.contentFiles != null) {
                // Builds the name index used by the lookup helpers; when file names repeat, the
                // later entry replaces the earlier one.
                parBundle.contentFilesMap = new HashMap<String, ParContentFile>();
                for (ParContentFile contentFile : parBundle.contentFiles) {
                    parBundle.contentFilesMap.put(contentFile.fileName, contentFile);
                }
                return parBundle;
            }
        } catch (IOException e) {
            XLog.d(TAG, "load par exception: " + e);
        } finally {
            ParUtils.closeStream(in);
        }
        XLog.d(TAG, "load par failed: " + filePath + " not a par file.");
        return null;
    }

    public static boolean unpack(ParBundle parBundle, String destDir, boolean saveEncrypted, boolean ignoreJs) {
        // Returns false for a null destDir, a folder that cannot be created, a null bundle, an
        // entry that resolves outside the folder, or any IO failure; otherwise returns the result
        // of the integrity check.
        if (destDir == null) {
            XLog.d(TAG, "unpack: outDir == null");
            return false;
        }

        File targetFolder = new File(destDir);
        // The existing folder is removed first, so stale files from an earlier unpack cannot pass
        // the integrity check.
        deleteFile(targetFolder);
        boolean isSuccessCreateDir = targetFolder.mkdirs();
        boolean isTargetFolderDirectory = targetFolder.isDirectory();
        // mkdirs returns false when the folder already exists, so an existing directory at the
        // path is also accepted.
        if (!isSuccessCreateDir && !isTargetFolderDirectory) {
            XLog.d(TAG, "unpack: mkdirs failed");
            return false;
        }

        // This check runs after the folder has been wiped and recreated, so a null bundle still
        // leaves an empty folder behind.
        if (parBundle == null) {
            XLog.d(TAG, "unpack: parBundle == null");
            return false;
        }

        if (parBundle.contentFiles != null){
            for (ParContentFile contentFile : parBundle.contentFiles) {
                if (TextUtils.isEmpty(contentFile.fileName)
                        || (saveEncrypted && contentFile.loadingType == ParLoadingType.Memory)
                        || (ignoreJs && contentFile.fileName.endsWith(".js"))) {
                    continue;
                }

                String targetFileName;
                if (saveEncrypted) {
                    targetFileName = contentFile.encryptFileName;
                } else {
                    targetFileName = contentFile.fileName;
                }

                if (TextUtils.isEmpty(targetFileName)) {
                    targetFileName = contentFile.fileName;
                }
                File destFile = new File(destDir, targetFileName);
                InputStream contentIn = null;
                FileOutputStream outputStream = null;

                try {
                    // Rejects any name whose canonical path escapes the target folder, such as one
                    // containing ../ segments, and aborts the whole unpack rather than skipping
                    // that entry.
                    if (!isInsideDir(targetFolder, destFile)) {
                        XLog.d(TAG, "unpack: invalid entry name " + targetFileName);
                        return false;
                    }
                    if (ParEncodingType.Gzip == contentFile.encodingType) {
                        contentIn = new GZIPInputStream(new BufferedInputStream(new ByteArrayInputStream(contentFile.fileBytes.toByteArray())));
                    } else {
                        contentIn = new BufferedInputStream(new ByteArrayInputStream(contentFile.fileBytes.toByteArray()));
                    }
                    // Nested names need their parent directories created before FileOutputStream
                    // can open the file.
                    if (targetFileName.contains(File.separator)) {
                        destFile.getParentFile().mkdirs();
                    }
                    outputStream = new FileOutputStream(destFile);
                    ParUtils.copyStream(contentIn, outputStream);
                } catch (IOException e) {
                    XLog.e(TAG, "exception occurred while unpacking " + parBundle, e);
                    return false;
                } finally {
                    // Runs for every entry, including the early return paths, so both streams are
                    // closed each time.
                    ParUtils.closeStream(contentIn);
                    ParUtils.closeStream(outputStream);
                }

            }
        }
        return checkUnpackFilesIntegrity(parBundle, destDir, saveEncrypted, ignoreJs);
    }

    /**
     * A trailing separator is added before the prefix test, so a sibling such as /data/out2 is not
     * taken as inside /data/out.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Copies to end of stream in 1024-byte chunks; it neither closes nor flushes either stream,
     * and read or write errors propagate to the caller.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        int len = -1;
        byte[] buffer = new byte[1024];
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}

/*
 * Loads a bundle file, makes sure its contents are unpacked into a directory, checks its version,
 * and reports the scene to show through a callback. unpackParBundle is the entry point: load, then
 * reuse or unpack the files, then renderParResource, then show3DAnimation. Every path ends in
 * exactly one onParUnpacked call, with status 0 and a data Bundle on success or an error code and
 * null on failure.
 */
package com.alipay.android.phone.pb;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.utils.XLog;

import java.util.List;

public class ParLoader {

    /**
     * Error statuses passed to ParCallback; success is reported as 0.
     */
    public static final int UNPACK_ERROR_NOT_PAR = 1;
    public static final int UNPACK_ERROR_UNPACK_ERROR = 2;
    public static final int UNPACK_ERROR_UNCOMPATIBALE = 3;
    public static final int UNPACK_DIR_ERROR = 4;
    public static final int UNPACK_CONTENT_ERROR = 5;

    public final String TAG;

    public ParLoader() {
        TAG = "ParLoader";
    }

    /**
     * Called once per unpackParBundle call, either with a status and a Bundle of paths and data or
     * with an error code and null.
     */
    public interface ParCallback {
        void onParUnpacked(int status, Bundle bundle);
    }

    /**
     * Both values must be non-null: 22 against 22 is true, 23 against 22 is false, and a null
     * bundleVersion is false. Unlike ArCompatConfig.isVersionCompatible, a missing version is
     * therefore rejected here.
     */
    public static boolean isVersionCompatible(Integer targetVersion,
                                              Integer compatibleVersion) {
        if ((targetVersion != null) && (compatibleVersion != null)) {
            return (targetVersion <= compatibleVersion) ? true : false;
        }
        return false;
    }

    private void renderParResource(ParBundle parBundle, String path, ParCallback callback) {
        XLog.d(TAG, "renderParResource:  unpackPath=" + path + ", parBundle=" + parBundle);
        // A null bundle or path is reported as a directory error before any config or version
        // check runs.
        if (null == parBundle || path == null) {
            callback.onParUnpacked(UNPACK_DIR_ERROR, null);
            return;
        }

        //===========获取Par配置信息===========
        ParConfig.fromParBundle(parBundle);

        //===========检测兼容性===========
        if (!isVersionCompatible(parBundle.bundleVersion, ArCompatConfig.COMPATIBLE_VERSION)) {
            XLog.d(TAG, String.format(
                    "Resource version not compatible, target: %s, compatible: %s",
                    parBundle.bundleVersion, ArCompatConfig.COMPATIBLE_VERSION));
            callback.onParUnpacked(UNPACK_ERROR_UNCOMPATIBALE, null);
            return;
        }
        //===========显示3D===========
        show3DAnimation(parBundle, path, callback);
    }

    /**
     * Picks the first top-level ".scene" entry. For example, "main.scene" is chosen and gives
     * "main.js" as its script, while "sub/a.scene" is skipped because it contains "/".
     */
    private boolean show3DAnimation(ParBundle parBundle, String path, ParCallback callback) {
        XLog.d(TAG, "show3DAnimation: path=" + path);

        String scenePath = null;
        if (parBundle != null) {
            List<ParContentFile> contentFiles = parBundle.contentFiles;
            if (contentFiles != null) {
                for (ParContentFile file : contentFiles) {
                    if (file.fileName.endsWith(".scene") && !file.fileName.contains("/")) {
                        scenePath = file.fileName;
                        break;
                    }
                }
            }
        }

        String jsPath = null;
        if (!TextUtils.isEmpty(scenePath)) {
            // replace swaps every ".scene" in the name, not only the suffix.
            jsPath = scenePath.replace(".scene", ".js");
            String targetEncryptFileName = ParUtils.getEncryptFileName(parBundle, jsPath);
            // A null encrypted name is taken to mean the bundle has no such script, so the scene
            // is shown without one.
            if (targetEncryptFileName == null) {
                XLog.d(TAG, "show3DAnimation: js file not found.");
                jsPath = null;
            }
        }

        XLog.d(TAG, "scenePath:" + scenePath);
        XLog.d(TAG, "jsPath:" + jsPath);

        // A missing scene is the only failure here, and a missing script is not an error.
        if (scenePath == null) {
            XLog.d(TAG, "show3DAnimation: scene file not found.");
            callback.onParUnpacked(UNPACK_CONTENT_ERROR, null);
            return false;
        }

        Bundle data = new Bundle();
        data.putString("SCENE_PATH", scenePath);
        data.putString("RESOURCE_PATHS", path);
        if (!TextUtils.isEmpty(jsPath)) {
            ParLoadingType loadingType = ParUtils.getLoadingType(parBundle, jsPath);
            // Memory-loaded scripts are passed as bytes under JS_DATA, and any other loading type
            // passes the relative path under JS_PATH.
            if (loadingType == ParLoadingType.Memory) {
                data.putByteArray("JS_DATA", ParUtils.getResourceBytes(parBundle, jsPath));
            } else {
                data.putString("JS_PATH", jsPath);
            }
        }

        callback.onParUnpacked(0, data);
        return true;
    }

    /**
     * Load failures, whether exceptions or a null bundle, become UNPACK_ERROR_NOT_PAR. If the
     * unpacked files already pass the integrity check, unpacking is skipped; otherwise a failed
     * unpack gives UNPACK_ERROR_UNPACK_ERROR.
     */
    public void unpackParBundle(String parPath, String unpackPath, ParCallback callback,
                                boolean forceDecrypt, boolean updateCache) {
        ParBundle bundle = null;
        try {
            bundle = ParUtils.load(parPath);
        } catch (Exception e) {
            XLog.e(TAG, "Failed to load par bundle", e);
        }

        XLog.d(TAG, "unpackParBundle: load parBundle=" + bundle);

        if (null == bundle) {
            callback.onParUnpacked(UNPACK_ERROR_NOT_PAR, null);
            return;
        }

        if (ParUtils.checkUnpackFilesIntegrity(bundle, unpackPath, forceDecrypt, updateCache)) {
            XLog.d(TAG, "unpackParBundle: unpack path already exists.");
            renderParResource(bundle, unpackPath, callback);
        } else {
            XLog.d(TAG, "unpackParBundle: unpack " + parPath + " to " + unpackPath);
            boolean unpackResult = ParUtils.unpack(bundle, unpackPath, forceDecrypt, updateCache);
            XLog.d(TAG, "unpackParBundle: unpack result is " + unpackResult);
            if (!unpackResult) {
                callback.onParUnpacked(UNPACK_ERROR_UNPACK_ERROR, null);
            } else {
                renderParResource(bundle, unpackPath, callback);
            }
        }
    }

}

/*
 * Extracts a bundle zip into a folder and reports the outcome through a Callback carrying one of
 * the ERR_ codes. The checks run in order: parameters, zip existence, folder preparation, unzip,
 * then bundle validity. The first failing check reports its code with a null bundle and stops.
 * Only ERR_OK carries a bundle, and the callback runs on the calling thread before unpack returns.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.interactive;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mapp.content.client.util.FileHelper;

import java.io.File;

/**
 * 支持交互的bundle解析
 */

public class InteractiveVideoBundleLoader {


    public interface Callback {
        void onPacked(int retCode, InteractiveVideoBundle bundle);
    }

    public static final int ERR_OK = 0;
    public static final int ERR_PARAM_INVALID = -1;
    public static final int ERR_FILE_NOT_EXIST = -2;
    public static final int ERR_UNZIP_FAIL = -3;
    public static final int ERR_INVALID = -4;
    // 解压zip并校验bundle内容
    public void unpack(Context context, String zipFilePath, String videoFolderPath, Callback callback) {
        if (TextUtils.isEmpty(zipFilePath) || TextUtils.isEmpty(videoFolderPath)) {
            callbackResult(callback, ERR_PARAM_INVALID, null);
            return;
        }
        File file = new File(zipFilePath);
        if (!file.exists()) {
            callbackResult(callback, ERR_FILE_NOT_EXIST, null);
            return;
        }

        file = new File(videoFolderPath);
        // A plain file at the target path is replaced by a directory; an existing directory is
        // kept as it is.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
                file.mkdirs();
            }
        } else {
            file.mkdirs();
        }

        if (!FileHelper.unpackZip(zipFilePath, videoFolderPath)) {
            callbackResult(callback, ERR_UNZIP_FAIL, null);
        } else {
            // The constructor reads conf from the extracted files, so this must follow the unzip.
            InteractiveVideoBundle bundle = new InteractiveVideoBundle(context, videoFolderPath);
            if (bundle.valid()) {
                callbackResult(callback, ERR_OK, bundle);
            } else {
                callbackResult(callback, ERR_INVALID, null);
            }
        }
    }

    private void callbackResult(Callback callback, int retCode, InteractiveVideoBundle bundle) {
        // With a null callback the result is dropped.
        if (callback != null) {
            callback.onPacked(retCode, bundle);
        }
    }
}

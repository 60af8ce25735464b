/*
 * Manages the local folder under the app's files directory where AR packages are unzipped, one
 * subfolder per ad id. init records the folder path and empties it, and getARUnzipPath builds
 * per-ad paths from that recorded path.
 */
package com.alipay.mapp.content.client.ad;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mapp.content.client.util.FileHelper;

import java.io.File;

public class LocalARManager
{
    public static final String AR_UNZIP_FOLDER = "iotar";
    /**
     * Null until initARUnzipFolder runs with a non-null context; getARUnzipPath depends on it.
     */
    public static String sARUnzipFolderPath;

    public static void init(Context context)
    {
        initARUnzipFolder(context);
    }

    /**
     * A null context does nothing and leaves the path unset. Otherwise it creates the folder if
     * missing, or else deletes every file and subfolder already in it.
     */
    public static void initARUnzipFolder(Context context)
    {
        if (context != null)
        {
            File arFolder = new File(context.getFilesDir(), AR_UNZIP_FOLDER);
            sARUnzipFolderPath = arFolder.getAbsolutePath();
            if (!arFolder.exists())
            {
                arFolder.mkdirs();
            }
            else
            {
                File[] contentFolder = arFolder.listFiles();
                if (contentFolder != null && contentFolder.length > 0)
                {
                    for (File f : contentFolder)
                    {
                        if (f.isDirectory())
                        {
                            // 可以确保所有的解压包都不存在
                            FileHelper.deleteDir(f.getPath());
                        }
                        else
                        {
                            f.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * 传入 adId 返回该 ad 对应 unzip 文件所在文件夹的本地绝对路径
     */
    public static String getARUnzipPath(long adId)
    {
        // Returns null before init. For example, adId 42 gives the recorded folder path followed
        // by the separator and "42".
        if (!TextUtils.isEmpty(sARUnzipFolderPath))
        {
            return sARUnzipFolderPath + File.separator + adId;
        }
        else
        {
            return null;
        }
    }
}

// Stand-in for the multimedia file service: downloads a file by its id (an http(s) URL or a local path) to the requested path on a worker thread.
package com.alipay.multimedia.filelib;

import android.content.Context;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum FileService {
    INS;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(2);
    private Context mContext;

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public APMultimediaTaskModel downLoad(final APFileReq req, final APFileDownCallback callback, String bizId) {
        final APMultimediaTaskModel task = new APMultimediaTaskModel();
        task.taskId = UUID.randomUUID().toString();
        task.taskPath = req.getSavePath();
        task.callback = callback;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDownloadStart(task);
                }
                File target = new File(req.getSavePath());
                File temp = new File(target.getPath() + ".tmp");
                try {
                    File parent = target.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    long total;
                    InputStream in;
                    HttpURLConnection connection = null;
                    String id = req.getCloudId();
                    if (id != null && (id.startsWith("http://") || id.startsWith("https://"))) {
                        connection = (HttpURLConnection) new URL(id).openConnection();
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            throw new java.io.IOException("http " + connection.getResponseCode());
                        }
                        total = connection.getContentLengthLong();
                        in = connection.getInputStream();
                    } else {
                        File source = new File(id);
                        total = source.length();
                        in = new FileInputStream(source);
                    }
                    long current = 0;
                    OutputStream out = new FileOutputStream(temp);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            current += n;
                            if (callback != null && total > 0) {
                                callback.onDownloadProgress(task, (int) (current * 100 / total), current, total);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    if (!temp.renameTo(target)) {
                        throw new java.io.IOException("rename failed " + target);
                    }
                    if (callback != null) {
                        callback.onDownloadFinished(task, new APFileDownloadRsp(APFileDownloadRsp.CODE_SUCCESS, "success"));
                    }
                } catch (Exception e) {
                    temp.delete();
                    if (callback != null) {
                        callback.onDownloadError(task, new APFileDownloadRsp(APFileDownloadRsp.CODE_ERR_EXCEPTION, e.toString()));
                    }
                }
            }
        });
        return task;
    }
}

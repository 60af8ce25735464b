// Stand-in for the mPaaS multimedia SDK: progress and outcome of a file download.
package com.alipay.android.phone.mobilecommon.multimedia.file;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;

public interface APFileDownCallback {
    void onDownloadStart(APMultimediaTaskModel task);

    void onDownloadProgress(APMultimediaTaskModel task, int progress, long current, long total);

    void onDownloadBatchProgress(APMultimediaTaskModel task, int batchIndex, int maxBatchCount, long batchCurrent, long batchTotal);

    void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp result);

    void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp result);
}

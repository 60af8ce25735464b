// Stand-in for the mPaaS multimedia SDK: outcome of a download (0 = success).
package com.alipay.android.phone.mobilecommon.multimedia.file.data;

public class APFileDownloadRsp {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERR_EXCEPTION = 1;

    private final int retCode;
    private final String msg;

    public APFileDownloadRsp(int retCode, String msg) {
        this.retCode = retCode;
        this.msg = msg;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getMsg() {
        return msg;
    }
}

// Stand-in for the mPaaS multimedia SDK: the record of one transfer task.
package com.alipay.android.phone.mobilecommon.multimedia.api.data;

public class APMultimediaTaskModel {
    public String taskId;
    public String taskPath;
    public Object callback;
}

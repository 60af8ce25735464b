package com.alipay.iot.apaas.api.entry;

import android.content.Context;

/**
 * lite apk的统一入口
 */
public interface LiteApkEntryPoint {
    /**
     * lite apk的入口main方法
     */
    void main(Context context, String params);
}

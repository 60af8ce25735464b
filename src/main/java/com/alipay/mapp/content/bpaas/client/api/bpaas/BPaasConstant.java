/*
 * Shared constants for poster events: the int tags that ContentController events carry, the map
 * keys for their success flags and error texts, and the keys of the result bundle that
 * BPaaSLocalService sends.
 */
package com.alipay.mapp.content.bpaas.client.api.bpaas;

/**
 * KEY_POSTER_SUCCESS and KEY_POSTER_ERROR hold the same strings as KEY_POSTER_DESTORY_SUCCESS and
 * KEY_POSTER_DESTORY_ERROR, so they address the same map entries; the event tags run from 1000 to
 * 1004.
 */
public class BPaasConstant {


    /**
     * 初始化
     */
    public static final int EVENT_POSTER_INIT_RESULT=1000;
    /**
     * 展示
     */
    public static final int EVENT_POSTER_DISPLAY_RESULT=1001;
    /**
     * 暂停
     */
    public static final int EVENT_POSTER_PAUSE_RESULT=1002;
    /**
     * 重新启动
     */
    public static final int EVENT_POSTER_RESUME_RESULT=1003;
    /**
     * 销毁
     */
    public static final int EVENT_POSTER_DESTORY_RESULT=1004;

    //本次调用是否成功
    public static final String KEY_POSTER_SUCCESS = "posterDestorySuccess";
    //本次调用的失败信息
    public static final String KEY_POSTER_ERROR = "posterDestoryError";

    /**
     * 是否初始化成功
     */
    public static final String KEY_POSTER_INIT_SUCCESS = "posterInitSuccess";
    /**
     * 初始化返回的错误信息
     */
    public static final String KEY_POSTER_INIT_ERROR = "posterInitError";

    /**
     * 是否展示成功
     */
    public static final String KEY_POSTER_DISPLAY_SUCCESS = "posterDisplaySuccess";
    /**
     * 展示返回的错误信息
     */
    public static final String KEY_POSTER_DISPLAY_ERROR = "posterDisplayError";

    /**
     * 是否暂停成功
     */
    public static final String KEY_POSTER_PAUSE_SUCCESS = "posterPauseSuccess";
    /**
     * 暂停返回的错误信息
     */
    public static final String KEY_POSTER_PAUSE_ERROR = "posterPauseError";

    /**
     * 是否重现启动成功
     */
    public static final String KEY_POSTER_RESUME_SUCCESS = "posterResumeSuccess";
    /**
     * 重现启动返回的错误信息
     */
    public static final String KEY_POSTER_RESUME_ERROR = "posterResumeError";

    /**
     * 是否销毁成功
     */
    public static final String KEY_POSTER_DESTORY_SUCCESS = "posterDestorySuccess";
    /**
     * 销毁返回的错误信息
     */
    public static final String KEY_POSTER_DESTORY_ERROR = "posterDestoryError";
    /**
     * Keys of the result bundle; BPaaSLocalService puts 1000 under "code" for success and 6000 or
     * 6001 for failures, with subCodes Z0000, E0000 and E0001.
     */
    public static final String KEY_BPAAS_LOCAL_SERVICE_CODE = "code";
    public static final String KEY_BPAAS_LOCAL_SERVICE_SUB_CODE = "subCode";
    public static final String KEY_BPAAS_LOCAL_SERVICE_SUB_MESSAGE = "subMessage";


}

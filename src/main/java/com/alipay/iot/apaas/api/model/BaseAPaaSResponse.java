/*
 * Base for response models. The result code and message travel in a Bundle under
 * apaas_response_code and apaas_response_str. Subclasses extend fromBundle and toBundle with their
 * own keys after calling super. ErrCode and ErrMsg supply the shared codes and texts. A new object
 * reads as success until fromBundle overwrites both fields.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;

/**
 * 开放平台请求返回结果基类
 *
 */
public abstract class BaseAPaaSResponse {

    /**
     * 返回码。0表示成功。
     */
    public int errCode = ErrCode.ERR_OK;


    /**
     * Text paired with errCode; it starts as the success string "SUCCESS".
     */
    public String errStr = ErrMsg.ERR_OK;

    public void fromBundle(Bundle bundle){
        // Bundle.getInt gives 0 for a missing key, which equals ERR_OK, so a reply with no code
        // reads as success. A missing message becomes null.
        errCode = bundle.getInt("apaas_response_code");
        errStr = bundle.getString("apaas_response_str");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("apaas_response_code", errCode);
        bundle.putString("apaas_response_str", errStr);
        return bundle;
    }

    /**
     * Only the numeric code decides success; errStr is never looked at.
     */
    public boolean isSuccess() {
        return errCode == ErrCode.ERR_OK;
    }


    @Override
    public String toString() {
        // toBundle here never returns null, but an override could, hence the fallback.
        Bundle bundle = toBundle();
        if (bundle != null) {
            return bundle.toString();
        }
        return super.toString();
    }

    /**
     * 校验返回结果
     *
     * @return true: 合法  false: 非法
     */
    public abstract boolean checkArgs();


    /**
     * APaaS错误码
     */
    public interface ErrCode {
        //成功
        int ERR_OK = 0;
        //普通失败
        int ERR_COMM = -1;
        //用户取消
        int ERR_USER_CANCEL = -2;
        //发送失败
        int ERR_SENT_FAILED = -3;
        //不支持
        int ERR_UNSUPPORT = -5;
        //没有权限
        int ERR_AUTH_DENIED = -4;
        int ERR_BAN = -6; // 设备被封禁
        int ERR_UNKNOWN = -7; // 未知错误
        int ERR_INPUT = -8; // 输入非法

        // 加载相关错误
        int ERR_LOAD_ROCKET_FAILED = -9;
        int ERR_LOAD_BUNDLE_FAILED = -10;
        int ERR_BAD_PACKAGE = -11;
        /**
         * Codes are not listed in numeric order (-4 after -5, -13 before -12), so look them up by
         * name.
         */
        int ERR_NO_MATCHED_BUNDLE = -13;
        int ERR_NO_MATCHED_ROCKET = -12;

        int ERR_LAUNCH_ROCKET_FAILED = -14;
        int ERR_LAUNCH_BUNDLE_FAILED = -15;

    }

    /**
     * Names mostly match ErrCode, but not all. ERR_SENT_FAILED has the text ERR_SEND_FAILED, and
     * ERR_INPUT has two texts, ERR_INPUT_NULL and ERR_INPUT_ILLEGAL. The no-match codes pair with
     * ERR_NO_ROCKET and ERR_NO_BUNDLE.
     */
    public interface ErrMsg {
        String ERR_OK = "SUCCESS";
        String ERR_COMM = "ERR_COMM"; // "普通错误"
        String ERR_USER_CANCEL = "ERR_USER_CANCEL"; // "用户取消"
        String ERR_SENT_FAILED = "ERR_SEND_FAILED"; // "发送失败"
        String ERR_UNSUPPORT = "ERR_UNSUPPORT"; // "不支持的能力"
        String ERR_AUTH_DENIED = "ERR_AUTH_DENIED"; // "认证失败"
        String ERR_BAN = "ERR_BAN"; // 设备被封禁
        String ERR_UNKNOWN = "ERR_UNKNOWN"; // 未知错误
        String ERR_INPUT_NULL = "ERR_INPUT_NULL"; // 输入为空
        String ERR_INPUT_ILLEGAL = "ERR_INPUT_ILLEGAL"; // 输入不合法

        // 加载相关错误
        String ERR_LOAD_ROCKET_FAILED = "ERR_LOAD_ROCKET_FAILED";
        String ERR_LOAD_BUNDLE_FAILED = "ERR_LOAD_BUNDLE_FAILED";
        String ERR_BAD_PACKAGE = "ERR_BAD_PACKAGE";
        String ERR_NO_ROCKET = "ERR_NO_ROCKET";
        String ERR_NO_BUNDLE = "ERR_NO_BUNDLE";

        // 启动相关
        String ERR_LAUNCH_ROCKET_FAILED = "ERR_LAUNCH_ROCKET_FAILED";
        String ERR_LAUNCH_BUNDLE_FAILED = "ERR_LAUNCH_BUNDLE_FAILED";
    }
}

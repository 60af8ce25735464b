/*
 * Base for request models. A subclass names its remote method with the RequestType annotation and
 * adds its own keys in toBundle on top of the method key. It also names the response class that
 * IPCInvoker builds reflectively.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;

import com.alipay.iot.apaas.api.annotation.RequestType;

/**
 * APaaS 请求数据基类
 */
public abstract class BaseAPaaSRequest {

    /**
     * Empty here; subclasses call super first and then read their own keys.
     */
    public void fromBundle(Bundle bundle){

    }

    /**
     * 检查请求数据合法性
     *
     * @return true: 合法  false: 非法
     */
    public abstract boolean checkArgs();

    /**
     * 获取请求的Method，取自RequestType注解，无注解时为"unknown"
     */
    public String getMethod(){
        RequestType annotation = this.getClass().getAnnotation(RequestType.class);
        if (annotation != null) {
            return annotation.method();
        }
        return "unknown";
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Every request bundle carries its method under apaas_request_method, for example
        // "closeRocket" for CloseRocketAppRequest, or "unknown" without the annotation.
        bundle.putString("apaas_request_method", getMethod());
        return bundle;
    }

    /**
     * No toBundle shown here writes requestContext, so it does not travel inside the bundle.
     */
    public RequestContext requestContext;

    /**
     * 获取响应类的类名
     */
    public abstract String getRespClazz();


    @Override
    public String toString() {
        Bundle bundle = toBundle();
        if (bundle != null) {
            return bundle.toString();
        }
        return super.toString();
    }
}

/*
 * Builds a session ID for a request by joining a random UUID and the request's method name as
 * "<uuid>_<method>". A null request yields null instead of an ID.
 */
package com.alipay.iot.apaas.api.tools;

import com.alipay.iot.apaas.api.model.BaseAPaaSRequest;

import java.util.UUID;

/**
 * 工具类
 */
public class APaaSUtils {

    /**
     * 生成唯一的会话ID
     *
     * @return
     */
    public static <T extends BaseAPaaSRequest> String sessionId(T request) {
        if (request == null) {
            return null;
        }

        return UUID.randomUUID() + "_" + request.getMethod();
    }
}

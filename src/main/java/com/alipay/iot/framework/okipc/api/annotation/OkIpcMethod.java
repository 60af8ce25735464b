/*
 * Annotation kept at runtime for methods, carrying per-call settings: a mapped name, an async
 * flag, a timeout, a data type and a minimum version, each defaulting to empty, false or zero.
 */
package com.alipay.iot.framework.okipc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface OkIpcMethod {
    /**
     * 方法映射名称
     */
    String name() default "";

    /**
     * 异步执行
     */
    boolean async() default false;

    /**
     * 超时时间
     */
    long timeout() default 0;


    /**
     * 数据类型
     */
    int dataType() default 0;

    /**
     * 最低版本
     */
    String miniVersion() default "";
}

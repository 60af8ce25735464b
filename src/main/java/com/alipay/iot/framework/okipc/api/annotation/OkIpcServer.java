/*
 * Annotation kept at runtime for types or methods, giving a mapped server name and a channel type,
 * both empty strings unless set.
 */
package com.alipay.iot.framework.okipc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface OkIpcServer {
    /**
     * server映射名称
     */
    String name() default "";

    /**
     * 采用的通道类型
     */
    String channel() default "";
}

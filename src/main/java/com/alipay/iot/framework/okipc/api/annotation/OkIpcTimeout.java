/*
 * Annotation kept at runtime for types or methods, holding a long timeout that defaults to zero
 * when not given.
 */
package com.alipay.iot.framework.okipc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface OkIpcTimeout {
    /**
     * 超时时间
     */
    long timeout() default 0;
}

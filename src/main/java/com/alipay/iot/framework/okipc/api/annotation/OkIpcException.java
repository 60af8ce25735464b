/*
 * Annotation kept at runtime for methods or types, carrying a boolean exception flag that defaults
 * to false.
 */
package com.alipay.iot.framework.okipc.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface OkIpcException {
    boolean exception() default false;
}

/*
 * Runtime-retained marker for request and response types that names a method string, a direction
 * defaulting to "toAPaaS", and an open flag defaulting to true.
 */
package com.alipay.iot.apaas.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestType {
    String method();
    String direction() default "toAPaaS";
    boolean open() default true;
}

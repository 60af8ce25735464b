/*
 * Wraps Java reflection to look up a class by name and then construct, invoke, read or write its
 * declared members with access checks switched off. Only members declared on that class itself are
 * found, not inherited ones. Most methods reject an empty class or member name with
 * IllegalArgumentException before any lookup. Failures during lookup or the call are swallowed:
 * they are printed or logged, and null is returned where there is a result. Only
 * setFieldWithException lets them propagate.
 */
package com.alipay.iot.framework.okipc.api.util;

import android.text.TextUtils;

import com.alipay.iot.framework.okipc.api.logger.IpcLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Parameter types come from each argument's runtime class, so the constructor must declare
     * exactly those classes. For args ("x", 5) it looks up (String, Integer), which a constructor
     * taking (String, int) does not match. A null element makes getClass throw, which is caught
     * and yields null.
     */
    public static Object getInstance(String className, Object... args) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("className null");
        }
        try {
            Class<?> cls = Class.forName(className);
            Constructor<?> constructor;
            // Only an explicit null array skips this branch. A call with no arguments passes an
            // empty array and comes here with zero types, which has the same effect.
            if (args != null) {
                Class<?>[] paramsTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    paramsTypes[i] = args[i].getClass();
                }
                constructor = cls.getDeclaredConstructor(paramsTypes);
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            } else {
                constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Resolves the method from the arguments' runtime classes, the same way getInstance resolves
     * constructors. receiver may be null when the method is static.
     */
    public static Object invoke(String className, Object receiver, String methodName, Object... args) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("className null");
        }
        if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("methodName null");
        }
        try {
            Class<?> cls = Class.forName(className);
            Method method;
            if (args != null) {
                Class<?>[] paramsTypes = new Class[args.length];
                for (int i = 0; i < args.length; i++) {
                    paramsTypes[i] = args[i].getClass();
                }
                method = cls.getDeclaredMethod(methodName, paramsTypes);
                method.setAccessible(true);
                return method.invoke(receiver, args);
            } else {
                method = cls.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes a Method that is already resolved, such as one returned by getMethod, which does not
     * make it accessible itself.
     */
    public static Object invokeMethod(Object receiver, Method method, Object... args) {
        if (method == null) {
            throw new IllegalArgumentException("method null");
        }
        method.setAccessible(true);

        try {
            return method.invoke(receiver, args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getField(String className, Object receiver, String fieldName) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("className null");
        }
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("fieldName null");
        }
        try {
            Class<?> cls = Class.forName(className);
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(receiver);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty class name returns silently. Every other failure, including an empty field name
     * rejected by setFieldWithException, is only logged.
     */
    public static void setField(String className, Object receiver, String fieldName, Object value) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        try {
            Class<?> cls = Class.forName(className);
            setFieldWithException(cls, receiver, fieldName, value);
        } catch (Throwable e) {
            IpcLogger.w(e);
        }
    }

    /**
     * Throwing counterpart of setField. openMemoryFile relies on it so that a missing private
     * field surfaces as an exception instead of a log entry.
     */
    public static void setFieldWithException(Class<?> cls, Object receiver, String fieldName, Object value) throws Throwable {
        if (cls == null) {
            throw new IllegalArgumentException("clazz null");
        }
        if (TextUtils.isEmpty(fieldName)) {
            throw new IllegalArgumentException("fieldName null");
        }
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(receiver, value);
    }

    /**
     * Returns the declared method without making it accessible; invokeMethod does that when it is
     * called.
     */
    public static Method getMethod(String className, String methodName, Class... parameterTypes) {
        if (TextUtils.isEmpty(className)) {
            throw new IllegalArgumentException("className null");
        }
        if (TextUtils.isEmpty(methodName)) {
            throw new IllegalArgumentException("methodName null");
        }
        try {
            return Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
        } catch (Exception e) {
            IpcLogger.w(e);
        }
        return null;
    }

}

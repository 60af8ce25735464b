/*
 * Acts as the reflection InvocationHandler behind a proxied interface and turns each interface
 * method call into a Call packet sent over an IpcChannel. For every call it resolves server
 * address, channel, method name, timeout, data type and whether failures are rethrown from
 * annotations, with method-level values overriding interface-level ones, then tags the request
 * with a fresh id from MessageIdProducer. The channel comes from ClientChannelManager and is
 * released once the call ends, or from a final-result callback when an IpcFuture is handed back.
 * Failures that are not rethrown become the zero, false or null value for the return type.
 */
package com.alipay.iot.framework.okipc.api.proxy;

import android.os.Looper;
import android.text.TextUtils;

import com.alipay.iot.framework.okipc.api.OkIpc;
import com.alipay.iot.framework.okipc.api.annotation.OkIpcException;
import com.alipay.iot.framework.okipc.api.annotation.OkIpcMethod;
import com.alipay.iot.framework.okipc.api.annotation.OkIpcServer;
import com.alipay.iot.framework.okipc.api.annotation.OkIpcTimeout;
import com.alipay.iot.framework.okipc.api.channel.ClientChannelManager;
import com.alipay.iot.framework.okipc.api.channel.IpcChannel;
import com.alipay.iot.framework.okipc.api.channel.IpcFuture;
import com.alipay.iot.framework.okipc.api.exception.IpcException;
import com.alipay.iot.framework.okipc.api.exception.IpcInvocationTargetException;
import com.alipay.iot.framework.okipc.api.logger.IpcLogger;
import com.alipay.iot.framework.okipc.api.protocol.Call;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class IpcProxy implements InvocationHandler {

    private static final String TAG = IpcProxy.class.getSimpleName();

    /**
     * When set through setChannelName, replaces the channel taken from OkIpcServer for later
     * calls.
     */
    private String mChannelName;

    /**
     * The proxied interface; its name is the fallback server address.
     */
    private final Class<?> mProxy;

    /**
     * Interface-level annotations are read once here; each call re-reads the method-level ones and
     * lets them win.
     */
    private final OkIpcServer mGlobalServer;

    private final OkIpcTimeout mGlobalTimeout;

    private final boolean mGlobalThrowException;

    public IpcProxy(Class<?> proxy) {
        this.mProxy = proxy;
        this.mGlobalServer = proxy.getAnnotation(OkIpcServer.class);
        this.mGlobalTimeout = proxy.getAnnotation(OkIpcTimeout.class);

        OkIpcException okIpcException = proxy.getAnnotation(OkIpcException.class);
        mGlobalThrowException = okIpcException == null ? false : okIpcException.exception();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods are answered locally, so hashCode, toString and equals never send an IPC
        // request.
        if ("hashCode".equals(method.getName()) && (args == null || args.length == 0)) {
            return hashCode();
        }

        if ("toString".equals(method.getName()) && (args == null || args.length == 0)) {
            return toString();
        }

        if ("equals".equals(method.getName()) && args != null && args.length == 1) {
            // Two proxies are equal when their handlers are equal, which, as IpcProxy keeps
            // Object.equals, means sharing one handler instance; a null or non-proxy argument is
            // never equal.
            if (args[0] != null && Proxy.isProxyClass(args[0].getClass())) {
                return Proxy.getInvocationHandler(proxy).equals(Proxy.getInvocationHandler(args[0]));
            } else {
                return false;
            }

        }

        // 接入层服务名和渠道信息
        String serverName = mGlobalServer == null ? null : mGlobalServer.channel();
        // serverAddress comes from name() and serverName from channel(); a method-level
        // OkIpcServer overrides only the fields it sets to a non-empty value.
        String serverAddress = mGlobalServer == null ? null : mGlobalServer.name();
        boolean isThrowException = mGlobalThrowException;
        // > 注解解析优先级: 方法级别 > 接口级别
        OkIpcServer aipcAdapter = method.getAnnotation(OkIpcServer.class);
        if (aipcAdapter != null) {
            if (!TextUtils.isEmpty(aipcAdapter.name())) {
                serverAddress = aipcAdapter.name();
            }
            if (!TextUtils.isEmpty(aipcAdapter.channel())) {
                serverName = aipcAdapter.channel();
            }
        }
        String methodName = null;
        OkIpcMethod ipcMethod = method.getAnnotation(OkIpcMethod.class);
        if (ipcMethod != null) {
            if (!TextUtils.isEmpty(ipcMethod.name())) {
                methodName = ipcMethod.name();
            }
        }
        // 异常处理
        OkIpcException ipcException = method.getAnnotation(OkIpcException.class);
        // A method-level OkIpcException replaces the interface-level flag in either direction.
        if (ipcException != null) {
            isThrowException = ipcException.exception();
        }

        // 超时处理  超时优先级定义: OkIpcMethod标注的超时时间 > OkIpcTimeout(method级) > OkIpcTimeout(class级) > 默认值(30s)
        long timeout = ipcMethod == null ? 0L : ipcMethod.timeout();
        // Example: OkIpcMethod timeout 0 with a class-level OkIpcTimeout of 5000 gives 5000 ms,
        // but a method-level OkIpcTimeout of 0 hides the class-level one, so the 30000 ms default
        // applies. Only exactly 0 counts as unset, so a negative value reaches the blocking wait
        // below and selects the untimed get.
        if (timeout == 0L) {
            OkIpcTimeout okIpcTimeout = method.getAnnotation(OkIpcTimeout.class);
            if (okIpcTimeout == null) {
                okIpcTimeout = mGlobalTimeout;
            }
            timeout = okIpcTimeout == null ? 0L : okIpcTimeout.timeout();
        }
        if (timeout == 0L) {
            timeout = 30 * 1000;
        }
        // 重点注意 默认值处理
        if (TextUtils.isEmpty(serverAddress)) {
            // With no address given, the interface's fully qualified name serves as the server
            // address, and the Java method name stands in for a missing OkIpcMethod name.
            serverAddress = mProxy.getName();
        }

        if (TextUtils.isEmpty(methodName)) {
            methodName = method.getName();
        }

        int dataType = ipcMethod == null ? 0 : ipcMethod.dataType();
        // A channel set on this handler wins over the annotation's channel.
        String channelName = mChannelName == null ? serverName : mChannelName;
        String messageId = MessageIdProducer.getInstance().messageId();
        Class<?> retType = method.getReturnType();
        Call request = new Call();
        request.setServer(serverAddress);
        request.setMethod(methodName);
        request.setMid(messageId);
        // The raw argument array is the payload; reflection passes null here for methods with no
        // parameters.
        request.setData(args);
        request.setTimeout(timeout);
        request.setDataType(dataType);

        ClientChannelManager manager = ClientChannelManager.getInstance();
        // A null channel means nothing is sent and the call returns the default for its return
        // type.
        final IpcChannel channel = manager.createClientChannel(channelName, serverAddress);

        /**
         *加载ret相关类的类加载器
         */

        ClassLoader loader;
        // Primitive and List return types use OkIpc's class loader and other types use their own,
        // with the bootstrap (null) loader or Android's BootClassLoader replaced by OkIpc's; the
        // chosen loader goes to the channel with the request.
        if (retType.isPrimitive() || retType == List.class) {
            loader = OkIpc.class.getClassLoader();
        } else {
            loader = retType.getClassLoader();
        }
        if (loader == null || "BootClassLoader".equals(loader.getClass().getSimpleName())) {
            loader = OkIpc.class.getClassLoader();
        }

        // sync ipc request
        if (channel != null) {
            // The channel decides per request whether it writes synchronously or returns a future.
            if (channel.isSync(request)) {
                Object result = null;
                try {
                    result = channel.syncWrite(request, loader);
                } catch (IpcInvocationTargetException e) {
                    // When exceptions are not requested the failure is only logged and result
                    // stays null, so control falls into the null branch below, which releases the
                    // channel.
                    IpcLogger.w(TAG, "syncWrite invoke fail, subCode=" + e.getSubCode() + "; subMessage=" + e.getMessage());
                    if (isThrowException) {
                        manager.releaseClientChannel(channel, channelName, serverAddress);
                        throw e.getCause();
                    }
                } catch (Throwable throwable) {
                    IpcLogger.w(TAG, "syncWrite invoke fail, unknown error " + throwable.getMessage(), throwable);
                    // 未要求抛出异常时, 返回默认值
                    if (isThrowException) {
                        manager.releaseClientChannel(channel, channelName, serverAddress);
                        throw throwable;
                    }
                }


                // A null result is kept for void or reference return types; for a primitive it is
                // replaced, for example by 0 for int, because null cannot be unboxed into the
                // proxy's return value.
                if (result == null) {
                    manager.releaseClientChannel(channel, channelName, serverAddress);
                    if (!sameType(retType, result)) {
                        IpcLogger.w(TAG, "syncWrite result null, server=" + serverAddress
                                + "; method=" + methodName + "; retType=" + retType);
                        return safeReturn(retType);
                    }
                    return null;
                } else if (sameType(retType, result)) {
                    // Boxed results match their primitive return type, for example an Integer for
                    // int; a result of another type, such as a String for an int method, becomes
                    // the default instead.
                    manager.releaseClientChannel(channel, channelName, serverAddress);
                    return result;
                } else {
                    IpcLogger.w(TAG, "syncWrite ret not the same type retType=" + retType
                            + "; result=" + result);
                    manager.releaseClientChannel(channel, channelName, serverAddress);
                    return safeReturn(retType);
                }
            } else {
                // A null future means nothing is pending, so the channel is released and the
                // default returned.
                IpcFuture future = channel.asyncWrite(request, loader);
                // 确定本次调用不是同步
                if (future == null) {
                    manager.releaseClientChannel(channel, channelName, serverAddress);
                    return safeReturn(retType);
                }

                // Tells the future whether failures should reach its callers as exceptions.
                future.setThrowException(isThrowException);

                // 回调接口
                if (retType == Future.class || retType == IpcFuture.class) {
                    // Copies are needed because channelName and serverAddress are reassigned above
                    // and so cannot be captured by the anonymous class.
                    final String cacheChannelName = channelName;
                    final String cacheAddress = serverAddress;
                    // 添加回调, 确保用户可以释放channel
                    future.setCallback(new IpcFinalResultCallbackAdapter() {
                        @Override
                        public void onFinalResult(IpcFuture ipcFuture) {
                            manager.releaseClientChannel(channel, cacheChannelName, cacheAddress);
                        }
                    });
                    return future;
                } else {
                    // 异步转同步请求
                    Object result = null;
                    try {
                        // On the main thread the channel must allow it; otherwise the IpcException
                        // thrown here is caught below and either rethrown or turned into the
                        // default.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            if (!channel.isSupportMainThread()) {
                                throw new IpcException("IPC_MATH_THREAD_ERROR", "not support sync ipc request in math thread");
                            }
                            if (timeout > 0) {
                                result = future.getIpcResult(timeout, TimeUnit.MILLISECONDS);
                            } else {
                                result = future.getIpcResult();
                            }
                        } else {
                            // Off the main thread the standard Future get is used, and a
                            // non-positive timeout waits without limit.
                            if (timeout > 0) {
                                result = future.get(timeout, TimeUnit.MILLISECONDS);
                            } else {
                                IpcLogger.i(TAG, "ipc not set timeout " + timeout);
                                result = future.get();
                            }
                        }
                    } catch (IpcInvocationTargetException e) {
                        // As on the sync path, the wrapped cause is rethrown only when exceptions
                        // are requested.
                        IpcLogger.w(TAG, "asyncWrite invoke fail, subCode=" + e.getSubCode() + "; subMessage=" + e.getMessage());
                        if (isThrowException) {
                            throw e.getCause();
                        }
                        return safeReturn(retType);
                    } catch (Throwable throwable) {
                        IpcLogger.w(TAG, "asyncWrite invoke fail, unknown error " + throwable.getMessage(), throwable);
                        // 未要求抛出异常时, 返回默认值
                        if (isThrowException) {
                            throw throwable;
                        }
                        return safeReturn(retType);
                    } finally {
                        // Runs on every outcome of the blocking wait, rethrows included, so this
                        // path always releases the channel.
                        manager.releaseClientChannel(channel, channelName, serverAddress);
                    }
                    return result;
                }
            }
        } else {
            return safeReturn(retType);
        }
    }

    /**
     * Decides whether a value can be returned for targetType: null matches void, Void and any
     * reference type, and a non-null value matches when assignable or when it is the wrapper of a
     * primitive target. No widening is done, so a Long for int or an Integer for long does not
     * match.
     */
    private boolean sameType(Class<?> targetType, Object object) {
        if (object == null) {
            return targetType == Void.class || targetType == void.class || !targetType.isPrimitive();
        } else {
            if (targetType.isAssignableFrom(object.getClass())) {
                return true;
            } else {
                Class<?> ret = object.getClass();
                // 这里我们不关注同一个类被不同类加载器加载的情况
                return (targetType == short.class && ret == Short.class) ||
                        (targetType == byte.class && ret == Byte.class) ||
                        (targetType == char.class && ret == Character.class) ||
                        (targetType == int.class && ret == Integer.class) ||
                        (targetType == long.class && ret == Long.class) ||
                        (targetType == float.class && ret == Float.class) ||
                        (targetType == double.class && ret == Double.class) ||
                        (targetType == boolean.class && ret == Boolean.class);
            }
        }
    }


    /**
     * Default for a call that fails quietly or whose result cannot be used: zero or false for each
     * primitive (char gives the character '0') and null for all other types, void included.
     */
    private Object safeReturn(Class<?> returnType) {
        // 处理基础类型
        if (returnType == short.class) {
            return (short) 0;
        } else if (returnType == byte.class) {
            return (byte) 0;
        } else if (returnType == char.class) {
            return '0';
        } else if (returnType == int.class) {
            return 0;
        } else if (returnType == long.class) {
            return 0L;
        } else if (returnType == float.class) {
            return 0.0f;
        } else if (returnType == double.class) {
            return 0D;
        } else if (returnType == boolean.class) {
            return false;
        } else {
            return null;
        }
    }

    /**
     * Affects only calls made after it; passing null restores the annotation's channel.
     */
    public void setChannelName(String channelName) {
        this.mChannelName = channelName;
    }

}

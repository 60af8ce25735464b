package com.alipay.iot.apaas.api.tools.log;

/**
 * 日志打印器
 *
 */
public interface ILogPrinter {

    /**
     * 日志打印
     *
     * @param level 日志等级，比如{@link Log#DEBUG}、{@link Log#INFO}等
     * @param tag
     * @param msg
     */
    void printLog(int level, String tag, String msg);

    /**
     * 日志是否允许输出
     *
     * @param tag
     * @param level 日志等级，比如{@link Log#DEBUG}、{@link Log#INFO}等
     * @return
     */
    boolean isLoggable(String tag, int level);

    /**
     * 日志打印优先级，只有级别>={@link #getPriority()}的进行才会进行打印
     *
     * @return
     */
    int getPriority();
}

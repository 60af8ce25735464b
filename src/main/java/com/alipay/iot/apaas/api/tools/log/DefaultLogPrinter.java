package com.alipay.iot.apaas.api.tools.log;

/**
 * 客户应用没有提供任何打印器情况下，默认使用的打印处理器
 *
 */
public class DefaultLogPrinter implements ILogPrinter {

    /**
     * 日志打印
     *
     * @param level 日志等级，比如{@link Log#DEBUG}、{@link Log#INFO}等
     * @param tag
     * @param msg
     */
    @Override
    public void printLog(int level, String tag, String msg) {
        // Filters only against the fixed INFO floor, so DEBUG and VERBOSE never print. isLoggable
        // is not consulted here.
        if (level >= getPriority()) {
            // Passing the level straight through works because Log's level constants equal
            // android.util.Log's.
            android.util.Log.println(level, tag, msg);
        }
    }

    /**
     * 日志是否允许输出
     *
     * @param tag
     * @param level 日志等级，比如{@link Log#DEBUG}、{@link Log#INFO}等
     * @return
     */
    @Override
    public boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /**
     * 日志打印优先级，只有级别>={@link #getPriority()}的进行才会进行打印
     *
     * @return
     */
    @Override
    public int getPriority() {
        return android.util.Log.INFO;
    }
}

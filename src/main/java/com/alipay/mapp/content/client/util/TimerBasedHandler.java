/*
 * Runs timeouts on a dedicated HandlerThread that is started when the single enum instance is
 * created. registerTimer wraps a context and listener in a TimerContext, records it in a Vector,
 * and posts a delayed message whose obj is that wrapper. When the message fires, the listener runs
 * on the handler thread and the wrapper is removed. unregisterTimer looks the wrapper up by
 * context and cancels its pending message.
 */
package com.alipay.mapp.content.client.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Iterator;
import java.util.Vector;

/**
 * 定时的超时handler，用来做callback的回调统一
 */
public enum TimerBasedHandler {
    INS;
    public static final int MSG_TIMER = 0;

    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Holds the timers that are still pending. A Vector is used because callers register and
     * unregister from their own threads while the handler thread removes entries.
     */
    public Vector<TimerContext> registerdTimerContexts;

    TimerBasedHandler() {
        handlerThread = new HandlerThread("TimerBasedHandler");
        handlerThread.start();
        // The thread must be started before initHandler, because getLooper needs a running thread.
        initHandler();
        registerdTimerContexts = new Vector<>();
    }

    private void initHandler() {
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TIMER) {
                    //handler触发
                    TimerContext context = (TimerContext) msg.obj;
                    //回调出去，到接口层
                    context.listener.onTimeout(context.context);
                    //同时直接从队列中删除
                    registerdTimerContexts.remove(context);
                }
            }
        };
    }

    public <T> void registerTimer(T context, TimeoutListener<T> listener, long timeoutMS) {
        TimerContext timerContext = new TimerContext();
        timerContext.context = context;
        timerContext.listener = listener;
        registerdTimerContexts.add(timerContext);

        //注册定时器
        Message msg = Message.obtain();
        msg.what = MSG_TIMER;
        msg.obj = timerContext;
        // timeoutMS is the delay in milliseconds before onTimeout fires.
        handler.sendMessageDelayed(msg, timeoutMS);
    }

    public void unregisterTimer(Object context) {
        Iterator<TimerContext> contextIterator = registerdTimerContexts.iterator();
        while (contextIterator.hasNext()) {
            TimerContext tmpContext = contextIterator.next();
            // Contexts match by reference (==), not equals. Only the first matching registration
            // is removed and cancelled.
            if (tmpContext.context == context) {
                //移除内存缓存
                contextIterator.remove();
                // removeMessages matches both the message what value and the obj instance, so only
                // this timer's pending message is cancelled.
                handler.removeMessages(MSG_TIMER, tmpContext);
                break;
            }
        }
    }

    public static class TimerContext<T> {
        public T context;
        public TimeoutListener<T> listener;

        /**
         * The constructor is private, so only the enclosing TimerBasedHandler creates wrappers.
         */
        private TimerContext() {
        }
    }

    public interface TimeoutListener<T> {
        void onTimeout(T context);
    }
}

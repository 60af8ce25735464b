/*
 * Supplies message ids for outgoing calls from a lazily created singleton, built with
 * double-checked locking on a volatile field; each id joins a cycling sequence number with the
 * current time.
 */
package com.alipay.iot.framework.okipc.api.proxy;

import java.util.concurrent.atomic.AtomicInteger;

public final class MessageIdProducer {

    private volatile static MessageIdProducer sInstance;

    private MessageIdProducer() {
    }

    public static MessageIdProducer getInstance() {
        if (sInstance == null) {
            synchronized (MessageIdProducer.class) {
                if (sInstance == null) {
                    sInstance = new MessageIdProducer();
                }
            }
        }
        return sInstance;
    }

    // 序号到达 10000 后归零
    private final AtomicInteger sequenceId = new AtomicInteger();

    /**
     * The counter runs from 1 to 10000 and resets once it reaches 10000, so the next id uses 1
     * again; the id is sequence × 10^13 plus epoch millis, e.g. sequence 2 at millis 5 gives
     * 20000000000005. synchronized keeps the reset and the increment one step.
     */
    public synchronized String messageId() {
        sequenceId.compareAndSet(10000, 0);
        return String.valueOf(sequenceId.incrementAndGet() * 10000000000000L + System.currentTimeMillis());
    }
}

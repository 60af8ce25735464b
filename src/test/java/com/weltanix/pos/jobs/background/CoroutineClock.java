package com.weltanix.pos.jobs.background;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.AbstractTimeSource;
import kotlinx.coroutines.AbstractTimeSourceKt;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lets a test move the app's coroutine timers (delay on IO and in runBlocking) on with the main looper's clock.
 * The coroutine library reads the JVM's own clock, which Robolectric does not move; this time source adds to it
 * the time a test skipped, and wakes threads waiting for their next timer every few milliseconds to look at it
 * again, so {@link #advance} lets every timer due by then run, on the main looper and on the app's threads.
 * Installed for one test: {@link #install}, {@link #uninstall}.
 */
public final class CoroutineClock extends AbstractTimeSource {
    private static final long CHECK_NANOS = TimeUnit.MILLISECONDS.toNanos(5);
    private static final AtomicLong skippedNanos = new AtomicLong();

    public static void install() {
        skippedNanos.set(0);
        AbstractTimeSourceKt.mockTimeSource(new CoroutineClock());
    }

    public static void uninstall() {
        AbstractTimeSourceKt.mockTimeSource(null);
    }

    /** Moves the coroutine and device clocks on and runs the main looper's tasks due by then. */
    public static void advance(Duration duration) {
        skippedNanos.addAndGet(duration.toNanos());
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis() + TimeUnit.NANOSECONDS.toMillis(skippedNanos.get());
    }

    @Override
    public long nanoTime() {
        return System.nanoTime() + skippedNanos.get();
    }

    @Override
    public Runnable wrapTask(Runnable block) {
        return block;
    }

    @Override
    public void trackTask() {
    }

    @Override
    public void unTrackTask() {
    }

    @Override
    public void registerTimeLoopThread() {
    }

    @Override
    public void unregisterTimeLoopThread() {
    }

    @Override
    public void parkNanos(Object blocker, long nanos) {
        LockSupport.parkNanos(blocker, Math.min(nanos, CHECK_NANOS));
    }

    @Override
    public void unpark(Thread thread) {
        LockSupport.unpark(thread);
    }
}

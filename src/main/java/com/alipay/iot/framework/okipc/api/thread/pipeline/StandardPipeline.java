package com.alipay.iot.framework.okipc.api.thread.pipeline;

import com.alipay.iot.framework.okipc.api.logger.IpcLogger;

import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another on an executor: the highest priority first, and tasks of equal
 * priority in the order they were added. A finished task calls {@link #next()}; when the queue is
 * empty the idle listeners run.
 */
public class StandardPipeline implements Pipeline {

    protected final String mName;
    protected Executor mExecutor;
    protected final PriorityQueue<Task> mTasks = new PriorityQueue<>();
    /**
     * The task that is running, or null when the pipeline is idle.
     */
    protected Task mActive;
    private final List<Runnable> mIdleListeners = new CopyOnWriteArrayList<>();
    private boolean mStarted = true;
    private long mSequence;

    public StandardPipeline(String name, Executor executor) {
        mName = name;
        mExecutor = executor;
    }

    @Override
    public void addIdleListener(Runnable idleHandler) {
        if (idleHandler != null) {
            mIdleListeners.add(idleHandler);
        }
    }

    @Override
    public void addTask(Runnable task, String name) {
        addTask(task, name, 0);
    }

    @Override
    public synchronized void addTask(Runnable task, String name, int priority) {
        if (task == null) {
            return;
        }
        mTasks.offer(new Task(task, name, priority, mSequence++));
        if (mActive == null) {
            next();
        }
    }

    /**
     * Starts the next queued task, or runs the idle listeners when none is left. Runs under the
     * pipeline's lock, so a task is never started twice.
     */
    @Override
    public synchronized int next() {
        if (!mStarted) {
            mActive = null;
            return mTasks.size();
        }
        mActive = mTasks.poll();
        if (mActive == null) {
            for (Runnable idle : mIdleListeners) {
                idle.run();
            }
        } else {
            mExecutor.execute(mActive);
        }
        return mTasks.size();
    }

    @Override
    public void setExecutor(Executor executor) {
        mExecutor = executor;
    }

    @Override
    public synchronized int start() {
        mStarted = true;
        return mActive != null ? mTasks.size() : next();
    }

    @Override
    public synchronized int stop() {
        mStarted = false;
        return mTasks.size();
    }

    public synchronized void clear() {
        mTasks.clear();
    }

    protected class Task implements Runnable, Comparable<Task> {
        final Runnable mRunnable;
        final String mTaskName;
        final int mPriority;
        final long mOrder;

        Task(Runnable runnable, String name, int priority, long order) {
            mRunnable = runnable;
            mTaskName = name;
            mPriority = priority;
            mOrder = order;
        }

        @Override
        public void run() {
            try {
                mRunnable.run();
            } catch (Throwable e) {
                IpcLogger.e(TAG, mName + " task " + mTaskName + " error", e);
            } finally {
                next();
            }
        }

        @Override
        public int compareTo(Task other) {
            if (mPriority != other.mPriority) {
                return mPriority > other.mPriority ? -1 : 1;
            }
            return Long.compare(mOrder, other.mOrder);
        }
    }
}

package com.alipay.iot.framework.okipc.api.thread.pipeline;

import java.util.concurrent.Executor;

/**
 * {@link StandardPipeline} that only advances to the next task when no task is
 * active, or when a new transaction is started explicitly.
 */

public class TransactionPipeline extends StandardPipeline {
    public TransactionPipeline(String name, Executor executor) {
        super(name, executor);
    }

    @Deprecated
    @Override
    public int next() {
        int taskNum = mTasks.size();
        // While a task is active, this only reports the queue size. The next task waits for
        // nextTransaction().
        if (mActive == null) {
            super.next();
        }
        return taskNum;
    }

    /**
     * Starts a new transaction.
     */
    public int nextTransaction() {
        //Finalize current transaction.
        mActive = null;
        // mActive was just cleared, so the pipeline advances even if the previous task has not
        // finished.
        return super.next();
    }

    @Override
    public void clear() {
        mTasks.clear();
        mActive = null;
    }
}

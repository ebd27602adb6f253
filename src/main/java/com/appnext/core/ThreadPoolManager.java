/*
 * Single instance holding one cached thread pool that runs the library's background Runnables. A
 * submission that fails is logged instead of thrown.
 */
package com.appnext.core;

import com.appnext.base.Wrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * this class runs the library's background work.
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager mInstance = null;

    /**
     * A cached pool reuses idle threads, and it creates new ones without an upper bound when none
     * are free.
     */
    private final ExecutorService mExecutorService = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        if (mInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolManager();
                }
            }
        }
        return mInstance;
    }

    public void executeRunnable(Runnable runnable) {
        try {
            mExecutorService.execute(runnable);
        } catch (Throwable t) {
            // A rejected runnable is logged here and never runs.
            Wrapper.logException(t);
        }
    }
}

/*
 * Holds one lazily created set of executors for the promotion code: a single background thread
 * that runs disk tasks one at a time in submission order, a fixed pool of three threads for
 * network work, and an executor that posts work to the Android main thread. All three are exposed
 * through getters, so callers pick the thread by choosing the executor.
 */
package com.l.promotion.repository;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PromotionExecutors {


    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;
    private static volatile PromotionExecutors instance;
    private static final Object lock = new Object();

    private PromotionExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * @return Get the Executors instance
     */
    public static PromotionExecutors getInstance() {
        // Double-checked locking with the volatile field gives a single instance even when threads
        // race on first use.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PromotionExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new PromotionMainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    /**
     * The main executor which executes {@link Runnable} on main thread
     */
    private static class PromotionMainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            // post only queues the runnable on the main looper and returns; it runs later, never
            // inline, even when called from the main thread.
            handler.post(runnable);
        }
    }

}

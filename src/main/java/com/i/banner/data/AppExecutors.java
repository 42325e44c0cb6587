/*
 * Holds one process-wide set of executors: one background thread for disk work, a pool of three
 * threads for network work, and one that posts tasks to the main thread's Looper. The disk
 * executor has a single thread, so database tasks submitted to it run one at a time, in the order
 * they were submitted.
 */
package com.i.banner.data;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {



    private final Executor diskExecutor;

    private final Executor networkExecutor;

    private final Executor mainExecutor;



    private static final Object LOCK = new Object();
    private static volatile AppExecutors sInstance;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {

        this.diskExecutor = diskIO;
        this.networkExecutor = networkIO;
        this.mainExecutor = mainThread;
    }

    public static AppExecutors getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two racing threads from each building a set.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                AppExecutors.sInstance = new AppExecutors(Executors.newSingleThreadExecutor(),
                        Executors.newFixedThreadPool(3),
                        new MainThreadExecutor());
                }
            }
        }
        return AppExecutors.sInstance;
    }

    public Executor getDiskExecutor() {
        return diskExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
                mainThreadHandler.post(command);
        }
    }



}

/*
 * Provides one process-wide set of executors, created lazily on first use: a single background
 * thread for disk work, a fixed pool of three threads, and an executor that posts to the Android
 * main thread; callers reach the disk executor through getDiskIO.
 */
package com.j.horoscope;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {


    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;
    private static volatile AppExecutors instance;
    private static final Object lock = new Object();

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    /**
     * @return Get the Executors instance
     */
    public static AppExecutors getInstance() {
        // Double-checked locking: the unlocked read skips the lock once the set exists, the second
        // check inside the lock stops two racing threads from each building one, and volatile
        // makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    /**
     * The main executor which executes {@link Runnable} on main thread
     */
    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }

}

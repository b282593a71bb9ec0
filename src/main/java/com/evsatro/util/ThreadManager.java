/*
 * Gives out one lazily created pool of three threads. The synchronized getter keeps two callers
 * from creating two pools, and extra tasks wait in the pool's queue.
 */
package com.evsatro.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池：one shared pool for short background work (logging, checks).
 */
public class ThreadManager {

    private static ExecutorService threadPollProxy;

    public static synchronized ExecutorService getThreadPollProxy() {
        if (threadPollProxy == null) {
            threadPollProxy = Executors.newFixedThreadPool(3);
        }
        return threadPollProxy;
    }
}

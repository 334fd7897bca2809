/*
 * Lazily creates and hands out four thread pools from one singleton. The cached pool is used only
 * when the caller is on the main thread; the fixed, scheduled and single-thread pools are each
 * built on first use.
 */
package app.util;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorManager {

    private ExecutorService fixedPool;

    private ExecutorService cachedPool;

    private ExecutorService scheduledPool;

    private ExecutorService singlePool;

    private static volatile ExecutorManager instance;

    private ExecutorManager() {
    }

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    public void runCached(Runnable r) {
        if (cachedPool == null) {
            synchronized (this) {
                if (cachedPool == null) {
                    cachedPool = Executors.newCachedThreadPool();
                }
            }
        }
        // Off the main thread the task runs inline on the caller's thread and blocks it until it
        // finishes, so runCached only offloads work from the main thread and never moves work onto
        // it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            cachedPool.execute(r);
        } else {
            r.run();
        }
    }

    public void executeFixed(Runnable runnable) {
        if (fixedPool == null) {
            // At most five tasks run at once; further ones wait in the pool's queue.
            fixedPool = Executors.newFixedThreadPool(5);
        }
        fixedPool.execute(runnable);
    }


    public void executeScheduled(Runnable runnable) {
        if (scheduledPool == null) {
            scheduledPool = Executors.newScheduledThreadPool(5);
        }
        // execute() runs the task with no delay, so here the scheduled pool acts like a
        // five-thread pool.
        scheduledPool.execute(runnable);
    }

    public void executeSingle(Runnable runnable) {
        if (singlePool == null) {
            // One worker thread runs the tasks one after another, in submission order.
            singlePool = Executors.newSingleThreadExecutor();
        }
        singlePool.execute(runnable);
    }

}

/*
 * A fixed set of worker threads takes DownloadTask2 jobs from one shared priority queue, highest
 * priority first. enqueue and dequeue change the queue under its monitor and call notifyAll,
 * waking workers that wait while it is empty. Workers start as soon as getInstance first builds
 * the pool.
 */
package app.download.core;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 下载线程池
 */
public final class DownloadThreadPool {
    private final PriorityBlockingQueue<DownloadTask2> queue = new PriorityBlockingQueue();
    /**
     * Read only in the constructor, so changing it after the first getInstance has no effect; the
     * default gives three workers.
     */
    public static int threadCount = 3;
    public WorkerThread[] workers;
    private static volatile DownloadThreadPool instance;
    private static final String TAG = "DownloadThreadPool";

    private DownloadThreadPool() {
        this.workers = new WorkerThread[threadCount];

        for (int i = 0; i < this.workers.length; ++i) {
            this.workers[i] = new WorkerThread();
        }

    }

    public static PriorityBlockingQueue getQueue(DownloadThreadPool pool) {
        return pool.queue;
    }

    public static DownloadThreadPool getInstance() {
        if (instance == null) {
            synchronized (DownloadThreadPool.class) {
                if (instance == null) {
                    instance = new DownloadThreadPool();
                }
            }
        }
        return instance;
    }

    public void enqueue(DownloadTask2 downloadTask) {
        synchronized (this.queue) {
            this.queue.add(downloadTask);
            this.queue.notifyAll();
        }
    }

    public void dequeue(DownloadTask2 downloadTask) {
        synchronized (this.queue) {
            this.queue.remove(downloadTask);
            this.queue.notifyAll();
        }
    }

    /**
     * Starts itself in its constructor, so building the worker array launches every thread.
     */
    public class WorkerThread extends Thread {
        public WorkerThread() {
            this.start();
        }

        public void run() {
            do {
                try {
                    DownloadTask2 task;
                    do {
                        synchronized (DownloadThreadPool.getQueue(DownloadThreadPool.this)) {
                            // Rechecking after each wakeup sends a worker back to waiting when the
                            // notifyAll came from dequeue or another worker already took the task.
                            while (DownloadThreadPool.getQueue(DownloadThreadPool.this).isEmpty()) {
                                try {
                                    DownloadThreadPool.getQueue(DownloadThreadPool.this).wait();
                                } catch (Exception ee) {
                                }
                            }
                            task = (DownloadTask2) DownloadThreadPool.getQueue(DownloadThreadPool.this).remove();
                        }

                        if (task != null) {
                            // Runs outside the lock, so other workers can take tasks while this
                            // one executes; the boolean result is ignored.
                            task.execute();
                        }
                    } while (task != null);

                } catch (Exception e) {
                    // A failing task or an OutOfMemoryError is printed and the outer loop resumes
                    // waiting, so a worker thread never ends.
                    e.printStackTrace();
                } catch (OutOfMemoryError error) {
                    error.printStackTrace();
                }
            } while (true);
        }
    }
}

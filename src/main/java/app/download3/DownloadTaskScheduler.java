/*
 * Uses hand-written wait and notify around a PriorityBlockingQueue, with every queue change made
 * under the queue's own monitor. enqueue adds a task and wakes waiting workers. Each worker waits
 * while the queue is empty, takes the head under the lock, and runs it after releasing the lock,
 * so a slow task does not stop the other workers from taking work.
 */
package app.download3;

import app.download.core.DownloadTask2;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * Fixed pool of worker threads taking DownloadTask2 items in priority order. The workers start
 * in the constructor and loop forever.
 */
public final class DownloadTaskScheduler
{

    private static final String TAG = "k";
    private static DownloadTaskScheduler instance;
    /**
     * Read only when the workers array is built, so changing it after the first getInstance call
     * does not resize the pool.
     */
    public static int threadCount = 3;
    private final PriorityBlockingQueue<DownloadTask2> taskQueue = new PriorityBlockingQueue();
    public Worker[] workers = new Worker[getThreadCount()];

    public class Worker extends Thread {

        public Worker() {
            // The thread starts as soon as the Worker is constructed, which happens inside the
            // scheduler's constructor.
            start();
        }

        @Override
        public void run() {
            while (true) {
                try {
                    final DownloadTask2 task;
                    synchronized (DownloadTaskScheduler.this.taskQueue) {
                        while (DownloadTaskScheduler.this.taskQueue.isEmpty()) {
                            try {
                                DownloadTaskScheduler.this.taskQueue.wait();
                            } catch (Exception e) {
                                // woken without a task: check the queue again
                            }
                        }
                        // The queue was just seen non-empty and all changes happen under this
                        // monitor, so take returns at once instead of blocking while holding the
                        // lock.
                        task = DownloadTaskScheduler.this.taskQueue.take();
                    }
                    if (task != null) {
                        task.execute();
                    }
                } catch (Exception e2) {
                    // An exception from one task is printed and the worker loops back to waiting,
                    // so a failing task does not end the thread.
                    e2.printStackTrace();
                }
            }
        }
    }


    /**
     * Locks on every call, so the first caller creates the scheduler and starts its threads.
     */
    public static DownloadTaskScheduler getInstance() {
        synchronized (DownloadTaskScheduler.class) {
            if (instance == null) {
                instance = new DownloadTaskScheduler();
            }
        }
        return instance;
    }

    private DownloadTaskScheduler() {
        for (int i = 0; i < this.workers.length; i++) {
            this.workers[i] = new Worker();
        }
    }

    public void enqueue(DownloadTask2 task) {
        synchronized (this.taskQueue) {
            this.taskQueue.add(task);
            this.taskQueue.notifyAll();
        }
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void clear() {
        // clear takes the queue monitor, like enqueue and removeTask.
        synchronized (this.taskQueue) {
            taskQueue.clear();
        }
    }

    public void removeTask(DownloadTask2 task) {
        synchronized (this.taskQueue) {
            // Only drops a task still queued; a task a worker has already taken keeps running.
            this.taskQueue.remove(task);
            this.taskQueue.notifyAll();
        }
    }
}

// Stand-in for the virtualization engine's queue of work that waits for the engine: the stand-in's
// engine is ready as soon as the host runs, so a posted task runs at once on the queue's own thread.
package events;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskQueue {
    public static final TaskQueue INSTANCE = new TaskQueue();

    private final Executor executor = Executors.newSingleThreadExecutor();

    public void post(Task task) {
        executor.execute(task);
    }
}

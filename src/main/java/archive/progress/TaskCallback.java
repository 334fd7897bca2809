/*
 * A single no-argument hook called to run a task; it returns nothing.
 */
package archive.progress;

public interface TaskCallback {
    void onTaskRun();
}

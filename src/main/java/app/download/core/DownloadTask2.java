/*
 * Orders tasks by descending priority: for priorities 5 and 2, compareTo returns -1, so the task
 * with 5 is taken first.
 */
package app.download.core;

public abstract class DownloadTask2 implements Comparable<DownloadTask2> {
    public abstract boolean execute() throws Exception;

    public abstract int getPriority();

    public int compareTo(DownloadTask2 another) {
        return this.getPriority() < another.getPriority() ? 1 : (this.getPriority() > another.getPriority() ? -1 : 0);
    }
}

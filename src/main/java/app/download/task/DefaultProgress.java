/*
 * Mutable ProgressSource that holds an int progress plus a title and message; progress starts at 0
 * unless the constructor is given a value.
 */
package app.download.task;

public class DefaultProgress implements ProgressSource {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;

    public String message;

    public int progress;
    public String title;

    public DefaultProgress() {
    }

    @Override
    public int getProgress() {
        return this.progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public DefaultProgress(int progress) {
        this.progress = progress;
    }
}

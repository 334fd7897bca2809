/*
 * Three callbacks a scan task posts through its handler: start, a progress value, and the final
 * result.
 */
package app.clear.task;

public interface ResultListener<T> {
    void onStart ();

    void onProgress (T progress);

    void onResult (T result);
}

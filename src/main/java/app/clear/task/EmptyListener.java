/*
 * Implements every ItemListener callback as an empty method, so a caller can subclass it and
 * override only the callbacks it needs.
 */
package app.clear.task;

import java.util.List;

public class EmptyListener<T> implements ItemListener<T> {
    @Override
    public void onItem (T t) {

    }

    @Override
    public void onStart () {

    }

    @Override
    public void onProgress (List<T> list) {

    }

    @Override
    public void onResult (List<T> list) {

    }
}

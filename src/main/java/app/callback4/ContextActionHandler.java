package app.callback4;

import android.content.Context;

/**
 * An action on a package that may or may not be offered in a context.
 */
public interface ContextActionHandler<T> {

    boolean canShow(Context context, String packageName);

    void show(Context context, String packageName);
}

/*
 * Loads the AppCompat activity Class by name; it is null when it cannot be loaded.
 */
package compat.appcompat.app;

import compat.reflect.ReflectLookup;

public final class AppCompatActivityHidden {
    public static final Class appCompatActivityClass =
            ReflectLookup.loadClass("androidx.appcompat.app.AppCompatActivity");
}

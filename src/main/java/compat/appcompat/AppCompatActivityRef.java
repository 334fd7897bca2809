package compat.appcompat;

import app.common.runtime.reflect.core.Reflector;

public final class AppCompatActivityRef {

    /**
     * Found by name, so it resolves only when that support library is on the class path.
     */
    public static final Class targetClass = Reflector.findClass("android.support.v7.app.AppCompatActivity");

}

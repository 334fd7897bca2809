/*
 * Resolves the IGraphicsStats interface and its nested Binder Stub class by name, each kept as its
 * own static reference.
 */
package compat.view;

import compat.reflect.ReflectLookup;

public final class GraphicsStatsRef {

    public static final Class targetClass = ReflectLookup.loadClass("android.view.IGraphicsStats");

    public static final class GraphicsStatsStub {

        public static final Class targetClass = ReflectLookup.loadClass("android.view.IGraphicsStats$Stub");
    }
}

/*
 * Loads the hidden IContentProvider interface class, which ContentResolverReflection uses as a
 * parameter type.
 */
package app.content.reflect;

import compat.reflect.ReflectLookup;

public final class IContentProviderInterface {
	public static final Class iContentProviderClass = ReflectLookup.loadClass("android.content.IContentProvider");
}

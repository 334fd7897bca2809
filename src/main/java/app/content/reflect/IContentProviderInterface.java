package app.content.reflect;

import app.core.runtime.reflect.helper.Reflection;

public final class IContentProviderInterface {
	/**
	 * Hidden provider binder interface; ContentResolverReflection uses it as a parameter type.
	 */
	public static final Class iContentProviderClass = Reflection.findClass("android.content.IContentProvider");
}

package app.content.reflect;

import android.content.Context;
import android.content.ContextWrapper;

import app.core.runtime.reflect.helper.FieldRef;
import app.core.runtime.reflect.helper.MethodRef;

public final class ContextWrapperReflection {
	public static final Class contextWrapperClass = ContextWrapper.class;

	/**
	 * The wrapped base context; writing it swaps the context a ContextWrapper delegates to.
	 */
	public static final FieldRef<Context> baseField = new FieldRef<Context>().inClass(contextWrapperClass).named("mBase");

	/**
	 * Protected method, hence reached by reflection and not by a direct call.
	 */
	public static final MethodRef attachBaseContextMethod = new MethodRef<>().inClass(contextWrapperClass).named("attachBaseContext").withParams(Context.class);
}

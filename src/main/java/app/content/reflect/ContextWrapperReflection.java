/*
 * Describes reflective access to ContextWrapper's mBase field, which holds the wrapped Context,
 * and to its attachBaseContext(Context) method.
 */
package app.content.reflect;

import android.content.Context;
import android.content.ContextWrapper;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;

public final class ContextWrapperReflection {
	public static final Class contextWrapperClass = ContextWrapper.class;

	/**
	 * Typing the handle as Context gives reads of mBase a Context result without a cast.
	 */
	public static final FieldRefBuilder<Context> baseField = new FieldRefBuilder<Context>().setTargetClass(contextWrapperClass).setFieldName("mBase");

	public static final MethodRefBuilder attachBaseContextMethod = new MethodRefBuilder<>().setTargetClass(contextWrapperClass).setMethodName("attachBaseContext").setParamTypes(Context.class);
}

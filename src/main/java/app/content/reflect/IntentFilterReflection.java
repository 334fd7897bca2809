/*
 * Describes reflective access to IntentFilter's internal action and category lists and to its
 * hasExactDataType(String) method.
 */
package app.content.reflect;

import android.content.IntentFilter;

import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;

public final class IntentFilterReflection {
	public static final Class intentFilterClass = IntentFilter.class;

	public static final FieldRefBuilder actionsField = new FieldRefBuilder<>().setTargetClass(intentFilterClass).setFieldName("mActions");
	public static final FieldRefBuilder categoriesField = new FieldRefBuilder<>().setTargetClass(intentFilterClass).setFieldName("mCategories");
	/**
	 * It is configured with false as its default value, the only handle in these files that is
	 * given one.
	 */
	public static final MethodRefBuilder<Boolean> hasExactDataTypeMethod = new MethodRefBuilder<Boolean>().setTargetClass(intentFilterClass).setMethodName("hasExactDataType").setParamTypes(String.class).setDefaultValue(false);
}

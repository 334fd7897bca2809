package app.content.reflect;

import android.content.IntentFilter;

import app.core.runtime.reflect.helper.FieldRef;
import app.core.runtime.reflect.helper.MethodRef;

public final class IntentFilterReflection {
	public static final Class intentFilterClass = IntentFilter.class;

	public static final FieldRef actionsField = new FieldRef<>().inClass(intentFilterClass).named("mActions");
	public static final FieldRef categoriesField = new FieldRef<>().inClass(intentFilterClass).named("mCategories");
	/**
	 * Defaults to false, so the call answers false when the method cannot be used instead of
	 * failing.
	 */
	public static final MethodRef<Boolean> hasExactDataTypeMethod = new MethodRef<Boolean>().inClass(intentFilterClass).named("hasExactDataType").withParams(String.class).withDefault(false);
}

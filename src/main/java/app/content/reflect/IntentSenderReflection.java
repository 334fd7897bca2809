package app.content.reflect;

import android.content.IntentSender;

import app.core.runtime.reflect.helper.FieldRef;

public final class IntentSenderReflection {
	public static final Class intentSenderClass = IntentSender.class;

	/**
	 * Hidden target binder behind an IntentSender.
	 */
	public static final FieldRef targetField = new FieldRef<>().inClass(intentSenderClass).named("mTarget");
}

/*
 * Describes reflective access to IntentSender's private mTarget field, the only handle this class
 * defines.
 */
package app.content.reflect;

import android.content.IntentSender;

import compat.reflect.FieldRefBuilder;

public final class IntentSenderReflection {
	public static final Class intentSenderClass = IntentSender.class;

	public static final FieldRefBuilder targetField = new FieldRefBuilder<>().setTargetClass(intentSenderClass).setFieldName("mTarget");
}

/*
 * Describes reflective access to ClipboardManager's hidden static getService method, its
 * per-instance mService field and its static sService field.
 */
package app.content.reflect;

import android.content.ClipboardManager;
import android.os.IInterface;

import compat.reflect.FieldRefBuilder;
import compat.reflect.StaticFieldRefBuilder;
import compat.reflect.StaticMethodRefBuilder;

public final class ClipboardManagerReflection {
	public static final Class clipboardManagerClass = ClipboardManager.class;

	/**
	 * Error logging is turned off for this handle and for sService, but left at its default for
	 * mService.
	 */
	public static final StaticMethodRefBuilder<IInterface> getServiceMethod = new StaticMethodRefBuilder<IInterface>().setTargetClass(clipboardManagerClass).setMethodName("getService").setLogErrors(false);
	public static final FieldRefBuilder<Object> serviceField = new FieldRefBuilder<>().setTargetClass(clipboardManagerClass).setFieldName("mService");

	public static final StaticFieldRefBuilder<Object> sServiceField = new StaticFieldRefBuilder<Object>().setTargetClass(clipboardManagerClass).setFieldName("sService").setLogErrors(false);
}

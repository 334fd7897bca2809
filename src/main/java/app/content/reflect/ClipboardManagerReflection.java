package app.content.reflect;

import android.content.ClipboardManager;
import android.os.IInterface;

import app.core.runtime.reflect.helper.FieldRef;
import app.core.runtime.reflect.helper.StaticFieldRef;
import app.core.runtime.reflect.helper.StaticMethodRef;

public final class ClipboardManagerReflection {
	public static final Class clipboardManagerClass = ClipboardManager.class;

	/**
	 * Marked not required, so a missing static getService does not fail resolution; callers fall
	 * back to the instance or static field.
	 */
	public static final StaticMethodRef<IInterface> getServiceMethod = new StaticMethodRef<IInterface>().inClass(clipboardManagerClass).named("getService").required(false);
	public static final FieldRef<Object> serviceField = new FieldRef<>().inClass(clipboardManagerClass).named("mService");

	/**
	 * Static service cache, optional like getService; the instance field mService above carries no
	 * such flag.
	 */
	public static final StaticFieldRef<Object> sServiceField = new StaticFieldRef<Object>().inClass(clipboardManagerClass).named("sService").required(false);
}

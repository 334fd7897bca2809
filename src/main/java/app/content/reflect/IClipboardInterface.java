package app.content.reflect;

import app.core.runtime.reflect.helper.Reflection;

public final class IClipboardInterface {
	/**
	 * Hidden clipboard binder interface, resolved by name.
	 */
	public static final Class iClipboardClass = Reflection.findClass("android.content.IClipboard");
}

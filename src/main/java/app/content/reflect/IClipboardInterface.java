/*
 * Loads the hidden IClipboard binder interface class by name at class initialization.
 */
package app.content.reflect;

import compat.reflect.ReflectLookup;

public final class IClipboardInterface {
	public static final Class iClipboardClass = ReflectLookup.loadClass("android.content.IClipboard");
}

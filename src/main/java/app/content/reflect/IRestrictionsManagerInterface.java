/*
 * Loads the hidden IRestrictionsManager binder interface and its nested Stub class by name when
 * this class initializes.
 */
package app.content.reflect;

import compat.reflect.ReflectLookup;

public final class IRestrictionsManagerInterface {
	public static final Class iRestrictionsManagerClass = ReflectLookup.loadClass("android.content.IRestrictionsManager");

	public static final class IRestrictionsManagerStub {
		public static final Class iRestrictionsManagerStubClass = ReflectLookup.loadClass("android.content.IRestrictionsManager$Stub");
	}
}

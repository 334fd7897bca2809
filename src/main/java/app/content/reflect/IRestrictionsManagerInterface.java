package app.content.reflect;

import app.core.runtime.reflect.helper.Reflection;

public final class IRestrictionsManagerInterface {
	public static final Class iRestrictionsManagerClass = Reflection.findClass("android.content.IRestrictionsManager");

	public static final class IRestrictionsManagerStub {
		/**
		 * Generated Stub nested class of the restrictions manager interface.
		 */
		public static final Class iRestrictionsManagerStubClass = Reflection.findClass("android.content.IRestrictionsManager$Stub");
	}
}

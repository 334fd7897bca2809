package app.content.reflect;

import app.core.runtime.reflect.helper.MethodRef;
import app.core.runtime.reflect.helper.Reflection;

public final class IContentServiceInterface {

	public static final Class iContentServiceClass = Reflection.findClass("android.content.IContentService");
	/**
	 * Looked up by name only, with no parameter types, so it picks a method named openFile without
	 * matching its signature.
	 */
	public static final MethodRef openFileMethod = new MethodRef<>().inClass(iContentServiceClass).named("openFile");

	public static final class IContentServiceStub {
		public static final Class iContentServiceStubClass = Reflection.findClass("android.content.IContentService$Stub");
	}
}

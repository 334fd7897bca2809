/*
 * Resolves the hidden IContentService interface, its nested Stub class, and a handle to the
 * interface's openFile method.
 */
package app.content.reflect;

import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class IContentServiceInterface {

	public static final Class iContentServiceClass = ReflectLookup.loadClass("android.content.IContentService");
	/**
	 * No parameter types are set, unlike most method handles in these files.
	 */
	public static final MethodRefBuilder openFileMethod = new MethodRefBuilder<>().setTargetClass(iContentServiceClass).setMethodName("openFile");

	public static final class IContentServiceStub {
		public static final Class iContentServiceStubClass = ReflectLookup.loadClass("android.content.IContentService$Stub");
	}
}

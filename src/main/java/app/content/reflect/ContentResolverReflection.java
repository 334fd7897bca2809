/*
 * Describes reflective handles into ContentResolver: methods that acquire and release stable and
 * unstable provider references, the static content-service getter, and static fields for the
 * cached service and several sync constants. Every provider-taking method uses
 * IContentProviderInterface's loaded class as its parameter type, so initializing this class also
 * initializes that one.
 */
package app.content.reflect;

import android.content.ContentResolver;
import android.content.Context;

import compat.reflect.MethodRefBuilder;
import compat.reflect.StaticFieldRefBuilder;
import compat.reflect.StaticMethodRefBuilder;

public final class ContentResolverReflection {
	public static final Class contentResolverClass = ContentResolver.class;

	/**
	 * Both acquire variants take a Context and a String, while each release variant takes the
	 * IContentProvider interface. A method is found only when this parameter list matches the
	 * platform declaration exactly.
	 */
	public static final MethodRefBuilder acquireProviderMethod = new MethodRefBuilder<>().setTargetClass(contentResolverClass).setMethodName("acquireProvider").setParamTypes(Context.class, String.class);
	public static final MethodRefBuilder releaseProviderMethod = new MethodRefBuilder<>().setTargetClass(contentResolverClass).setMethodName("releaseProvider").setParamTypes(IContentProviderInterface.iContentProviderClass);
	public static final MethodRefBuilder acquireUnstableProviderMethod = new MethodRefBuilder<>().setTargetClass(contentResolverClass).setMethodName("acquireUnstableProvider").setParamTypes(Context.class, String.class);
	public static final MethodRefBuilder releaseUnstableProviderMethod = new MethodRefBuilder<>().setTargetClass(contentResolverClass).setMethodName("releaseUnstableProvider").setParamTypes(IContentProviderInterface.iContentProviderClass);
	/**
	 * This takes the same single IContentProvider parameter as the two release methods.
	 */
	public static final MethodRefBuilder unstableProviderDiedMethod = new MethodRefBuilder<>().setTargetClass(contentResolverClass).setMethodName("unstableProviderDied").setParamTypes(IContentProviderInterface.iContentProviderClass);
	/**
	 * No parameter types are set, so this names the getter by name alone. It is typed Object
	 * because the interface it returns is only known here as a loaded Class.
	 */
	public static final StaticMethodRefBuilder<Object> getContentServiceMethod = new StaticMethodRefBuilder<>().setTargetClass(contentResolverClass).setMethodName("getContentService");

	/**
	 * This is the static cached content service, reachable through this handle separately from the
	 * getter above.
	 */
	public static final StaticFieldRefBuilder sContentServiceField = new StaticFieldRefBuilder<>().setTargetClass(contentResolverClass).setFieldName("sContentService");
	/**
	 * The next four handles name static constants on ContentResolver. Unlike the clipboard
	 * handles, none of them turns off error logging.
	 */
	public static final StaticFieldRefBuilder syncExtrasExpectedUploadField = new StaticFieldRefBuilder<>().setTargetClass(contentResolverClass).setFieldName("SYNC_EXTRAS_EXPECTED_UPLOAD");
	public static final StaticFieldRefBuilder syncExtrasExpectedDownloadField = new StaticFieldRefBuilder<>().setTargetClass(contentResolverClass).setFieldName("SYNC_EXTRAS_EXPECTED_DOWNLOAD");
	public static final StaticFieldRefBuilder syncExemptionNoneField = new StaticFieldRefBuilder<>().setTargetClass(contentResolverClass).setFieldName("SYNC_EXEMPTION_NONE");
	public static final StaticFieldRefBuilder syncExtrasDisallowMeteredField = new StaticFieldRefBuilder<>().setTargetClass(contentResolverClass).setFieldName("SYNC_EXTRAS_DISALLOW_METERED");
}

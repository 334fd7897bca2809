package app.content.reflect;

import android.content.ContentResolver;
import android.content.Context;

import app.core.runtime.reflect.helper.MethodRef;
import app.core.runtime.reflect.helper.StaticFieldRef;
import app.core.runtime.reflect.helper.StaticMethodRef;

public final class ContentResolverReflection {
	public static final Class contentResolverClass = ContentResolver.class;

	/**
	 * Both acquire methods take a Context and an authority string, while the release and died
	 * methods take the hidden IContentProvider type.
	 */
	public static final MethodRef acquireProviderMethod = new MethodRef<>().inClass(contentResolverClass).named("acquireProvider").withParams(Context.class, String.class);
	/**
	 * Parameter type comes from IContentProviderInterface, so it resolves only if that hidden
	 * class was found.
	 */
	public static final MethodRef releaseProviderMethod = new MethodRef<>().inClass(contentResolverClass).named("releaseProvider").withParams(IContentProviderInterface.iContentProviderClass);
	public static final MethodRef acquireUnstableProviderMethod = new MethodRef<>().inClass(contentResolverClass).named("acquireUnstableProvider").withParams(Context.class, String.class);
	public static final MethodRef releaseUnstableProviderMethod = new MethodRef<>().inClass(contentResolverClass).named("releaseUnstableProvider").withParams(IContentProviderInterface.iContentProviderClass);
	public static final MethodRef unstableProviderDiedMethod = new MethodRef<>().inClass(contentResolverClass).named("unstableProviderDied").withParams(IContentProviderInterface.iContentProviderClass);
	/**
	 * Static accessor for the content service; sContentService below is the static field that
	 * holds it.
	 */
	public static final StaticMethodRef<Object> getContentServiceMethod = new StaticMethodRef<>().inClass(contentResolverClass).named("getContentService");

	public static final StaticFieldRef sContentServiceField = new StaticFieldRef<>().inClass(contentResolverClass).named("sContentService");
	/**
	 * These SYNC_ constants are read reflectively by name rather than referenced at compile time.
	 */
	public static final StaticFieldRef syncExtrasExpectedUploadField = new StaticFieldRef<>().inClass(contentResolverClass).named("SYNC_EXTRAS_EXPECTED_UPLOAD");
	public static final StaticFieldRef syncExtrasExpectedDownloadField = new StaticFieldRef<>().inClass(contentResolverClass).named("SYNC_EXTRAS_EXPECTED_DOWNLOAD");
	public static final StaticFieldRef syncExemptionNoneField = new StaticFieldRef<>().inClass(contentResolverClass).named("SYNC_EXEMPTION_NONE");
	public static final StaticFieldRef syncExtrasDisallowMeteredField = new StaticFieldRef<>().inClass(contentResolverClass).named("SYNC_EXTRAS_DISALLOW_METERED");
}

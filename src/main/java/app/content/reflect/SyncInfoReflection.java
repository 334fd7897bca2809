package app.content.reflect;

import android.content.SyncInfo;

import app.core.runtime.reflect.helper.ConstructorRef;

public final class SyncInfoReflection {
	public static final Class syncInfoClass = SyncInfo.class;

	/**
	 * No-argument constructor, used to build an empty SyncInfo and fill it afterwards.
	 */
	public static final ConstructorRef syncInfoCtor = new ConstructorRef<>().inClass(syncInfoClass).withNoParams();
}

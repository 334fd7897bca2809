/*
 * Describes a SyncInfo constructor handle whose parameter types are not set.
 */
package app.content.reflect;

import android.content.SyncInfo;

import compat.reflect.ConstructorRefBuilder;

public final class SyncInfoReflection {
	public static final Class syncInfoClass = SyncInfo.class;

	public static final ConstructorRefBuilder syncInfoCtor = new ConstructorRefBuilder<>().setTargetClass(syncInfoClass);
}

/*
 * Describes two SyncAdapterType constructors by their parameter lists: an eight-argument form and
 * a seven-argument form.
 */
package app.content.reflect;

import android.content.SyncAdapterType;

import compat.reflect.ConstructorRefBuilder;

public final class SyncAdapterTypeReflection {
	public static final Class syncAdapterTypeClass = SyncAdapterType.class;

	/**
	 * Both forms begin with two Strings followed by four booleans. This full form then takes two
	 * Strings, while the basic form below takes only one.
	 */
	public static final ConstructorRefBuilder<SyncAdapterType> syncAdapterTypeCtorFull = new ConstructorRefBuilder<SyncAdapterType>().setTargetClass(syncAdapterTypeClass).setParamTypes(String.class, String.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class, String.class);
	public static final ConstructorRefBuilder<SyncAdapterType> syncAdapterTypeCtorBasic = new ConstructorRefBuilder<SyncAdapterType>().setTargetClass(syncAdapterTypeClass).setParamTypes(String.class, String.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class);
}

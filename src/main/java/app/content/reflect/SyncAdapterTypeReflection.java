package app.content.reflect;

import android.content.SyncAdapterType;

import app.core.runtime.reflect.helper.ConstructorRef;

public final class SyncAdapterTypeReflection {
	public static final Class syncAdapterTypeClass = SyncAdapterType.class;

	/**
	 * Eight-argument form with one extra trailing String over the basic seven-argument
	 * constructor.
	 */
	public static final ConstructorRef<SyncAdapterType> syncAdapterTypeCtorFull = new ConstructorRef<SyncAdapterType>().inClass(syncAdapterTypeClass).withParams(String.class, String.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class, String.class);
	public static final ConstructorRef<SyncAdapterType> syncAdapterTypeCtorBasic = new ConstructorRef<SyncAdapterType>().inClass(syncAdapterTypeClass).withParams(String.class, String.class, boolean.class, boolean.class, boolean.class, boolean.class, String.class);
}

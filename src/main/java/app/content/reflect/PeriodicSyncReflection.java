package app.content.reflect;

import android.content.PeriodicSync;
import android.os.Bundle;

import java.util.Objects;

import compat.reflect.FieldRefBuilder;

public final class PeriodicSyncReflection {
	public static final Class periodicSyncClass = PeriodicSync.class;

	public static final FieldRefBuilder flexTimeField = new FieldRefBuilder<>().setTargetClass(periodicSyncClass).setFieldName("flexTime");

	// Copies a PeriodicSync, including its hidden flex time.
	public static final PeriodicSync copy(PeriodicSync copyFrom) {
		// The public constructor leaves flexTime unset, so it is copied reflectively next.
		PeriodicSync out = new PeriodicSync(copyFrom.account, copyFrom.authority, copyFrom.extras, copyFrom.period);
		flexTimeField.set(out, flexTimeField.get(copyFrom));
		return out;
	}

	/**
	 * Compares by key and by value equality; values are checked one level deep only, so nested
	 * bundles compare by their own equals.
	 */
	public static final boolean bundlesEqual(Bundle bundle1, Bundle bundle2) {
		// First do simple comparison checks - if they pass, we have to do a more exhaustive check.
		if (bundle1.size() != bundle2.size()) {
			return false;
		}
		if (bundle1.isEmpty()) {
			return true;
		}

		for (String key1 : bundle1.keySet()) {
			if (!bundle2.containsKey(key1)) {
				return false;
			}
			if (!Objects.equals(bundle1.get(key1), bundle2.get(key1))) {
				return false;
			}
		}

		return true;
	}
}

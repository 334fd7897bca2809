/*
 * Holds class handles for the hidden Bluetooth manager binder interface and its nested Stub,
 * looked up by name once at class initialization.
 */
package app.bluetooth.reflect;

import compat.reflect.ReflectLookup;

public final class BluetoothManagerReflection {
	public static final Class iBluetoothManagerClass = ReflectLookup.loadClass("android.bluetooth.IBluetoothManager");

	public static final class BluetoothManagerStub {
		public static final Class iBluetoothManagerStubClass = ReflectLookup.loadClass("android.bluetooth.IBluetoothManager$Stub");

	}
}

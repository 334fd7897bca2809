/*
 * Looks up the hidden Bluetooth binder interface and its nested Stub class by name when this class
 * is first initialized.
 */
package app.bluetooth.reflect;

import compat.reflect.ReflectLookup;

public final class BluetoothReflection {
	public static final Class iBluetoothClass = ReflectLookup.loadClass("android.bluetooth.IBluetooth");

	public static final class BluetoothStub {
		public static final Class iBluetoothStubClass = ReflectLookup.loadClass("android.bluetooth.IBluetooth$Stub");
	}
}

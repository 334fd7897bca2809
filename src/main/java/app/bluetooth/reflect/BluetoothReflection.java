package app.bluetooth.reflect;

import app.core.runtime.reflect.helper.Reflection;

public final class BluetoothReflection {
	/**
	 * Holds the hidden IBluetooth binder interface, resolved by name because it is not public API.
	 */
	public static final Class iBluetoothClass = Reflection.findClass("android.bluetooth.IBluetooth");

	public static final class BluetoothStub {
		public static final Class iBluetoothStubClass = Reflection.findClass("android.bluetooth.IBluetooth$Stub");
	}
}

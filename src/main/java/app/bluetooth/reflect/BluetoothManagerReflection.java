package app.bluetooth.reflect;

import app.core.runtime.reflect.helper.Reflection;

public final class BluetoothManagerReflection {
	/**
	 * Holds the hidden IBluetoothManager binder interface, resolved by name rather than by a
	 * compile-time reference.
	 */
	public static final Class iBluetoothManagerClass = Reflection.findClass("android.bluetooth.IBluetoothManager");

	public static final class BluetoothManagerStub {
		/**
		 * The generated Stub nested class, named with a dollar sign as reflection requires.
		 */
		public static final Class iBluetoothManagerStubClass = Reflection.findClass("android.bluetooth.IBluetoothManager$Stub");

	}
}

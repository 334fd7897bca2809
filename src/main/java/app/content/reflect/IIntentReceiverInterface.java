/*
 * Describes two overloads of performReceive on the hidden IIntentReceiver interface, one ending in
 * an extra int and one without it.
 */
package app.content.reflect;

import android.content.Intent;
import android.os.Bundle;

import compat.reflect.MethodRefBuilder;
import compat.reflect.ReflectLookup;

public final class IIntentReceiverInterface {
	public static final Class iIntentReceiverClass = ReflectLookup.loadClass("android.content.IIntentReceiver");

	/**
	 * Seven parameters, the last an int. The handle is typed Void to match a method with no return
	 * value.
	 */
	public static final MethodRefBuilder<Void> performReceiveMethod = new MethodRefBuilder<Void>().setTargetClass(iIntentReceiverClass).setMethodName("performReceive").setParamTypes(Intent.class, int.class, String.class, Bundle.class, boolean.class, boolean.class, int.class);
	/**
	 * This is the six-parameter overload, identical to the one above but without the trailing int.
	 */
	public static final MethodRefBuilder performReceiveAltMethod = new MethodRefBuilder<>().setTargetClass(iIntentReceiverClass).setMethodName("performReceive").setParamTypes(Intent.class, int.class, String.class, Bundle.class, boolean.class, boolean.class);
}

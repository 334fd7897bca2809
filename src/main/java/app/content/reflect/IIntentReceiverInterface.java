package app.content.reflect;

import android.content.Intent;
import android.os.Bundle;

import app.core.runtime.reflect.helper.MethodRef;
import app.core.runtime.reflect.helper.Reflection;

public final class IIntentReceiverInterface {
	public static final Class iIntentReceiverClass = Reflection.findClass("android.content.IIntentReceiver");

	/**
	 * Seven-argument form with a trailing int; the alternative below omits it, and callers pick
	 * whichever resolved.
	 */
	public static final MethodRef<Void> performReceiveMethod = new MethodRef<Void>().inClass(iIntentReceiverClass).named("performReceive").withParams(Intent.class, int.class, String.class, Bundle.class, boolean.class, boolean.class, int.class);
	public static final MethodRef performReceiveAltMethod = new MethodRef<>().inClass(iIntentReceiverClass).named("performReceive").withParams(Intent.class, int.class, String.class, Bundle.class, boolean.class, boolean.class);
}

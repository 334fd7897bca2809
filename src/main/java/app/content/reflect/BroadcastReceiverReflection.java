/*
 * Collects reflective handles for BroadcastReceiver's pending-result getter and setter, and for
 * the private fields and constructors of BroadcastReceiver.PendingResult. Three nested holders
 * describe the same PendingResult class. They differ in constructor arity (seven, eight and nine
 * parameters) and in which of mToken, mSendingUser and mFlags they describe. Nothing here chooses
 * a holder, so a caller has to use the one whose constructor shape the running platform actually
 * declares. Any other combination names a constructor or field that is not there.
 */
package app.content.reflect;

import android.content.BroadcastReceiver;
import android.content.BroadcastReceiver.PendingResult;
import android.os.Bundle;
import android.os.IBinder;

import compat.reflect.ConstructorRefBuilder;
import compat.reflect.FieldRefBuilder;
import compat.reflect.MethodRefBuilder;

public final class BroadcastReceiverReflection {
	public static final Class receiverClass = BroadcastReceiver.class;

	/**
	 * No parameter types are given here, unlike setPendingResult below, which is narrowed to a
	 * single PendingResult argument.
	 */
	public static final MethodRefBuilder getPendingResultMethod = new MethodRefBuilder<>().setTargetClass(receiverClass).setMethodName("getPendingResult");
	/**
	 * Taking exactly one PendingResult lets this install a result object, such as one built
	 * through a holder's constructor handle below, onto a receiver.
	 */
	public static final MethodRefBuilder setPendingResultMethod = new MethodRefBuilder<>().setTargetClass(receiverClass).setMethodName("setPendingResult").setParamTypes(PendingResult.class);

	// PendingResult variant whose constructor also takes flags and the sending user.
	public static final class PendingResultFieldsFull {
		/**
		 * This is the same class object as in the other two holders. The members below target
		 * PendingResultFieldsBasic.pendingResultClass instead, and because that is a non-constant
		 * static field, initializing this holder also initializes PendingResultFieldsBasic.
		 */
		public static final Class pendingResultClass = PendingResult.class;

		/**
		 * Nine parameters: the basic seven (ending in IBinder) followed by two more ints. A
		 * constructor is identified by its exact parameter list, so the order here must match the
		 * platform declaration.
		 */
		public static final ConstructorRefBuilder<PendingResult> pendingResultCtor = new ConstructorRefBuilder<PendingResult>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setParamTypes(int.class, String.class, Bundle.class, int.class, boolean.class, boolean.class, IBinder.class, int.class, int.class);
		public static final FieldRefBuilder abortBroadcastField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mAbortBroadcast");
		public static final FieldRefBuilder finishedField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mFinished");
		/**
		 * Only this holder describes mFlags; it is the one field that separates it from the Mid
		 * holder.
		 */
		public static final FieldRefBuilder flagsField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mFlags");
		public static final FieldRefBuilder initialStickyHintField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mInitialStickyHint");
		public static final FieldRefBuilder orderedHintField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mOrderedHint");
		public static final FieldRefBuilder resultCodeField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mResultCode");
		public static final FieldRefBuilder resultDataField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mResultData");
		public static final FieldRefBuilder resultExtrasField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mResultExtras");
		/**
		 * mSendingUser is shared with the Mid holder, while the Basic holder describes mToken in
		 * its place.
		 */
		public static final FieldRefBuilder sendingUserField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mSendingUser");
	}

	// PendingResult variant whose constructor also takes the sending user.
	public static final class PendingResultFieldsMid {
		/**
		 * This also resolves to PendingResult.class. The Mid and Full holders differ only by the
		 * trailing int constructor parameter and the mFlags field.
		 */
		public static final Class pendingResultClass = PendingResult.class;

		/**
		 * Eight parameters: the basic seven plus one trailing int, one int shorter than the Full
		 * holder's constructor.
		 */
		public static final ConstructorRefBuilder<PendingResult> pendingResultCtor = new ConstructorRefBuilder<PendingResult>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setParamTypes(int.class, String.class, Bundle.class, int.class, boolean.class, boolean.class, IBinder.class, int.class);
		public static final FieldRefBuilder abortBroadcastField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mAbortBroadcast");
		public static final FieldRefBuilder finishedField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mFinished");
		public static final FieldRefBuilder initialStickyHintField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mInitialStickyHint");
		public static final FieldRefBuilder orderedHintField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mOrderedHint");
		public static final FieldRefBuilder resultCodeField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mResultCode");
		public static final FieldRefBuilder resultDataField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mResultData");
		public static final FieldRefBuilder resultExtrasField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mResultExtras");
		public static final FieldRefBuilder sendingUserField = new FieldRefBuilder<>().setTargetClass(PendingResultFieldsBasic.pendingResultClass).setFieldName("mSendingUser");
	}

	// PendingResult variant with the basic constructor and the mToken field.
	public static final class PendingResultFieldsBasic {
		/**
		 * The Full and Mid holders read this field in their initializers, so this holder is
		 * initialized whenever either of them is.
		 */
		public static final Class pendingResultClass = PendingResult.class;

		/**
		 * Seven parameters ending with IBinder, the shortest of the three shapes; the other two
		 * append ints after the IBinder.
		 */
		public static final ConstructorRefBuilder<PendingResult> pendingResultCtor = new ConstructorRefBuilder<PendingResult>().setTargetClass(PendingResult.class).setParamTypes(int.class, String.class, Bundle.class, int.class, boolean.class, boolean.class, IBinder.class);
		public static final FieldRefBuilder abortBroadcastField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mAbortBroadcast");
		public static final FieldRefBuilder finishedField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mFinished");
		public static final FieldRefBuilder initialStickyHintField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mInitialStickyHint");
		public static final FieldRefBuilder orderedHintField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mOrderedHint");
		public static final FieldRefBuilder resultCodeField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mResultCode");
		public static final FieldRefBuilder resultDataField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mResultData");
		public static final FieldRefBuilder resultExtrasField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mResultExtras");
		/**
		 * mToken appears only in this holder. The Mid and Full holders have no token handle and
		 * describe mSendingUser instead.
		 */
		public static final FieldRefBuilder tokenField = new FieldRefBuilder<>().setTargetClass(PendingResult.class).setFieldName("mToken");
	}
}

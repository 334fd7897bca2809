package app.content.reflect;

import android.content.BroadcastReceiver;
import android.content.BroadcastReceiver.PendingResult;
import android.os.Bundle;
import android.os.IBinder;

import app.core.runtime.reflect.helper.ConstructorRef;
import app.core.runtime.reflect.helper.FieldRef;
import app.core.runtime.reflect.helper.MethodRef;

public final class BroadcastReceiverReflection {
	public static final Class receiverClass = BroadcastReceiver.class;

	/**
	 * Reads and replaces the receiver's PendingResult, letting a broadcast result be attached to a
	 * receiver created outside normal delivery.
	 */
	public static final MethodRef getPendingResultMethod = new MethodRef<>().inClass(receiverClass).named("getPendingResult");
	public static final MethodRef setPendingResultMethod = new MethodRef<>().inClass(receiverClass).named("setPendingResult").withParams(PendingResult.class);

	// PendingResult variant whose constructor also takes flags and the sending user.
	public static final class PendingResultFieldsFull {
		public static final Class pendingResultClass = PendingResult.class;

		/**
		 * Nine-argument constructor: the Mid parameter list plus one more trailing int, which the
		 * class comment describes as flags.
		 */
		public static final ConstructorRef<PendingResult> pendingResultCtor = new ConstructorRef<PendingResult>().inClass(PendingResultFieldsBasic.pendingResultClass).withParams(int.class, String.class, Bundle.class, int.class, boolean.class, boolean.class, IBinder.class, int.class, int.class);
		/**
		 * Every reference here targets the same PendingResult class through
		 * PendingResultFieldsBasic, so all three variants resolve against one class.
		 */
		public static final FieldRef abortBroadcastField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mAbortBroadcast");
		public static final FieldRef finishedField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mFinished");
		public static final FieldRef flagsField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mFlags");
		public static final FieldRef initialStickyHintField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mInitialStickyHint");
		public static final FieldRef orderedHintField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mOrderedHint");
		public static final FieldRef resultCodeField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mResultCode");
		public static final FieldRef resultDataField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mResultData");
		public static final FieldRef resultExtrasField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mResultExtras");
		public static final FieldRef sendingUserField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mSendingUser");
	}

	// PendingResult variant whose constructor also takes the sending user.
	public static final class PendingResultFieldsMid {
		public static final Class pendingResultClass = PendingResult.class;

		/**
		 * Eight-argument constructor: the basic seven parameters plus a trailing int for the
		 * sending user.
		 */
		public static final ConstructorRef<PendingResult> pendingResultCtor = new ConstructorRef<PendingResult>().inClass(PendingResultFieldsBasic.pendingResultClass).withParams(int.class, String.class, Bundle.class, int.class, boolean.class, boolean.class, IBinder.class, int.class);
		public static final FieldRef abortBroadcastField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mAbortBroadcast");
		public static final FieldRef finishedField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mFinished");
		public static final FieldRef initialStickyHintField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mInitialStickyHint");
		public static final FieldRef orderedHintField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mOrderedHint");
		public static final FieldRef resultCodeField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mResultCode");
		public static final FieldRef resultDataField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mResultData");
		public static final FieldRef resultExtrasField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mResultExtras");
		public static final FieldRef sendingUserField = new FieldRef<>().inClass(PendingResultFieldsBasic.pendingResultClass).named("mSendingUser");
	}

	// PendingResult variant with the basic constructor and the mToken field.
	public static final class PendingResultFieldsBasic {
		public static final Class pendingResultClass = PendingResult.class;

		/**
		 * Seven-argument constructor; Full and Mid extend this parameter list with trailing ints.
		 */
		public static final ConstructorRef<PendingResult> pendingResultCtor = new ConstructorRef<PendingResult>().inClass(PendingResult.class).withParams(int.class, String.class, Bundle.class, int.class, boolean.class, boolean.class, IBinder.class);
		public static final FieldRef abortBroadcastField = new FieldRef<>().inClass(PendingResult.class).named("mAbortBroadcast");
		public static final FieldRef finishedField = new FieldRef<>().inClass(PendingResult.class).named("mFinished");
		public static final FieldRef initialStickyHintField = new FieldRef<>().inClass(PendingResult.class).named("mInitialStickyHint");
		public static final FieldRef orderedHintField = new FieldRef<>().inClass(PendingResult.class).named("mOrderedHint");
		public static final FieldRef resultCodeField = new FieldRef<>().inClass(PendingResult.class).named("mResultCode");
		public static final FieldRef resultDataField = new FieldRef<>().inClass(PendingResult.class).named("mResultData");
		public static final FieldRef resultExtrasField = new FieldRef<>().inClass(PendingResult.class).named("mResultExtras");
		/**
		 * Only this variant reads mToken; Mid and Full expose mSendingUser instead.
		 */
		public static final FieldRef tokenField = new FieldRef<>().inClass(PendingResult.class).named("mToken");
	}
}

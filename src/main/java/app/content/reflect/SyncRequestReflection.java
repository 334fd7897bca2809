package app.content.reflect;

import android.annotation.TargetApi;
import android.content.SyncRequest;

import app.core.runtime.reflect.helper.FieldRef;

/**
 * SyncRequest needs API 19, so this class is only meant for use on that level or newer.
 */
@TargetApi(19)
public final class SyncRequestReflection {
	public static final Class syncRequestClass = SyncRequest.class;

	public static final FieldRef accountToSyncField = new FieldRef<>().inClass(syncRequestClass).named("mAccountToSync");
	public static final FieldRef authorityField = new FieldRef<>().inClass(syncRequestClass).named("mAuthority");
	public static final FieldRef extrasField = new FieldRef<>().inClass(syncRequestClass).named("mExtras");
	public static final FieldRef isPeriodicField = new FieldRef<>().inClass(syncRequestClass).named("mIsPeriodic");
	/**
	 * Both timings are held in seconds, as the field names show.
	 */
	public static final FieldRef syncRunTimeSecsField = new FieldRef<>().inClass(syncRequestClass).named("mSyncRunTimeSecs");
	public static final FieldRef syncFlexTimeSecsField = new FieldRef<>().inClass(syncRequestClass).named("mSyncFlexTimeSecs");
}

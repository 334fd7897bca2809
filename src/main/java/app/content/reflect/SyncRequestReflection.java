/*
 * Describes reflective access to six private fields of SyncRequest: the account, authority,
 * extras, periodic flag, and the run and flex times in seconds.
 */
package app.content.reflect;

import android.annotation.TargetApi;
import android.content.SyncRequest;
import android.os.Build;

import compat.reflect.FieldRefBuilder;

/**
 * TargetApi only quiets lint's API-level checks for the SyncRequest references below. It adds no
 * runtime version check, so loading this class still depends on SyncRequest existing on the
 * device.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public final class SyncRequestReflection {
	public static final Class syncRequestClass = SyncRequest.class;

	public static final FieldRefBuilder accountToSyncField = new FieldRefBuilder<>().setTargetClass(syncRequestClass).setFieldName("mAccountToSync");
	public static final FieldRefBuilder authorityField = new FieldRefBuilder<>().setTargetClass(syncRequestClass).setFieldName("mAuthority");
	public static final FieldRefBuilder extrasField = new FieldRefBuilder<>().setTargetClass(syncRequestClass).setFieldName("mExtras");
	public static final FieldRefBuilder isPeriodicField = new FieldRefBuilder<>().setTargetClass(syncRequestClass).setFieldName("mIsPeriodic");
	public static final FieldRefBuilder syncRunTimeSecsField = new FieldRefBuilder<>().setTargetClass(syncRequestClass).setFieldName("mSyncRunTimeSecs");
	public static final FieldRefBuilder syncFlexTimeSecsField = new FieldRefBuilder<>().setTargetClass(syncRequestClass).setFieldName("mSyncFlexTimeSecs");
}

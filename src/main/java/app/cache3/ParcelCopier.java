/*
 * Copies or serializes Parcelable objects by writing them into a pooled Parcel from Parcel.obtain.
 * The Parcel is recycled on both the normal and the failing path.
 */
package app.cache3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {}, d1 = "", d2 = {"LOooOO0o/OooOOO;", "", "T", "Landroid/os/Parcelable;", "input", "", "(Landroid/os/Parcelable;)Ljava/lang/Object;", "", "", "<init>", "()V", "core_release"}, k = 1, mv = {1, 6, 0})
public final class ParcelCopier {

	@NotNull
	public static final ParcelCopier INSTANCE = new ParcelCopier();

	@Nullable
	public final <T> T copyParcelable(@NotNull Parcelable input) {
		Intrinsics.checkNotNullParameter(input, StringDecoder.decode(new byte[]{}, new byte[]{}));
		Parcel parcel = null;
		Parcelable readParcelable;
		try {
			parcel = Parcel.obtain();
			parcel.writeParcelable(input, 0);
			// Rewinds the parcel so the read starts at the data just written; without this the
			// read would begin past the end.
			parcel.setDataPosition(0);
			// The input's own class loader is used so its class can be found when the object is
			// read back; the result is cast unchecked to T.
			readParcelable = parcel.readParcelable(input.getClass().getClassLoader());
		} catch (Throwable e) {
			// In case of exceptional code path, if parcel != null, i-e the try block didn't finish completely, then
			// recycle it, also rethrow the exception.
			if (parcel != null) {
				parcel.recycle();
			}
			throw e;
		}
		parcel.recycle();
		return (T) readParcelable;
	}

	@Nullable
	public final byte[] marshallParcelable(@NotNull Parcelable input) {
		Parcel parcel;
		byte[] marshalled = null;
		Intrinsics.checkNotNullParameter(input, StringDecoder.decode(new byte[]{}, new byte[]{}));
		parcel = null;
		try {
			parcel = Parcel.obtain();
			parcel.writeParcelable(input, 0);
			marshalled = parcel.marshall();
		} catch (Exception e) {
			// An Exception from obtain, write or marshall is swallowed. With no parcel, null
			// returns at once; otherwise control falls through to recycle and marshalled stays
			// null.
			if (parcel == null) {
				return marshalled;
			}
		} catch (Throwable error) {
			// Other Throwables recycle the parcel and propagate to the caller.
			if (parcel != null) {
				parcel.recycle();
			}
			throw error;
		}
		parcel.recycle();

		return marshalled;
	}
}

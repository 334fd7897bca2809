/*
 * Keeps a copy of the platform installer's session settings in plain public fields, so the
 * settings can travel through a Parcel and be rebuilt later. Companion.fromSessionParams reads
 * each value out of a PackageInstaller.SessionParams by reflection. writeToParcel and the Parcel
 * constructor carry the values between processes in one fixed order. toSessionParams then writes
 * them into a new platform object. Values tied to newer platform levels are copied only when
 * SDK_INT is at least M or Q, and the fields, getters and setters all share the same state.
 */
package he.service;

import android.annotation.TargetApi;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import strings.StringDecoder;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.interrupt.ReflectionUtils;

/**
 * PackageInstaller and its SessionParams arrived with API 21, so every use of them here assumes at
 * least that level.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HESessionParam implements Parcelable {

    /**
     * One shared Companion, built through the marker constructor with null, gives static-style
     * access to the factory as HESessionParam.companion.fromSessionParams(params).
     */
    public static final Companion companion = new Companion(null);

    /**
     * These mode values are instance fields, so each object holds its own copy, and they are
     * reached through getModeInvalid and the related getters; -1 here equals the starting value of
     * mode.
     */
    public final int  modeInvalid = -1;
    public final int  modeFullInstall = 1;
    public final int  modeInheritExisting =  2;

    /**
     * Starts at -1, the same value as modeInvalid, and stays there until a constructor argument,
     * the Parcel, a setter or fromSessionParams replaces it.
     */
    public int mode = -1;
    public int installLocation = 1;
    /**
     * Both -1 values persist unless a setter, the Parcel constructor or fromSessionParams
     * overwrites them; the no-argument constructor assigns them again.
     */
    public long sizeBytes = -1L;
    public long appIconLastModified = -1;
    public int installFlags;
    public String appPackageName;
    public Bitmap appIcon;
    public String appLabel;
    public Uri originatingUri;
    public Uri referrerUri;
    public String abiOverride;
    public String volumeUuid;
    public String[] grantedRuntimePermissions;
    public boolean multiPackage;


    /**
     * Reads in exactly the order writeToParcel writes: three ints, a long, a string, a bitmap, a
     * string, a long, two URIs, two strings, a string array and a byte. Moving or adding one read
     * without the matching write shifts every later value. this() sets the defaults first, but
     * every field listed here is then overwritten.
     */
    public HESessionParam(@NotNull Parcel parcel) {
        this();
        mode = parcel.readInt();
        this.installFlags = parcel.readInt();
        this.installLocation = parcel.readInt();
        this.sizeBytes = parcel.readLong();
        this.appPackageName = parcel.readString();
        // readParcelable yields null when a null was written, so a missing icon round-trips as
        // null.
        this.appIcon = (Bitmap)parcel.readParcelable(Bitmap.class.getClassLoader());
        this.appLabel = parcel.readString();
        this.appIconLastModified = parcel.readLong();
        this.originatingUri = (Uri)parcel.readParcelable(Uri.class.getClassLoader());
        this.referrerUri = (Uri)parcel.readParcelable(Uri.class.getClassLoader());

        this.abiOverride = parcel.readString();
        this.volumeUuid = parcel.readString();
        // createStringArray returns null when writeStringArray was given a null array, so a
        // missing permission list stays missing.
        this.grantedRuntimePermissions = parcel.createStringArray();
        // Only the byte 1 reads as true; writeToParcel writes only 1 or 0.
        this.multiPackage = parcel.readByte() == ((byte)1);
    }

    /**
     * Starts from the no-argument defaults and then replaces only mode; for example, new
     * HESessionParam(2) has mode 2, installLocation 1 and sizeBytes -1.
     */
    public HESessionParam(int mode) {
        this();
        this.mode = mode;
    }

    /**
     * Builds a platform SessionParams and copies these values into its fields by reflection.
     */
    @NotNull
    public PackageInstaller.SessionParams toSessionParams() {
        // The mode goes in through the public constructor, so it is the one value not set by
        // reflection below.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(mode);
        // Each setField call names a field on the platform object with a decoded string and writes
        // the value into params in place; the order of these calls does not matter.
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), installFlags);
        ReflectionUtils.setField(params,StringDecoder.decode(new byte[]{}, new byte[]{}), installLocation);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), sizeBytes);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), appPackageName);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), appIcon);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), appLabel);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), appIconLastModified);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), originatingUri);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), referrerUri);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), abiOverride);
        ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), referrerUri);

        // The SDK level is read once and used by both version gates below.
        int sdk_int = Build.VERSION.SDK_INT;
        // From M upward the volume and granted-permission values are copied; on older levels
        // params keeps its own defaults for them.
        if(sdk_int >= Build.VERSION_CODES.M) {
            ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), volumeUuid);
            ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[] {}), grantedRuntimePermissions);
        }

        // The multi-package flag is copied only from Q upward.
        if(sdk_int >= Build.VERSION_CODES.Q) {
            ReflectionUtils.setField(params, StringDecoder.decode(new byte[]{}, new byte[]{}), multiPackage);
        }

        return params;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write order must stay in step with the Parcel constructor, which reads the values
        // back positionally.
        parcel.writeInt(mode);
        parcel.writeInt(installFlags);
        parcel.writeInt(installLocation);
        parcel.writeLong(sizeBytes);
        parcel.writeString(appPackageName);
        // writeParcelable records a null marker when appIcon is null, which readParcelable turns
        // back into null.
        parcel.writeParcelable(appIcon, flags);
        parcel.writeString(appLabel);
        parcel.writeLong(appIconLastModified);
        parcel.writeParcelable(originatingUri, flags);
        parcel.writeParcelable(referrerUri, flags);

        parcel.writeString(abiOverride);
        parcel.writeString(volumeUuid);
        parcel.writeStringArray(grantedRuntimePermissions);
        // The boolean is stored as byte 1 or 0, because the constructor compares against 1.
        parcel.writeByte((byte)(multiPackage ? 1 : 0));
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final int getInstallFlags() {
        return installFlags;
    }

    public final void setInstallFlags(int installFlags) {
        this.installFlags = installFlags;
    }

    public final int getInstallLocation() {
        return installLocation;
    }

    public final void setInstallLocation(int installLocation) {
        this.installLocation = installLocation;
    }

    public final long getSizeBytes() {
        return sizeBytes;
    }

    public final void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    @Nullable
    public final String getAppPackageName() {
        return appPackageName;
    }

    public final void setAppPackageName(@Nullable String appPackageName) {
        this.appPackageName = appPackageName;
    }

    @Nullable
    public final Bitmap getAppIcon() {
        return appIcon;
    }

    public final void setAppIcon(@Nullable Bitmap appIcon) {
        this.appIcon = appIcon;
    }

    @Nullable
    public final String getAppLabel() {
        return appLabel;
    }

    public final void setAppLabel(@Nullable String appLabel) {
        this.appLabel = appLabel;
    }

    public final long getAppIconLastModified() {
        return appIconLastModified;
    }

    public final void setAppIconLastModified(long appIconLastModified) {
        this.appIconLastModified = appIconLastModified;
    }

    @Nullable
    public final Uri getOriginatingUri() {
        return originatingUri;
    }

    public final void setOriginatingUri(@Nullable Uri originatingUri) {
        this.originatingUri = originatingUri;
    }

    @Nullable
    public final Uri getReferrerUri() {
        return referrerUri;
    }

    public final void setReferrerUri(@Nullable Uri referrerUri) {
        this.referrerUri = referrerUri;
    }

    @Nullable
    public final String getAbiOverride() {
        return abiOverride;
    }

    public final void setAbiOverride(@Nullable String abiOverride) {
        this.abiOverride = abiOverride;
    }

    @Nullable
    public final String getVolumeUuid() {
        return volumeUuid;
    }

    public final void setVolumeUuid(@Nullable String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    @Nullable
    public final String[] getGrantedRuntimePermissions() {
        return grantedRuntimePermissions;
    }

    public final void setGrantedRuntimePermissions(@Nullable String[] grantedRuntimePermissions) {
        this.grantedRuntimePermissions = grantedRuntimePermissions;
    }

    public final boolean isMultiPackage() {
        return multiPackage;
    }

    public final void setMultiPackage(boolean multiPackage) {
        this.multiPackage = multiPackage;
    }

    /**
     * Returns the instance constant 1, not the current mode.
     */
    public final int getModeFullInstall() {
        return modeFullInstall;
    }

    public final int getModeInvalid() {
        return modeInvalid;
    }

    public final int getModeInheritExisting() {
        return modeInheritExisting;
    }


    public static final class Companion {
        public Companion() {

        }

        /**
         * The marker argument is ignored; this form exists only so the static initializer can pass
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the values back out of a platform SessionParams by reflection.
         */
        @NotNull
        public HESessionParam fromSessionParams(@NotNull PackageInstaller.SessionParams params) {
            // Mode is read first because the new object is built from it. The explicit null check
            // throws with its own message instead of failing in the Integer unboxing that follows.
            Object paramMode = ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(paramMode == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                int modeInt = (Integer)paramMode;
                HESessionParam sessionParam = new HESessionParam(modeInt);
                // Each primitive value below must be present. The first missing one ends the
                // conversion with a NullPointerException, so a partly filled object is never
                // returned.
                Object installFlags = ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (installFlags == null) {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                 } else {
                    sessionParam.setInstallFlags((int)installFlags);
                    Object installLocation = ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (installLocation == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                     } else {
                        sessionParam.setInstallLocation((int)installLocation);
                        Object sizeBytes = ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (sizeBytes == null) {
                            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                         } else {
                            // The reflected value must be a Long; unboxing to the long field
                            // happens inside setSizeBytes.
                            sessionParam.setSizeBytes((Long)sizeBytes);
                            // Object-typed values may be null and are stored as they come. A cast
                            // fails only if the reflected value has some other type.
                            Object appPackageName = ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sessionParam.setAppPackageName((String)appPackageName);
                            sessionParam.setAppIcon((Bitmap)ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            sessionParam.setAppLabel((String)ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
                            Object appIconLastModified = ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (appIconLastModified == null) {
                                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                sessionParam.setAppIconLastModified((Long)appIconLastModified);
                                sessionParam.setOriginatingUri((Uri)ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
                                sessionParam.setAbiOverride((String)ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
                                // These version gates match those in toSessionParams. On older
                                // levels volumeUuid and grantedRuntimePermissions stay null and
                                // multiPackage stays false.
                                int sdk_int = Build.VERSION.SDK_INT;
                                if (sdk_int >= Build.VERSION_CODES.M) {
                                    sessionParam.setVolumeUuid((String)ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    sessionParam.setGrantedRuntimePermissions((String[])ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{})));
                                 }
                                if (sdk_int >= Build.VERSION_CODES.Q) {
                                    Object multiPackage = ReflectionUtils.getFieldValue(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                     if (multiPackage == null) {
                                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }

                                    // The cast unboxes to a primitive, which is why the null case
                                    // is handled above.
                                    boolean bmultiPackage = (Boolean)multiPackage;
                                    sessionParam.setMultiPackage(bmultiPackage);
                                }

                                // The result can be parceled with writeToParcel, or turned back
                                // into platform params with toSessionParams.
                                return sessionParam;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every other constructor calls this() first, so each path starts from mode -1,
     * installLocation 1, sizeBytes -1 and appIconLastModified -1 before its own values are
     * applied.
     */
    public HESessionParam() {
        mode = -1;
        installLocation = 1;
        sizeBytes = -1L;
        appIconLastModified = -1L;
    }

    /**
     * The Parcelable contract looks up this static CREATOR field to rebuild objects. JvmField
     * exposes it as a plain field rather than through an accessor.
     */
    @JvmField
    @NotNull
    public static final Parcelable.Creator<HESessionParam> CREATOR = new Parcelable.Creator<HESessionParam>() {
        @NotNull
        @Override
        public HESessionParam createFromParcel(@NotNull Parcel parcel) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new HESessionParam(parcel);
        }

        @NotNull
        @Override
        public HESessionParam[] newArray(int size) {
            // Returns an array of the given size whose slots are all null; the caller fills them.
            return new HESessionParam[size];
        }
    };
}

/*
 * Carries an authorization request or its answer for a package: an int type code plus granted,
 * forced and autoGrant flags. It is sent between processes as a Parcelable.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestAuthBean implements Parcelable {

    /**
     * Codes for authType. The field is a plain int, so a value other than 0, 1 or 9 is still
     * written and read back unchanged.
     */
    public static final int TYPE_NONE = 0;

    public static final int TYPE_BASIC = 1;

    public static final int TYPE_SPECIAL = 9;

    public int authType;

    public boolean granted;

    public boolean forced;

    public boolean autoGrant;

    public String packageName;

    public static final Creator<RequestAuthBean> CREATOR = new Creator<RequestAuthBean>() {
        @Override
        public RequestAuthBean createFromParcel(Parcel in) {
            return new RequestAuthBean(in);
        }

        @Override
        public RequestAuthBean[] newArray(int size) {
            return new RequestAuthBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as ints and come back true only for exactly 1. packageName is written
        // before autoGrant, and the Parcel constructor must read in that same order.
        dest.writeInt(authType);
        dest.writeInt(granted ? 1 : 0);
        dest.writeInt(forced ? 1 : 0);
        dest.writeString(packageName);
        dest.writeInt(autoGrant ? 1 : 0);
    }

    public RequestAuthBean() {
    }

    public RequestAuthBean(Parcel in) {
        this.authType = in.readInt();
        this.granted = in.readInt() == 1;
        this.forced = in.readInt() == 1;
        this.packageName = in.readString();
        this.autoGrant = in.readInt() == 1;
    }
}

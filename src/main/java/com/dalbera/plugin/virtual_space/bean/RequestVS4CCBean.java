/*
 * Carries a request from a caller package to a target package as a Parcelable. It holds a user id,
 * silent, foreground, debug and remote flags, extra data, a token, and a callback action, data and
 * binder. The binder is written as a strong binder, so a receiver in another process gets a proxy
 * it can use to call back into the sender.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class RequestVS4CCBean implements Parcelable {

    public String callerPackage;

    public String targetPackage;

    public String extraData;

    public String token;

    public int userId;

    public boolean isSilent;

    public boolean isForeground;

    public boolean isDebug;

    public boolean isRemote;

    public String callbackAction;

    public String callbackData;

    public IBinder callbackBinder;

    public static final Creator<RequestVS4CCBean> CREATOR = new Creator<RequestVS4CCBean>() {
        @Override
        public RequestVS4CCBean createFromParcel(Parcel in) {
            return new RequestVS4CCBean(in);
        }

        @Override
        public RequestVS4CCBean[] newArray(int size) {
            return new RequestVS4CCBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callerPackage);
        dest.writeString(targetPackage);
        // userId and the four flags are written before extraData and token, ahead of their
        // declaration order.
        dest.writeInt(userId);
        // Flags are written as byte 1 or 0, and the reader returns true only for exactly 1.
        dest.writeByte((byte) (isSilent ? 1 : 0));
        dest.writeByte((byte) (isForeground ? 1 : 0));
        dest.writeByte((byte) (isDebug ? 1 : 0));
        dest.writeByte((byte) (isRemote ? 1 : 0));
        dest.writeString(extraData);
        dest.writeString(token);
        dest.writeString(callbackAction);
        dest.writeString(callbackData);
        // A null callbackBinder is written as a null binder, and readStrongBinder gives null back
        // on the other side.
        dest.writeStrongBinder(callbackBinder);
    }

    public RequestVS4CCBean() {
    }

    /**
     * Reads in the same order as writeToParcel. Any field added on one side must be added at the
     * same point on the other.
     */
    public RequestVS4CCBean(Parcel in) {
        this.callerPackage = in.readString();
        this.targetPackage = in.readString();
        this.userId = in.readInt();
        this.isSilent = in.readByte() == 1;
        this.isForeground = in.readByte() == 1;
        this.isDebug = in.readByte() == 1;
        this.isRemote = in.readByte() == 1;
        this.extraData = in.readString();
        this.token = in.readString();
        this.callbackAction = in.readString();
        this.callbackData = in.readString();
        this.callbackBinder = in.readStrongBinder();
    }
}

/*
 * Carries a floating-window event for a package as a Parcelable. It holds an event key and value,
 * process id, URL, speed, extra value and multi-space user id, plus a nested
 * VirtualFloatingNetRequestBean and two AIDL callbacks. The callbacks are written as their binders
 * and turned back into interfaces on the reading side with their Stub.asInterface. needAutoStart
 * and the package name can be set together through the two-argument constructor.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import aidl.app.OnNetRequestResult;
import app.floating.aidl.IOnVS4FloatingAction;

public class RequestVS4FloatingBean implements Parcelable {

    public String packageName;

    public String eventKey;

    public String eventValue;

    public int pid;

    public String url;

    public IOnVS4FloatingAction onVS4FloatingAction;

    public OnNetRequestResult onNetRequestResult;

    public VirtualFloatingNetRequestBean requestBean;

    public boolean needAutoStart;

    public float speed;

    public String extraValue;

    public String multiSpaceUserId;


    @Override
    public String toString() {
        return "RequestVS4FloatingBean{" +
                "packageName='" + packageName + '\'' +
                ", eventKey='" + eventKey + '\'' +
                ", eventValue='" + eventValue + '\'' +
                ", pid=" + pid +
                ", url='" + url + '\'' +
                ", onNetRequestResult=" + onNetRequestResult +
                ", requestBean=" + requestBean +
                ", onVS4FloatingAction=" + onVS4FloatingAction +
                ", speed=" + speed +
                ",multiSpaceUserId=" + multiSpaceUserId+
                '}';
    }


    public static final Creator<RequestVS4FloatingBean> CREATOR = new Creator<RequestVS4FloatingBean>() {
        @Override
        public RequestVS4FloatingBean createFromParcel(Parcel in) {
            return new RequestVS4FloatingBean(in);
        }

        @Override
        public RequestVS4FloatingBean[] newArray(int size) {
            return new RequestVS4FloatingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(packageName);
        parcel.writeString(eventKey);
        parcel.writeString(eventValue);
        parcel.writeInt(pid);
        parcel.writeString(url);
        // A missing callback is still written as a null binder, so the slot is always there. The
        // reader checks for null and leaves the field null, which keeps requestBean and the fields
        // after it aligned.
        if(onNetRequestResult != null) {
            parcel.writeStrongBinder(onNetRequestResult.asBinder());
        } else {
            parcel.writeStrongBinder(null);
        }

        // writeParcelable records the class name, so the reader has to pass a class loader that
        // can find VirtualFloatingNetRequestBean. A null requestBean is written and read back as
        // null.
        parcel.writeParcelable(requestBean, i);

        if (onVS4FloatingAction != null) {
            parcel.writeStrongBinder(onVS4FloatingAction.asBinder());
        } else {
            parcel.writeStrongBinder(null);
        }

        parcel.writeByte((byte) (needAutoStart ? 1 : 0));

        parcel.writeFloat(speed);

        parcel.writeString(extraValue);

        parcel.writeString(multiSpaceUserId);
    }

    public RequestVS4FloatingBean() {
    }

    /**
     * Sets only the package and the auto-start flag. pid stays 0, speed stays 0f, and the
     * callbacks stay null.
     */
    public RequestVS4FloatingBean(String packageName, boolean needAutoStart) {
        this.packageName = packageName;
        this.needAutoStart = needAutoStart;
    }


    public RequestVS4FloatingBean(Parcel in) {
        this.packageName = in.readString();
        this.eventKey = in.readString();
        this.eventValue = in.readString();
        this.pid = in.readInt();
        this.url = in.readString();
        IBinder iBinder = in.readStrongBinder();
        if(iBinder != null) {
            // asInterface returns the local object when the binder lives in this process, and a
            // proxy to the sender otherwise.
            this.onNetRequestResult = OnNetRequestResult.Stub.asInterface(iBinder);
        }

        this.requestBean = in.readParcelable(VirtualFloatingNetRequestBean.class.getClassLoader());

        IBinder fBinder = in.readStrongBinder();
        if (fBinder != null) {
            this.onVS4FloatingAction = IOnVS4FloatingAction.Stub.asInterface(fBinder);
        }

        // needAutoStart is written as byte 1 or 0, and only 1 reads back as true.
        this.needAutoStart = in.readByte() == 1;

        this.speed = in.readFloat();

        this.extraValue = in.readString();

        this.multiSpaceUserId = in.readString();
    }
}

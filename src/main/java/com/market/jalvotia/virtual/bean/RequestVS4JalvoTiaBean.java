/*
 * Parcelable request passed between processes: a package name, an event key and value, a pid, a
 * multi-space user id and an optional callback. The callback travels as a strong binder and is
 * rebuilt on the receiving side with OnJalvoTiaAction.PermissionHolder.asInterface. writeToParcel
 * and the Parcel constructor must use the same field order.
 */
package com.market.jalvotia.virtual.bean;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.jalvotia.virtual.action.OnJalvoTiaAction;

/**
 * 类说明：与虚拟空间传输数据的Bean类
 */
public class RequestVS4JalvoTiaBean implements Parcelable {

    public String packageName;

    public String eventKey;

    public String eventValue;

    // 虚拟空间多开的用户id
    public String multiSpaceUserId;

    public RequestVS4JalvoTiaBean() {

    }

    public int pid;

    public RequestVS4JalvoTiaBean(String packageName) {
        this.packageName = packageName;
    }

    // 回调EasyMod中的事件
    public OnJalvoTiaAction vs4Action;


    @Override
    public String toString() {
        return "RequestVS4FloatingBean{" +
                "packageName='" + packageName + '\'' +
                ", eventKey='" + eventKey + '\'' +
                ", eventValue='" + eventValue + '\'' +
                ", pid=" + pid +
                ", onVS4JalvoTiaAction=" + vs4Action +
                ", multiSpaceUserId='" + multiSpaceUserId + '\'' +
                '}';
    }

    /**
     * Reads in the order writeToParcel writes: three strings, the int pid, a string, then the
     * binder; change both together.
     */
    public RequestVS4JalvoTiaBean(Parcel in) {
        packageName = in.readString();
        eventKey = in.readString();
        eventValue = in.readString();
        pid = in.readInt();
        multiSpaceUserId = in.readString();
        IBinder binder = in.readStrongBinder();
        // A null binder leaves vs4Action null.
        if (binder != null) {
            vs4Action = OnJalvoTiaAction.PermissionHolder.asInterface(binder);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(eventKey);
        dest.writeString(eventValue);
        dest.writeInt(pid);
        dest.writeString(multiSpaceUserId);
        // A null is still written when there is no callback, so the reader's readStrongBinder
        // stays in step.
        if (vs4Action != null) {
            dest.writeStrongBinder(vs4Action.asBinder());
        } else {
            dest.writeStrongBinder(null);
        }
    }

    public static final Creator<RequestVS4JalvoTiaBean> CREATOR = new Creator<RequestVS4JalvoTiaBean>() {
        @Override
        public RequestVS4JalvoTiaBean createFromParcel(Parcel in) {
            return new RequestVS4JalvoTiaBean(in);
        }

        @Override
        public RequestVS4JalvoTiaBean[] newArray(int size) {
            return new RequestVS4JalvoTiaBean[size];
        }
    };
}

/*
 * Carries a process id, a package name and a binder between processes as a Parcelable.
 * writeToParcel writes pid, packageName and binder in that order, and the Parcel constructor reads
 * them back in the same order, so the two must change together. CREATOR lets the framework rebuild
 * instances from a Parcel.
 */
package com.dalbera.plugin.virtual.aidl.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class AppActionBean implements Parcelable {

    public int pid;
    public String packageName;
    public IBinder binder;

    @Override
    public String toString() {
        return "AppActivityBean{" +
                "pid=" + pid +
                ", packageName='" + packageName + '\'' +
                ", iBinder=" + binder +
                '}';
    }

    public AppActionBean() {
    }

    /************************************************************
     * IMPLEMENTS METHODS
     ***********************************************************/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pid);
        dest.writeString(packageName);
        // Written as a strong binder reference, so the receiving process gets a proxy to the same
        // binder object.
        dest.writeStrongBinder(binder);
    }

    public AppActionBean(Parcel in) {
        pid = in.readInt();
        packageName = in.readString();
        binder = in.readStrongBinder();
    }

    public static final Parcelable.Creator<AppActionBean> CREATOR = new Parcelable.Creator<AppActionBean>() {
        @Override
        public AppActionBean createFromParcel(Parcel source) {
            return new AppActionBean(source);
        }

        @Override
        public AppActionBean[] newArray(int size) {
            return new AppActionBean[size];
        }
    };

}

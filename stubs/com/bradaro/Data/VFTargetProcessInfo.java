// Stand-in for the virtualization engine's description of one of its app processes, as it travels
// between processes.
package com.bradaro.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class VFTargetProcessInfo implements Parcelable {
    private final String processName;
    private final String packageName;
    private final String userName;
    private final int pid;

    public VFTargetProcessInfo(String processName, String packageName, String userName, int pid) {
        this.processName = processName;
        this.packageName = packageName;
        this.userName = userName;
        this.pid = pid;
    }

    protected VFTargetProcessInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readInt());
    }

    public String getProcessName() {
        return processName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUserName() {
        return userName;
    }

    public int getPid() {
        return pid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(processName);
        dest.writeString(packageName);
        dest.writeString(userName);
        dest.writeInt(pid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VFTargetProcessInfo> CREATOR = new Creator<VFTargetProcessInfo>() {
        @Override
        public VFTargetProcessInfo createFromParcel(Parcel in) {
            return new VFTargetProcessInfo(in);
        }

        @Override
        public VFTargetProcessInfo[] newArray(int size) {
            return new VFTargetProcessInfo[size];
        }
    };
}

/*
 * Describes a speed setting as a type, a min-to-max range and an enabled flag. It passes that
 * setting between processes as a Parcelable, with the fields written and read in the same order.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualFloatingSpeedBean implements Parcelable {

    public int speedType;
    public float minSpeed;
    public float maxSpeed;
    public boolean enabled;

    /**
     * Returns speedType 1 with the range -100 to 100. enabled is left false, so the default stays
     * off until a caller sets it.
     */
    public static VirtualFloatingSpeedBean createDefault() {
        VirtualFloatingSpeedBean bean = new VirtualFloatingSpeedBean();
        bean.speedType = 1;
        bean.maxSpeed = 100;
        bean.minSpeed= -100;
        return bean;
    }

    public VirtualFloatingSpeedBean() {
    }

    /**
     * Reads minSpeed before maxSpeed, matching writeToParcel. Swapping the order on one side would
     * swap the bounds without any error, since both are floats.
     */
    public VirtualFloatingSpeedBean(Parcel parcel) {
        this.speedType = parcel.readInt();
        this.minSpeed = parcel.readFloat();
        this.maxSpeed = parcel.readFloat();
        this.enabled = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.speedType);
        parcel.writeFloat(this.minSpeed);
        parcel.writeFloat(this.maxSpeed);
        // The boolean travels as 1 or 0, and the constructor reads it back with == 1.
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public static final Creator<VirtualFloatingSpeedBean> CREATOR = new Creator<VirtualFloatingSpeedBean>() {

        @Override
        public VirtualFloatingSpeedBean createFromParcel(Parcel source) {
            return new VirtualFloatingSpeedBean(source);
        }

        @Override
        public VirtualFloatingSpeedBean[] newArray(int size) {
            return new VirtualFloatingSpeedBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

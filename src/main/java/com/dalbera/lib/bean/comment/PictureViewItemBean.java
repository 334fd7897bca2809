/*
 * One picture for a viewer, holding its image address, position and orientation flag; built from a
 * comment's imgs or read back from a Parcel.
 */
package com.dalbera.lib.bean.comment;

import android.os.Parcel;

import com.dalbera.lib.bean.BaseBean;

public class PictureViewItemBean extends BaseBean {

    public String icon = "";
    public int position = 0;
    public boolean vertical = true;


    public PictureViewItemBean() {
    }

    /**
     * Reads in the order icon, position, vertical; vertical is stored as a byte, where any
     * non-zero value is true.
     */
    public PictureViewItemBean(Parcel in) {
        icon = in.readString();
        position = in.readInt();
        vertical = in.readByte() != 0;
    }
}

/*
 * Bundles the parameters of one request (app identity, device and paging details, tags, signing
 * values and callback data) so they can be passed between processes as a Parcelable. writeToParcel
 * and the Parcel constructor transfer the fields in one fixed order, so any change to one must be
 * made in the same position in the other. requestTag is skipped by both, so it is null on any copy
 * rebuilt from a parcel. ACTION_GET_ARCHIVE_CONFIG is a string constant whose value equals its own
 * name.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VirtualFloatingNetRequestBean implements Parcelable {

    public static final String ACTION_GET_ARCHIVE_CONFIG = "ACTION_GET_ARCHIVE_CONFIG";


    public String packageName;
    public String appName;
    public int versionCode;
    public int platform;
    public String deviceModel;
    public String token;
    public int pageIndex;
    public String keyword;
    public String language;
    /**
     * Sent with writeList. A copy built from a parcel always has a non-null list, which is empty
     * when the sender's list was null or empty.
     */
    public List<String> tagList;
    public String region;
    public String channel;

    public String timestamp;
    public String signature;
    public String userName;
    public String sessionKey;
    public String nonce;

    public String extraParams;
    public String callbackUrl;
    // not written to the parcel
    public String requestTag;

    public VirtualFloatingNetRequestBean() {
    }


    /**
     * The list is created before readList because readList fills an existing list rather than
     * returning a new one.
     */
    public VirtualFloatingNetRequestBean(Parcel parcel) {
        this.packageName = parcel.readString();
        this.appName = parcel.readString();
        this.versionCode = parcel.readInt();
        this.platform = parcel.readInt();
        this.deviceModel = parcel.readString();

        this.token = parcel.readString();
        this.pageIndex = parcel.readInt();
        this.keyword = parcel.readString();
        this.language = parcel.readString();
        this.tagList = new ArrayList<>();
        // The class loader argument is used only for item types that need one; strings do not.
        parcel.readList(this.tagList, this.getClass().getClassLoader());

        this.region = parcel.readString();
        this.channel = parcel.readString();
        this.timestamp = parcel.readString();
        this.signature = parcel.readString();
        this.userName = parcel.readString();

        this.sessionKey = parcel.readString();
        this.nonce = parcel.readString();
        this.extraParams = parcel.readString();
        this.callbackUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.packageName);
        parcel.writeString(this.appName);
        parcel.writeInt(this.versionCode);
        parcel.writeInt(this.platform);
        parcel.writeString(this.deviceModel);

        parcel.writeString(this.token);
        parcel.writeInt(this.pageIndex);
        parcel.writeString(this.keyword);
        parcel.writeString(this.language);
        parcel.writeList(this.tagList);

        parcel.writeString(this.region);
        parcel.writeString(this.channel);
        parcel.writeString(this.timestamp);
        parcel.writeString(this.signature);
        parcel.writeString(this.userName);

        parcel.writeString(this.sessionKey);
        parcel.writeString(this.nonce);
        parcel.writeString(this.extraParams);
        parcel.writeString(this.callbackUrl);
    }

    public static final Creator<VirtualFloatingNetRequestBean> CREATOR = new Creator<VirtualFloatingNetRequestBean>() {
        @Override
        public VirtualFloatingNetRequestBean createFromParcel(Parcel source) {
            return new VirtualFloatingNetRequestBean(source);
        }

        @Override
        public VirtualFloatingNetRequestBean[] newArray(int size) {
            return new VirtualFloatingNetRequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

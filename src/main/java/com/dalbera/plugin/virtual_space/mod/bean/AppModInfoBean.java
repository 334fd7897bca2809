package com.dalbera.plugin.virtual_space.mod.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The mod of one app version for one CPU width: its library download (soUrl, checked by md5) and
 * the crack config it reads.
 */
public class AppModInfoBean implements Parcelable {

    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "packageName")
    public String packageName;

    @JSONField(name = "versionCode")
    public int versionCode;

    @JSONField(name = "md5")
    public String md5;

    @JSONField(name = "soUrl")
    public String soUrl;

    @JSONField(name = "crackConfUrl")
    public String crackConfUrl;

    public AppModInfoBean() {
    }

    public AppModInfoBean(Parcel parcel) {
        this.appId = parcel.readString();
        this.packageName = parcel.readString();
        this.versionCode = parcel.readInt();
        this.md5 = parcel.readString();
        this.soUrl = parcel.readString();
        this.crackConfUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.appId);
        parcel.writeString(this.packageName);
        parcel.writeInt(this.versionCode);
        parcel.writeString(this.md5);
        parcel.writeString(this.soUrl);
        parcel.writeString(this.crackConfUrl);
    }

    public static final Creator<AppModInfoBean> CREATOR = new Creator<AppModInfoBean>() {
        @Override
        public AppModInfoBean createFromParcel(Parcel source) {
            return new AppModInfoBean(source);
        }

        @Override
        public AppModInfoBean[] newArray(int size) {
            return new AppModInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

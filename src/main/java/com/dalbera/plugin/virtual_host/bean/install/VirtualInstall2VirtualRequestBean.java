/*
 * Describes a request to install an app: package, display name and label, APK file, version, URL,
 * extra info, icon and a few flags. It can cross processes as a Parcelable. Only the strings, the
 * APK path and hasExtraData are written to the parcel. context, icon, showProgress, autoInstall
 * and silentInstall are not, so a copy read from a parcel has a null context and icon,
 * showProgress back at true, and both install flags false.
 */
package com.dalbera.plugin.virtual_host.bean.install;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

public class VirtualInstall2VirtualRequestBean implements Parcelable {

    public String packageName;

    public String displayName;

    public File apkFile;

    public Context context;

    public String versionName;

    public String appLabel;

    public String appUrl;

    public String extraInfo;

    public Drawable icon;

    public boolean showProgress = true;

    public boolean autoInstall;

    public boolean silentInstall;

    public boolean hasExtraData;

    public String getPackageName() {
        return packageName;
    }

    // Falls back to the package name when no display name is set
    public String getDisplayName() {
        return TextUtils.isEmpty(displayName) ? packageName : displayName;
    }

    public static final Creator<VirtualInstall2VirtualRequestBean> CREATOR = new Creator<VirtualInstall2VirtualRequestBean>() {
        @Override
        public VirtualInstall2VirtualRequestBean createFromParcel(Parcel in) {
            return new VirtualInstall2VirtualRequestBean(in);
        }

        @Override
        public VirtualInstall2VirtualRequestBean[] newArray(int size) {
            return new VirtualInstall2VirtualRequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(packageName);
        parcel.writeString(displayName);
        // File is not parcelable, so its absolute path is written as a string. A null string
        // stands for "no file", and the reader turns it back into a null apkFile instead of a File
        // built from an empty path.
        if (apkFile == null) {
            parcel .writeString(null);
        } else {
            parcel.writeString(apkFile.getAbsolutePath());
        }
        parcel.writeString(versionName);
        parcel.writeString(appLabel);
        parcel.writeString(appUrl);
        parcel.writeString(extraInfo);
        parcel.writeByte((byte) (hasExtraData ? 1 : 0));
    }

    public VirtualInstall2VirtualRequestBean() {
    }

    /**
     * Reads in exactly the write order. A new field has to go in at the same position in both
     * writeToParcel and this constructor, or every later field is read into the wrong slot.
     */
    public VirtualInstall2VirtualRequestBean(Parcel in) {
        this.packageName = in.readString();
        this.displayName = in.readString();
        String apkPath = in.readString();
        this.apkFile = apkPath == null ? null : new File (apkPath);
        this.versionName = in.readString();
        this.appLabel = in.readString();
        this.appUrl = in.readString();
        this.extraInfo = in.readString();
        this.hasExtraData = in.readByte() != 0;
    }

}

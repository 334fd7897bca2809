/*
 * Carries what is needed to resume work on an app between processes as a Parcelable: package name,
 * title, content, a photo list, APK path, icon, version name and an optional binder. The two
 * static builders turn a bean into an AppData, one for installing from a local APK file and one
 * for an app already described by a PackageInfo. PM2VSResumeActivity fills these beans and sends
 * them under the key "data".
 */
package com.dalbera.plugin.virtual_space.bean;

import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.download.task.AppData;
import app.host.util.PackageUtils;

import java.io.File;
import java.util.ArrayList;

public class ResumeVSBean implements Parcelable {

    public ArrayList<String> photoList;

    public String packageName;

    public String content;

    public String title;

    public boolean autoInstallByLocalApk;

    public String apkPath;

    public IBinder binder;

    public String icon;

    public String versionName;



    /**
     * Copies the package, title, icon and version, and wraps apkPath in a File for the install.
     * photoList, content, autoInstallByLocalApk and binder are not carried over.
     */
    public static AppData buildInstallParams(ResumeVSBean bean) {
        String packageName = bean.packageName;
        AppData appData = new AppData();
        appData.packageName = bean.packageName;
        appData.name = bean.title;
        appData.apkFile = new File(bean.apkPath);
        appData.iconPath = bean.icon;
        appData.versionName = bean.versionName;
        return appData;
    }

    /**
     * Takes the icon drawable from the PackageInfo through PackageUtils and marks the data as an
     * install link. No APK file is set, so the bean's apkPath plays no part here.
     */
    public static AppData buildInstallParamsWithPackage(ResumeVSBean bean, PackageInfo packageInfo) {
        String packageName = bean.packageName;
        AppData appData = new AppData();
        appData.name = bean.title;
        appData.packageInfo = packageInfo;
        appData.packageName = packageName;
        appData.iconPath = bean.icon;
        appData.drawable = PackageUtils.getAppIcon(packageInfo);
        appData.isInstallLink = true;
        return appData;
    }

    @Override
    public String toString() {
        return "ResumeVSBean{" +
                "packageName='" + packageName + '\'' +
                ", photoList=" + photoList +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", autoInstallByLocalApk=" + autoInstallByLocalApk +
                ", apkPath='" + apkPath + '\'' +
                ", icon='" + icon + '\'' +
                ", versionName='" + versionName + '\'' +
                '}';
    }

    public static final Creator<ResumeVSBean> CREATOR = new Creator<ResumeVSBean>() {
        @Override
        public ResumeVSBean createFromParcel(Parcel in) {
            return new ResumeVSBean(in);
        }

        @Override
        public ResumeVSBean[] newArray(int size) {
            return new ResumeVSBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes packageName first and the binder last, and the Parcel constructor reads the same
        // sequence. A null photoList or binder is written as null and read back as null.
        dest.writeString(packageName);
        dest.writeStringList(photoList);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeByte((byte) (autoInstallByLocalApk ? 1 : 0));
        dest.writeString(apkPath);
        dest.writeString(icon);
        dest.writeString(versionName);
        dest.writeStrongBinder(binder);
    }

    public ResumeVSBean() {

    }

    public ResumeVSBean(Parcel in) {
        this.packageName = in.readString();
        this.photoList = in.createStringArrayList();
        this.content = in.readString();
        this.title = in.readString();
        this.autoInstallByLocalApk = in.readByte() != 0;
        this.apkPath = in.readString();
        this.icon = in.readString();
        this.versionName = in.readString();
        this.binder = in.readStrongBinder();
    }
}

/*
 * Carries an install request and its failure details across processes as a Parcelable: caller and
 * target packages, APK path, installer, granted permissions, dialog texts and flags, retry state
 * and an error code. The isInstallFail methods compare errorCode with the string constants. If
 * errorCode is null or any other text, all three return false.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RequestCC4VSBean implements Parcelable {

    public String callerPackage;

    public String targetPackage;

    public String apkPath;

    public String installerName;

    public String source;

    public ArrayList<String> grantedPermissions;

    public int errorLevel;

    public String title;

    public String message;

    public String iconUrl;

    public boolean cancelable;

    public boolean showDialog;

    public String buttonText;

    public String positiveText;

    public String negativeText;

    public String detailUrl;

    public String reportTag;

    public String errorCode;

    public String extraMessage;

    /**
     * Values for errorCode. They are compared with equals, so the text must match exactly, case
     * included.
     */
    public static final String INSTALL_FAIL_COMMON = "install_fail_common";

    public static final String INSTALL_FAIL_NOT_INIT = "install_fail_not_init";

    public static final String INSTALL_FAIL_NOT_SUPPORT = "install_fail_not_support";

    public boolean isInstallFailCommon() {
        return INSTALL_FAIL_COMMON.equals(errorCode);
    }

    public boolean isInstallFailNotInit() {
        return INSTALL_FAIL_NOT_INIT.equals(errorCode);
    }

    public boolean isInstallFailNotSupport() {
        return INSTALL_FAIL_NOT_SUPPORT.equals(errorCode);
    }

    /**
     * autoRetry, forceStop and retryCount are declared down here, but they are written to the
     * parcel in the middle of the field order.
     */
    public boolean autoRetry;

    public boolean forceStop;

    public int retryCount;

    public static final Creator<RequestCC4VSBean> CREATOR = new Creator<RequestCC4VSBean>() {
        @Override
        public RequestCC4VSBean createFromParcel(Parcel in) {
            return new RequestCC4VSBean(in);
        }

        @Override
        public RequestCC4VSBean[] newArray(int size) {
            return new RequestCC4VSBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order. retryCount comes right after
        // detailUrl, and source, showDialog, autoRetry and forceStop come after reportTag. The
        // Parcel constructor repeats this order field for field. A change in one place without the
        // other shifts every field after it.
        dest.writeString(callerPackage);
        dest.writeString(targetPackage);
        dest.writeString(apkPath);
        dest.writeString(installerName);
        // A null list reads back as null through createStringArrayList, and an empty list reads
        // back empty, so the reader can tell "none sent" from "none granted".
        dest.writeStringList(grantedPermissions);
        dest.writeInt(errorLevel);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(iconUrl);
        // Booleans are single bytes, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (cancelable ? 1 : 0));
        dest.writeString(buttonText);
        dest.writeString(positiveText);
        dest.writeString(negativeText);
        dest.writeString(detailUrl);
        dest.writeInt(retryCount);
        dest.writeString(reportTag);
        dest.writeString(source);
        dest.writeByte((byte) (showDialog ? 1 : 0));
        dest.writeByte((byte) (autoRetry ? 1 : 0));
        dest.writeByte((byte) (forceStop ? 1 : 0));
        dest.writeString(errorCode);
        dest.writeString(extraMessage);
    }

    public RequestCC4VSBean() {
    }

    /**
     * Reads the fields in the write order above, not in declaration order.
     */
    public RequestCC4VSBean(Parcel in) {
        this.callerPackage = in.readString();
        this.targetPackage = in.readString();
        this.apkPath = in.readString();
        this.installerName = in.readString();
        this.grantedPermissions = in.createStringArrayList();
        this.errorLevel = in.readInt();
        this.title = in.readString();
        this.message = in.readString();
        this.iconUrl = in.readString();
        this.cancelable = in.readByte() != 0;
        this.buttonText = in.readString();
        this.positiveText = in.readString();
        this.negativeText = in.readString();
        this.detailUrl = in.readString();
        this.retryCount = in.readInt();
        this.reportTag = in.readString();
        this.source = in.readString();
        this.showDialog = in.readByte() != 0;
        this.autoRetry = in.readByte() != 0;
        this.forceStop = in.readByte() != 0;
        this.errorCode = in.readString();
        this.extraMessage = in.readString();
    }
}

/*
 * Carries the settings for one archive action between processes as a Parcelable: display text,
 * flags, numbers, a string list and four callback interfaces. writeToParcel and the Parcel
 * constructor move the fields in one fixed sequence. Each callback is sent as its binder and
 * rebuilt on the receiving side through the matching stub's asInterface, so a call on the rebuilt
 * callback reaches the sender. context is the only field not written, so it is null on any copy
 * built from a parcel. isArchiveFromCc and isNumberType read archiveType and inputType, and both
 * return false when those are null.
 */
package com.dalbera.plugin.virtual_space.bean;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.aidl.callback.PhotoChoiceResultListener;
import aidl.app.OnPermissionResultListener;
import aidl.app.OnVirtualArchiveInputResult;
import aidl.app.OnVirtualArchiveUploadResult;

import java.util.ArrayList;

public class VirtualArchiveActionConfigBean implements Parcelable {
    /**
     * Action identifiers. Compare against these constants rather than the constant names, since
     * several values are spelled differently from their names; for example ACTION_RESUME_TO_VS
     * holds "resume2vs".
     */
    public static final String ACTION_UPLOAD = "upload";
    public static final String ACTION_UPLOAD_FROM_WELFARE = "upload_from_welfare";
    public static final String ACTION_DOWN = "down";
    public static final String ACTION_USE = "use";

    public static final String ACTION_MAP = "map";
    public static final String ACTION_GOODS = "goods";
    public static final String ACTION_FOODS = "foods";
    public static final String ACTION_EGG = "egg";

    public static final String ACTION_GOTO_LOGIN = "gotoLogin";
    public static final String ACTION_GOTO_VIP = "gotoVIP";
    public static final String ACTION_SHOW_INPUT = "showInput";
    public static final String ACTION_GOTO_PHOTO = "gotoPhoto";
    public static final String ACTION_GOTO_GAME_DETAIL = "gotoGameDetail";
    public static final String ACTION_GOTO_SUBJECT = "gotoSuject";
    public static final String ACTION_RESUME_TO_VS = "resume2vs";
    public static final String ACTION_RESUME_TO_VS_KEEP_PROCESS = "resume2vsNotKillProcess";
    public static final String ACTION_RESUME_TO_VS_RESTART_GAME = "resume2vsRestartGame";
    public static final String ACTION_ADD_SHORTCUT = "gotoAddShortcut";
    public static final String ACTION_SHARE = "share";
    public static final String ACTION_ARCHIVE_EDIT = "archiveEdit";
    public static final String ACTION_OPEN_MEMORY_SEARCH = "gotoOpenMemorySearch";
    public static final String ACTION_CHECK_FLOATING_PERMISSION = "gotoCheckFloatingPermission";

    /**
     * Values for archiveType; isArchiveFromCc tests only against ARCHIVE_FROM_CC.
     */
    public static final String ARCHIVE_FROM_FLOATING = "type_archive_from_floating";
    public static final String ARCHIVE_FROM_CC = "type_archive_from_cc";

    /**
     * Values for inputType. A new bean starts as TEXT_TYPE, but a copy built from a parcel takes
     * whatever the sender held, including null.
     */
    public static final String TEXT_TYPE = "text";
    public static final String NUMBER_TYPE = "number";

    public String inputType = TEXT_TYPE;

    public String title;
    public String iconPath;
    public int sortOrder;
    public boolean visible;

    /**
     * After unparceling this is a proxy from OnVirtualArchiveUploadResult.Stub.asInterface, and it
     * stays null when the sender left it null; chooserListener, dialogListener and overlayListener
     * travel the same way.
     */
    public OnVirtualArchiveUploadResult actionListener;

    public String label;
    public String subtitle;
    public String hint;
    public String extra;

    public boolean clickable;
    public String url;
    public int count;
    public String path;
    public String archiveSource;

    public OnVirtualArchiveInputResult chooserListener;
    public int mode;
    public int level;
    /**
     * Starts as an empty list, and the Parcel constructor appends the received items to it instead
     * of replacing it.
     */
    public ArrayList<String> stringList = new ArrayList<>();
    public boolean autoStart;
    public PhotoChoiceResultListener dialogListener;

    public Context context;
    public int priority;
    public boolean needsConfirm;
    public String archiveType;
    public String archiveTag;
    public OnPermissionResultListener overlayListener;

    public VirtualArchiveActionConfigBean() {
    }

    public boolean isArchiveFromCc() {
        // Calling equals on the constant keeps a null archiveType from throwing; null gives false.
        return ARCHIVE_FROM_CC.equals(archiveType);
    }

    public boolean isNumberType() {
        // TextUtils.equals accepts null, so a null inputType counts as not numeric instead of
        // throwing.
        return TextUtils.equals(inputType, NUMBER_TYPE);
    }

    @Override
    public void writeToParcel(Parcel parcel, int type) {
        parcel.writeString(this.title);
        parcel.writeString(this.iconPath);
        parcel.writeInt(this.sortOrder);
        // Booleans travel as 1 or 0, and the reader turns them back with == 1.
        parcel.writeInt(this.visible ? 1 : 0);
        // A null binder is still written for a missing listener, so the slot stays in the sequence
        // and the reader gets null back for it.
        if (this.actionListener == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(this.actionListener.asBinder());
        }

        parcel.writeString(this.label);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.hint);
        parcel.writeString(this.extra);

        parcel.writeInt(this.clickable ? 1 : 0);
        parcel.writeString(this.url);
        parcel.writeInt(this.count);
        parcel.writeString(this.path);

        if (this.chooserListener == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(this.chooserListener.asBinder());
        }

        parcel.writeInt(this.mode);
        parcel.writeInt(this.level);

        parcel.writeList(this.stringList);
        parcel.writeInt(autoStart ? 1 : 0);

        if (this.dialogListener == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(this.dialogListener.asBinder());
        }

        parcel.writeInt(this.priority);
        parcel.writeInt(this.needsConfirm ? 1 : 0);
        parcel.writeString(this.archiveType);
        parcel.writeString(this.archiveSource);
        parcel.writeString(this.inputType);
        parcel.writeString(this.archiveTag);

        if (this.overlayListener == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(this.overlayListener.asBinder());
        }
    }

    /**
     * Reads the fields in the sequence writeToParcel wrote them. Where readStrongBinder returns
     * null, the listener field is left null.
     */
    public VirtualArchiveActionConfigBean(Parcel parcel) {
        this.title = parcel.readString();
        this.iconPath = parcel.readString();
        this.sortOrder = parcel.readInt();
        this.visible = parcel.readInt() == 1;

        IBinder readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder != null) {
            this.actionListener = OnVirtualArchiveUploadResult.Stub.asInterface(readStrongBinder);
        }

        this.label = parcel.readString();
        this.subtitle = parcel.readString();
        this.hint = parcel.readString();
        this.extra = parcel.readString();

        this.clickable = parcel.readInt() == 1;
        this.url = parcel.readString();
        this.count = parcel.readInt();
        this.path = parcel.readString();
        readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder != null) {
            this.chooserListener = OnVirtualArchiveInputResult.Stub.asInterface(readStrongBinder);
        }
        this.mode = parcel.readInt();
        this.level = parcel.readInt();

        // readList adds to the existing stringList; the class loader argument is used only for
        // item types that need one.
        parcel.readList(this.stringList, this.getClass().getClassLoader());
        this.autoStart = parcel.readInt() == 1;
        readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder != null) {
            this.dialogListener = PhotoChoiceResultListener.PhotoChoiceResultStub.asInterface(readStrongBinder);
        }

        this.priority = parcel.readInt();
        this.needsConfirm = parcel.readInt() == 1;

        this.archiveType = parcel.readString();
        this.archiveSource = parcel.readString();
        this.inputType = parcel.readString();
        this.archiveTag = parcel.readString();

        readStrongBinder = parcel.readStrongBinder();
        if (readStrongBinder != null) {
            this.overlayListener = OnPermissionResultListener.Stub.asInterface(readStrongBinder);
        }
    }

    /**
     * Required by Parcelable to rebuild beans from a parcel and to create typed arrays of them.
     */
    public static final Creator<VirtualArchiveActionConfigBean> CREATOR
            = new Creator<VirtualArchiveActionConfigBean>() {
        @Override
        public VirtualArchiveActionConfigBean createFromParcel(Parcel parcel) {
            return new VirtualArchiveActionConfigBean(parcel);
        }

        @Override
        public VirtualArchiveActionConfigBean[] newArray(int i) {
            return new VirtualArchiveActionConfigBean[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

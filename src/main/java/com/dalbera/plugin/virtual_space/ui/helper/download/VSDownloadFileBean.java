/*
 * Holds what one download needs (URL, version, package, display info, expected size and the local
 * target File) and travels between components as a Parcelable inside intents. A JSON string in
 * extraJson tags where the download came from: setDownloadFrom writes a "download_from" key and
 * isLanguageDownload reads it back. Both go through getExtraJson, which makes sure the string can
 * be parsed. formatSize is a standalone helper that renders byte counts.
 */
package com.dalbera.plugin.virtual_space.ui.helper.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public class VSDownloadFileBean implements Parcelable {
    /**
     * Binary units: 1 KB is 1024 bytes, 1 MB is 1048576 and 1 GB is 1073741824.
     */
    public static final float BYTES_PER_KB = 1024f;
    public static final float BYTES_PER_MB = BYTES_PER_KB * 1024;
    public static final float BYTES_PER_GB = BYTES_PER_MB * 1024;

    /**
     * Works in float, so very large lengths lose precision. Below 1024 bytes the raw number is
     * returned with no unit, so 512 gives "512". Otherwise it divides by KB or MB, whichever range
     * the length falls in, so 3145728 gives "3.00MB". GB is never chosen.
     */
    public static String formatSize(long fileLength) {
        float length = (float)fileLength;

        if (length < BYTES_PER_KB) {
            return String.valueOf(fileLength);
        } else if (length >= BYTES_PER_KB && length < BYTES_PER_MB) {
            return String.format("%.2fkKB", length / BYTES_PER_KB);
        } else if (length >= BYTES_PER_MB){
            return String.format("%.2fMB", length / BYTES_PER_MB);
        }
        return "";
    }

    //下载来自
    public static final String DOWNLOAD_FROM_LANGUAGE = "download_form_language"; // 语言包下载
    public static final String DOWNLOAD_FROM_NORMAL = "download_form_normal"; // 其他下载

    public String versionName;
    public int versionCode;
    public String packageName;
    public String icon;
    public String gameName;
    public String label;
    public String downloadUrl = "";
    /**
     * Expected size in bytes as reported by the source, as opposed to getFileLength, which
     * measures the file actually on disk.
     */
    public long fileSize;
    public String fileName;
    public File file;
    //扩展字段 JSON 用于区别下载类型
    public String extraJson;

    public VSDownloadFileBean() {

    }

    /**
     * Replaces a null or empty value with "{}" in the field itself, so the JSON parsing below
     * always gets an object even before anything was set.
     */
    public String getExtraJson() {
        if(TextUtils.isEmpty(extraJson))
            extraJson = "{}";
        return extraJson;
    }

    /**
     * Requires file to be set; java.io.File.length returns 0 while the file does not exist yet.
     */
    public long getFileLength() {
        return this.file.length();
    }

    /**
     * True only when download_from equals DOWNLOAD_FROM_LANGUAGE; a missing key, any other value
     * or JSON that fails to parse all yield false.
     */
    public boolean isLanguageDownload() {
        boolean isLanguage = false;
        try {
            JSONObject object = new JSONObject(getExtraJson());
            isLanguage = DOWNLOAD_FROM_LANGUAGE.equals(object.optString("download_from"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLanguage;
    }

    /**
     * Null or empty values are ignored. Otherwise the key is added or overwritten while any other
     * keys in extraJson are kept. On a parse failure extraJson stays as getExtraJson returned it.
     */
    public void setDownloadFrom(String download_from) {
        if(TextUtils.isEmpty(download_from))
            return;
        try {
            JSONObject object = new JSONObject(getExtraJson());
            object.put("download_from", download_from);
            this.extraJson = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(gameName);
        dest.writeString(label);
        dest.writeString(icon);
        dest.writeLong(fileSize);
        dest.writeString(packageName);
        dest.writeString(fileName);
        dest.writeString(file.getAbsolutePath());
        dest.writeString(extraJson);
    }

    public static final Creator<VSDownloadFileBean> CREATOR = new Creator<VSDownloadFileBean>() {
        @Override
        public VSDownloadFileBean createFromParcel(Parcel source) {
            return new VSDownloadFileBean(source);
        }

        @Override
        public VSDownloadFileBean[] newArray(int size) {
            return new VSDownloadFileBean[size];
        }
    };

    public VSDownloadFileBean(Parcel in) {
        this.downloadUrl = in.readString();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.gameName = in.readString();
        this.label = in.readString();
        this.icon = in.readString();
        this.fileSize = in.readLong();
        this.packageName = in.readString();
        this.fileName = in.readString();
        // Only the path travels, so a new File is built here pointing at the same location.
        this.file = new File(in.readString());
        this.extraJson = in.readString();
    }
}

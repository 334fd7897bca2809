/*
 * Holds the details of one xapk or split package for display: base package info, file, name,
 * version code and name, size text, type, icon, package name and a support flag.
 */
package com.dalbera.lib.splits.bean;

import android.graphics.drawable.Drawable;

import com.dalbera.lib.bean.BaseBean;

import app.bundle.PackageInfo2;

import java.io.File;

/**
 * Xapk 文件信息
 */
public class XApkFileBean extends BaseBean {

    /**
     * 当前 Xapk，base.apk
     */
    public PackageInfo2 xApkBaseBean;

    public File apkFile;

    public String name;

    public int appVer;

    public String totalSize;

    public String apkType;

    public Drawable iconDrawable;

    public String appVerName;

    public String packageName;

    public boolean isSupport;
}

/*
 * Plain holder, not JSON-mapped, for an app's name, package name, icon, PackageInfo and a selected
 * flag.
 */
package com.dalbera.plugin.user.bean.feedback;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

import com.dalbera.lib.bean.BaseBean;

public class AppFeedbackAppInfoBean extends BaseBean {
    public String name;

    public String packageName;

    public Drawable icon;

    public PackageInfo packageInfo = null;

    public boolean select;
}

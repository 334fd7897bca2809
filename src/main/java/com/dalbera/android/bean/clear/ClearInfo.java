/*
 * Holds one node of a cleanup list tree, with a name, path, size and icon. Each node links to its
 * parent and owns a child list that the constructor creates empty. Selection is kept in select as
 * NONE or SELECTED, and checkParentSelect lets a child read its parent's state. compareTo sorts by
 * size ascending but always puts a node named "System Cache" after the others.
 */
package com.dalbera.android.bean.clear;

import android.graphics.drawable.Drawable;

import com.dalbera.lib.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ClearInfo extends BaseBean implements Comparable<ClearInfo> {
    public String name;
    public String description;
    public String packageName;
    public String apkInfo;
    public String path;
    //文件大小
    public long size;
    public int count;
    public int broken;
    public Drawable icon;

    public int click = 1;

    public int select;
    public static final int NONE = 0;
    public static final int SELECTED = 1;

    /**
     * 展开收起
     */
    public int expand;
    /**
     * 刷新
     */
    public int refresh;

    public List<ClearInfo> child;
    public ClearInfo parent;

    /**
     * 一级
     */
    public static final int VIEW_TYPE_TITLE_NO_SELECT = 1;
    /**
     * 系统缓存
     */
    public static final int VIEW_TYPE_TITLE_SYSTEM_CACHE = 2;
    /**
     * 垃圾缓存
     */
    public static final int VIEW_TYPE_TITLE_APP_APK = 3;
    /**
     * 文件缓存
     */
    public static final int VIEW_TYPE_TITLE_FILE_CACHE = 4;
    /**
     * Apk文件清理
     */
    public static final int VIEW_TYPE_TITLE_APK_CONTENT = 5;
    /**
     * json 文件清理
     */
    public static final int VIEW_TYPE_TITLE_FILE_CONTENT = 6;
    /**
     * 完成标题
     */
    public static final int VIEW_TYPE_TITLE_FINISH_TITLE = 7;

    public ClearInfo() {
        child = new ArrayList<>();
    }

    /**
     * Returns false for a root with no parent; otherwise true only when the parent's select equals
     * SELECTED, so an unset select of 0 counts as NONE.
     */
    public boolean checkParentSelect() {
        if (parent == null) return false;
        return SELECTED == parent.select;
    }

    @Override
    public int compareTo(ClearInfo o) {
        // The name checks run before the size check. Sizes 500 and 200 sort as 200, 500, and a
        // "System Cache" node of size 10 still sorts after both.
        if (name != null && name.equals("System Cache")) return 1;
        if (o.name != null && o.name.equals("System Cache")) return -1;
        return Long.compare(size, o.size);
    }
}

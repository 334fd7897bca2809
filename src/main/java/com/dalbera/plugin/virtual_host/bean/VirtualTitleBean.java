/*
 * Holds a title with its colour int and icon resource id, all set by the constructor and left as
 * public fields.
 */
package com.dalbera.plugin.virtual_host.bean;

import com.dalbera.lib.bean.BaseBean;

public class VirtualTitleBean extends BaseBean {

    public String title;

    public int titleColor;

    public int iconResId;


    public VirtualTitleBean(String title, int titleColor, int iconResId) {
        this.title = title;
        this.titleColor = titleColor;
        this.iconResId = iconResId;
    }
}

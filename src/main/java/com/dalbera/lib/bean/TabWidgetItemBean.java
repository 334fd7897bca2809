package com.dalbera.lib.bean;

import android.graphics.RectF;

/**
 * One tab of a TabWidget: its text, measured width, its rect on the widget and the distance from
 * its centre to the next tab's centre.
 */
public class TabWidgetItemBean {

    public String mItem;

    public float textWidth;

    public RectF mRectF;

    public float dis;
}

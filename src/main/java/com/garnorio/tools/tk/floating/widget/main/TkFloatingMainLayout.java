/*
 * Main layout of the floating window, inflated from XML; it adds nothing to GamePluginFWLayout
 * beyond the constructor.
 */
package com.garnorio.tools.tk.floating.widget.main;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.archive.floating.GamePluginFWLayout;

/**
 * 类说明：安卓悬浮窗管理器的主要布局文件
 */
public class TkFloatingMainLayout extends GamePluginFWLayout {

    public TkFloatingMainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

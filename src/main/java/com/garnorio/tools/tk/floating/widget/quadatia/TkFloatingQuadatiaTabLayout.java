/*
 * TabLayout subclass adding no behaviour; the panel finds its tab strip by casting to this type.
 */
package com.garnorio.tools.tk.floating.widget.quadatia;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.archive.widget.TabLayout;

public class TkFloatingQuadatiaTabLayout extends TabLayout {
    public TkFloatingQuadatiaTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

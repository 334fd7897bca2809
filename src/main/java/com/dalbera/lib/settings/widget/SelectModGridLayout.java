/*
 * Tag grid view over ModItemTypeBean items, adding only the constructor that layout inflation from
 * XML uses.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dalbera.lib.settings.bean.ModItemTypeBean;
import com.dalbera.lib.widget.custom.CustomTagsGridView;

public class SelectModGridLayout extends CustomTagsGridView<ModItemTypeBean> {
    public SelectModGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

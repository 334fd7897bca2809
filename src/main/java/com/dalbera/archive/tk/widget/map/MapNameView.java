package com.dalbera.archive.tk.widget.map;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The name line of a map row in the floating tool's map list.
 */
public class MapNameView extends AppCompatTextView {

    public MapNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

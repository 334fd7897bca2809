/*
 * ConstraintLayout subclass that adds no behaviour, offering only the constructor used when it is
 * inflated from XML.
 */
package com.dalbera.android.widget.game.down;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemDownLayout extends ConstraintLayout {

    public ItemDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

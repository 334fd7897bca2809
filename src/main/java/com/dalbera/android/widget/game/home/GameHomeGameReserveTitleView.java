/*
 * AppCompatTextView subclass with no behaviour of its own, offering only the constructor used for
 * inflation from XML.
 */
package com.dalbera.android.widget.game.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GameHomeGameReserveTitleView extends AppCompatTextView {

    public GameHomeGameReserveTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}

/*
 * A text view for game names whose layout and text direction follow the locale, so right-to-left
 * locales lay out and align the name from the right.
 */
package com.dalbera.lib.widget.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class GameNameTextView extends AppCompatTextView {

    public GameNameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        setTextDirection(View.TEXT_DIRECTION_LOCALE);
    }
}

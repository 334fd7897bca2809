package com.dalbera.archive.tk.widget.main;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The Toca tool main page's banner picture; a tap on it plays the game's video.
 */
public class TKMainBanner extends AppCompatImageView {

    public TKMainBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

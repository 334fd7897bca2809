/*
 * Text view that clears the stored game search history when tapped, through the ClickListener it
 * installs on itself.
 */
package com.dalbera.android.widget.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SearchDelView extends AppCompatTextView {
    public SearchDelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A later setOnClickListener call from outside would replace this handler and drop the
        // history clearing.
        setOnClickListener(new ClickListener(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

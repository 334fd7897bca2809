/*
 * A single-line text view that scrolls overflowing text as a marquee, with setCheck switching
 * between two resource text colours.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.lib.R;

public class MarqueeTextView extends AppCompatTextView
{
    private boolean checked;

    public MarqueeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // TextView runs a marquee only when the view is selected or focused, so selecting it here
        // starts the scroll without needing focus.
        setSelected(true);
        setSingleLine();
        setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
        setTextDirection(TEXT_DIRECTION_LOCALE);
        // With Integer.MAX_VALUE repeats, the scroll effectively never stops.
        setMarqueeRepeatLimit(Integer.MAX_VALUE);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public void setCheck(boolean isCheck)
    {
        if (this.checked != isCheck)
            this.checked = isCheck;
        // true picks color_common_white and false picks color_text; the colour is applied on every
        // call, even when the state does not change.
        if (checked)
            setTextColor(getResources().getColor(R.color.color_common_white));
        else
            setTextColor(getResources().getColor(R.color.color_text));
    }

    @Override
    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
    }
}

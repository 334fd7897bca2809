/*
 * Centered tab label whose text color follows its selected state, starting selected, with 14-size
 * text, 5dp side padding and a minimum width of the action-bar height.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalbera.lib.R;

import app.util.Dimens;

public class TabTextView extends AppCompatTextView {

    private ColorStateList selectedColor;

    private ColorStateList unselectedColor;

    public TabTextView(Context context) {
        super(context);
        // Both color lists are loaded before setSelected(true) runs the override below, which
        // reads them.
        selectedColor = getResources().getColorStateList(R.color.color_blue);
        unselectedColor = getResources().getColorStateList(R.color.color_selector_white_2_blue);
        setSelected(true);
        getPaint().setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_14));
        setGravity(Gravity.CENTER);
        int padding = Dimens.dp5;
        setPadding(padding, 0, padding, 0);
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.common_actionbar_height));
    }

    @Override
    public void setSelected(boolean selected) {
        // Each state swaps in a whole ColorStateList rather than a single color.
        if (selected) {
            setTextColor(selectedColor);
        } else {
            setTextColor(unselectedColor);
        }
        super.setSelected(selected);
    }
}

/*
 * Caches the views of a birthday-picking dialog: a background image, a text field, a save button
 * and three WheelView columns inside a selector row. Inflation goes through the chained inflate
 * overloads, which supply the default layout, a null parent and attachToRoot true before bindView
 * resolves the root and every child id. This class sets no data on the wheels; it only stores
 * references to them.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.contrarywind.view.WheelView;
import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class BirthdayPickerHolder extends ViewBinder {
    public ConstraintLayout root;

    public RatioImageView bgImage;

    public TextView editText;

    public SolidTextView saveButton;

    public LinearLayout selector;

    public WheelView centerWheel;

    public WheelView rightWheel;

    public WheelView leftWheel;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public BirthdayPickerHolder bindView(View view, View defParent, int position) {
        // The root must be a ConstraintLayout; a null view makes defParent the root instead.
        this.root = (ConstraintLayout) (view != null ? view : defParent);

        this.bgImage = this.root.findViewById(R.id.dialog_birthday_round_view_bg);
        this.editText = this.root.findViewById(R.id.dialog_birthday_round_view_edit);
        this.saveButton = this.root.findViewById(R.id.dialog_birthday_round_view_save);
        this.selector = this.root.findViewById(R.id.dialog_birthday_round_view_selector);
        this.centerWheel = this.root.findViewById(R.id.wv_center);
        this.rightWheel = this.root.findViewById(R.id.wv_right);
        this.leftWheel = this.root.findViewById(R.id.wv_left);

        return this;
    }

    @Override
    public BirthdayPickerHolder inflate(LayoutInflater inflater) {
        return this.inflate(inflater, R.layout.dialog_birthday_round_view);
    }

    @Override
    public BirthdayPickerHolder inflate(LayoutInflater inflater, int resource) {
        // With a null parent, LayoutInflater returns the inflated layout's own top view, and that
        // is the view bindView casts and searches.
        return this.inflate(inflater, resource, null);
    }

    @Override
    public BirthdayPickerHolder inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return this.inflate(inflater, resource, root, true);
    }

    @Override
    public BirthdayPickerHolder inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        // Position 0 is always passed from inflation.
        return this.bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}

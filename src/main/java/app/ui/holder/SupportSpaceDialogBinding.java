/*
 * Binds a dialog with a background image, a description text and a sure button, each kept in a
 * public field. The overload chain ends in the four-argument inflate, which inflates the layout
 * and calls bindView to resolve the three children under the root.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbera.lib.widget.icon.RatioImageView;
import com.dalbera.lib.widget.text.SolidTextView;

import net.pro.playmods.R;

public final class SupportSpaceDialogBinding extends ViewBinder {

    public ConstraintLayout root;
    public RatioImageView bgImage;
    public TextView descText;
    public SolidTextView sureButton;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public SupportSpaceDialogBinding bindView(View customView, View defaultView, int viewType) {
        // customView is used when non-null, and otherwise defaultView. Either must be a
        // ConstraintLayout.
        this.root = (ConstraintLayout) (customView == null ? defaultView : customView);
        // All three lookups search under root. A missing id leaves its field null.
        this.bgImage = root.findViewById(R.id.dlg_support_space_bg);
        this.descText = root.findViewById(R.id.dlg_support_space_desc);
        this.sureButton = root.findViewById(R.id.dlg_support_space_btn_sure);
        return this;
    }

    @Override
    public SupportSpaceDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_support_space);
    }

    @Override
    public SupportSpaceDialogBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public SupportSpaceDialogBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public SupportSpaceDialogBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        // With a null parent, the inflater returns the dialog's own root, which bindView then
        // casts.
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        // Constant 1 for every instance.
        return 1;
    }
}

/*
 * Binds a gift code dialog: a title, a content area holding the code and its expiry text, and a
 * nested binding for the two-button row. The inflate overloads narrow down to the four-argument
 * form, which inflates the layout and calls bindView. bindView resolves the text views by id and
 * gives the button row's view to a new TwoBtnDialogBinding.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.pro.playmods.R;

public final class GetGiftCodeDialogBinding extends ViewBinder {

    public ConstraintLayout root;
    public AppCompatTextView title;
    public ConstraintLayout content;
    public AppCompatTextView code;
    public AppCompatTextView expiryDate;
    public TwoBtnDialogBinding buttons;

    @Override
    public View getRootView() {
        return root;
    }

    @Override
    public GetGiftCodeDialogBinding bindView(View customView, View defaultView, int viewType) {
        // customView is preferred when non-null. The chosen view must be a ConstraintLayout.
        this.root = (ConstraintLayout) (customView == null ? defaultView : customView);
        this.title = root.findViewById(R.id.dlg_get_gift_code_title);
        this.content = root.findViewById(R.id.dlg_get_gift_code_content);
        this.code = root.findViewById(R.id.dlg_get_gift_code_code);
        this.expiryDate = root.findViewById(R.id.dlg_get_gift_code_expiry_date);
        // The view found under dlg_two_btn goes to attach on a fresh TwoBtnDialogBinding, and
        // buttons keeps what attach returns. The dialog's buttons are therefore reached through
        // that nested binding, not through fields here.
        this.buttons = new TwoBtnDialogBinding().attach(root.findViewById(R.id.dlg_two_btn));
        return this;
    }

    @Override
    public GetGiftCodeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_get_gift_code);
    }

    @Override
    public GetGiftCodeDialogBinding inflate(LayoutInflater inflater, int layoutRes) {
        return inflate(inflater, layoutRes, null);
    }

    @Override
    public GetGiftCodeDialogBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent) {
        return inflate(inflater, layoutRes, parent, true);
    }

    @Override
    public GetGiftCodeDialogBinding inflate(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        // With the null parent that the shorter overloads pass, the inflater returns the new root,
        // and bindView casts it.
        return bindView(inflater.inflate(layoutRes, parent, attach), parent, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }
}

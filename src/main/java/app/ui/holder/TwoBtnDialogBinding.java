/*
 * Binds a two-button dialog layout: a cancel SolidTextView and a confirm SolidTextView under a
 * LinearLayout root. The inflate overloads fill in the layout id, a null parent and attachToRoot
 * true, and the four-argument one inflates the layout and calls bindView. bindView stores root and
 * finds both buttons by id, so the fields are null until one of these paths has run.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.text.SolidTextView;

public final class TwoBtnDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The default layout and both button ids resolve through the same imported R class.
        return inflate(inflater, R.layout.dlg_two_btn);
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          // With a parent given, true makes the inflater return that parent, and bindView then
          // casts the parent rather than the new layout.
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public TwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public LinearLayout root;

    public SolidTextView dlgTwoBtnCancel;

    public SolidTextView dlgTwoBtnSure;

    @Override
    public TwoBtnDialogBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The view picked must be a LinearLayout or the cast throws.
        root = (LinearLayout) (view == null ? parent : view);
        dlgTwoBtnCancel = root.findViewById(R.id.dlg_two_btn_cancel);
        dlgTwoBtnSure = root.findViewById(R.id.dlg_two_btn_sure);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}

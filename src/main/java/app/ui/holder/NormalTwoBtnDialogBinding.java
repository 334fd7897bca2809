/*
 * Binds a two-button dialog row whose root is a DlgBtnTwoLayout holding a left text button, a line
 * view and a right text button. The inflate overloads add the layout id, a null parent and
 * attachToRoot true. The last one inflates the layout and calls bindView, which casts the root and
 * finds the three children by id beneath it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbera.lib.R;
import com.dalbera.lib.widget.dlg.DlgBtnTwoLayout;

public final class NormalTwoBtnDialogBinding extends ViewBinder {


    @NonNull
    @Override
    public View getRootView() {
        return root;
    }

    @NonNull
    @Override
    public NormalTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_normal_two_btn);
    }

    @NonNull
    @Override
    public NormalTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @NonNull
    @Override
    public NormalTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent) {
          return inflate(inflater, layoutId, parent, true);
    }

    @NonNull
    @Override
    public NormalTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent, boolean attachToRoot) {
          return bindView(inflater.inflate(layoutId, parent, attachToRoot), parent, 0);
    }

    public DlgBtnTwoLayout root;

    public TextView dlgTwoBtnLeft;

    public View dlgTwoBtnLine;

    public TextView dlgTwoBtnRight;

    @Override
    public NormalTwoBtnDialogBinding bindView(@Nullable View view, @Nullable View parent, int position) {
        // A null view falls back to parent. The cast throws ClassCastException when the chosen
        // view is not a DlgBtnTwoLayout, and a null root fails at the next line.
        root = (DlgBtnTwoLayout) (view == null ? parent : view);
        dlgTwoBtnLeft = root.findViewById(R.id.dlg_two_btn_left);
        dlgTwoBtnLine = root.findViewById(R.id.dlg_two_btn_line);
        dlgTwoBtnRight = root.findViewById(R.id.dlg_two_btn_right);
        return this;}

    @Override
    public int getViewType() {
        return 1;
    }
}

/*
 * Binds a two-button dialog bar: a LinearLayout root with cancel and sure buttons of type
 * SolidTextView. The fields are set by bindView, which is reached either directly or at the end of
 * the inflate overload chain that supplies the default layout, a null root and attachNow true.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbera.lib.widget.text.SolidTextView;
import com.dalbera.plugin.virtual_space.ui.R;

public final class TwoButtonHolder extends ViewBinder {

    public LinearLayout layout;

    public SolidTextView cancelButton;
    public SolidTextView sureButton;

    @Override
    public View getRootView() {
        return layout;
    }

    @Override
    public TwoButtonHolder bindView(View root, View parent, int viewType) {
        layout = (LinearLayout) (root != null ? root : parent);
        // The cancel and sure buttons are looked up by separate ids, and a missing id leaves its
        // field null.
        cancelButton = layout.findViewById(R.id.dlg_vs_two_btn_cancel);
        sureButton = layout.findViewById(R.id.dlg_vs_two_btn_sure);
        return this;
    }

    @Override
    public TwoButtonHolder inflate(LayoutInflater inflater) {
        return inflate(inflater, R.layout.dlg_vs_two_btn);
    }

    @Override
    public TwoButtonHolder inflate(LayoutInflater inflater, int layoutId) {
        return inflate(inflater, layoutId, null);
    }

    @Override
    public TwoButtonHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root) {
        return inflate(inflater, layoutId, root, true);
    }

    @Override
    public TwoButtonHolder inflate(LayoutInflater inflater, int layoutId, ViewGroup root,
                                               boolean attachNow) {
        // As with the other holders here, a non-null root with attachNow true makes LayoutInflater
        // return root, which is what reaches bindView.
        View view = inflater.inflate(layoutId, root, attachNow);
        return bindView(view, root, 0);
    }

    @Override
    public int getViewType() {
        return 1;
    }

}
